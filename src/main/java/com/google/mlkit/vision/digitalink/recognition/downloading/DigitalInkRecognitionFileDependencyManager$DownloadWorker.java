/*
 * Background worker that does a model download by passing its application context and input data
 * to ModelManager3.runDownloadWork and returning that call's Result unchanged.
 */
package com.google.mlkit.vision.digitalink.recognition.downloading;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.sg.support.ModelManager3;

public class DigitalInkRecognitionFileDependencyManager$DownloadWorker extends Worker {
   public DigitalInkRecognitionFileDependencyManager$DownloadWorker(
       @NonNull Context context, @NonNull WorkerParameters workerParams) {
      super(context, workerParams);
   }

   @Override
   @NonNull
   public final ListenableWorker.Result doWork() {
      // Runs synchronously on the worker's background thread, so the download must finish before
      // this returns.
      return ModelManager3.runDownloadWork(this.getApplicationContext(), this.getInputData());
   }
   }
