/*
 * Declares the recognizer contract: turn ink into an asynchronous Task result, with or without an
 * InputContext, and release it either by calling close or when an observed lifecycle reaches
 * ON_DESTROY.
 */
package com.google.mlkit.vision.digitalink.recognition;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

import org.sg.support.InkData;
import org.sg.support.InputContext;
import org.sg.support.RecognitionResult;

public interface DigitalInkRecognizer extends Closeable, LifecycleObserver {
    /**
     * Overrides Closeable's close without a checked IOException, so callers need no try block.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    @NonNull
    Task<RecognitionResult> recognize(@NonNull InkData ink);

    @NonNull
    Task<RecognitionResult> recognize(@NonNull InkData ink, @NonNull InputContext context);
}
