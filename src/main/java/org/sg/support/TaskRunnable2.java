/*
 * One Runnable class stands in for many small deferred actions. The constructor stores a target
 * and a kind, and run casts the target to the type that kind expects and performs one action on
 * it. The actions include closing streams and resources, cancelling a Future, releasing a media
 * controller, quitting a HandlerThread, updating a progress view and running a background worker.
 * Other kinds call camera, media, ripple and Material component helpers. The kinds are split over
 * three nested switches: 0 to 13, then 14 to 19, then 20 and up.
 */
package org.sg.support;

import android.os.HandlerThread;

import androidx.activity.FullyDrawnReporter;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.compose.material.ripple.RippleHostView;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.sg.dalsalix.IMEService;
import com.therouter.history.History;
import com.therouter.history.HistoryRecorder;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import okio.Source;

public final class TaskRunnable2 implements Runnable {
   /**
    * Values 0 to 28 each select a named case; any other value, negative included, falls through
    * all three switches to the SphericalGLSurfaceView branch.
    */
   public final int kind;
   public final Object target;

   /**
    * The target's runtime type must match the kind, or run throws ClassCastException when it
    * executes, which may be long after construction.
    */
   public TaskRunnable2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            FullyDrawnReporter.zkhtmruidocr((FullyDrawnReporter) target);
            break;
         case 1:
            ((Future<?>) target).cancel(false);
            break;
         case 2:
            HistoryRecorder.zkhtmruidocr((History) target);
            break;
         case 3:
            IMEService.onStartInputViewDelayed((IMEService) target);
            break;
         case 4:
            // Cases 4 to 6 use the same closeQuietly name but resolve to separate overloads for
            // CloseableResource, an okio Source and an InputStream.
            DisplayUtils.closeQuietly((CloseableResource) target);
            break;
         case 5:
            DisplayUtils.closeQuietly((Source) target);
            break;
         case 6:
            DisplayUtils.closeQuietly((InputStream) target);
            break;
         case 7:
            AnimationController controller = (AnimationController) target;
            Semaphore semaphore = controller.semaphore;
            ProgressView progressView = controller.progressView;
            // Nothing happens when the controller has no progress view attached.
            if (progressView != null) {
               try {
                  // The semaphore serializes this read and update with other holders of the same
                  // permit. The release sits in finally, so an exception from setProgress cannot
                  // leave the permit taken.
                  semaphore.acquire();
                  try {
                     progressView.setProgress(controller.animator.getAnimatedValueAbsolute());
                  } finally {
                     semaphore.release();
                  }
               } catch (InterruptedException ignored) {
               }
            }
            break;
         case 8:
            BackgroundWorker worker = (BackgroundWorker) target;
            Executor executor = BackgroundWorker.EXECUTOR;
            worker.execute();
            break;
         case 9:
            MaterialButton.zkhtmruidocr((MaterialButton) target);
            break;
         case 10:
            MaterialTimePicker.zkhtmruidocr((MaterialTimePicker) target);
            break;
         case 11:
            ((MediaController) target).release();
            break;
         case 12:
            MediaSessionService.vkhivoihzizh((MediaSessionService) target);
            break;
         case 13:
            ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
            break;
         default:
            // Only kinds above 13 reach this second switch, and only kinds above 19 reach the
            // third.
            switch (kind) {
               case 14:
                  ((CleanupTask) target).cleanup();
                  break;
               case 15:
                  ((RefreshTask) target).refresh();
                  break;
               case 16:
                  ((CounterHolder) target).count++;
                  break;
               case 17:
                  ((BackCallbackRegistrar) target).register();
                  break;
               case 18:
                  PlayerControlView.bksbjioczhyw((PlayerControlView) target);
                  break;
               case 19:
                  ((PlayerView) target).invalidate();
                  break;
               default:
                  switch (kind) {
                     case 20:
                        ((Preview) target).notifyReset();
                        break;
                     case 21:
                        ProcessCameraProvider.dpnnewlorvyg((ProcessCameraProvider) target);
                        break;
                     case 22:
                        ProcessLifecycleOwner.zkhtmruidocr((ProcessLifecycleOwner) target);
                        break;
                     case 23:
                        // The target here is an Encoder, even though the helper is declared on
                        // Recorder.
                        Recorder.nppcrsdjsipe((Encoder) target);
                        break;
                     case 24:
                        RippleHostView.zkhtmruidocr((RippleHostView) target);
                        break;
                     case 25:
                        ((ImageCapture.ScreenFlashListener) target).onCompleted();
                        break;
                     case 26:
                        SearchBar.zkhtmruidocr((SearchBar) target);
                        break;
                     case 27:
                        ((HandlerThread) target).quit();
                        break;
                     case 28:
                        SilentAudioStream.zkhtmruidocr((AudioStream.AudioStreamCallback) target);
                        break;
                     default:
                        SphericalGLSurfaceView.zkhtmruidocr((SphericalGLSurfaceView) target);
                        break;
                  }
            }
      }
   }
}
