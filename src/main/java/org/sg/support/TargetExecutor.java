/*
 * Executor that passes each Runnable to a target whose type depends on the index: 0 posts to a
 * media3 HandlerWrapper, 1 to an Android Handler, 2 hands it to SimpleBasePlayer.ayrnsvwfqsbm, and
 * any other value to TextInputServiceAndroid_androidKt.zkhtmruidocr with a Choreographer.
 */
package org.sg.support;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

  public final class TargetExecutor
      implements Executor
  {
    public final int index;

    /**
     * Typed as Object; its real type is checked only by the casts in execute.
     */
    public final Object target;
      public TargetExecutor(Object object, int index) {
        this.index = index;
          this.target = object;
      }
      @Override
      public final void execute(Runnable r) {
          // The target is cast on each call, so a target that does not match its index throws
          // ClassCastException at execute time, not at construction.
          switch (index){
              case 0:
                  ((HandlerWrapper) target).post(r);
                  break;
              case 1:
                  ((Handler) target).post(r);
                  break;
              case 2:
                  SimpleBasePlayer.ayrnsvwfqsbm((SimpleBasePlayer) target,r);
                  break;
              default :
                  TextInputServiceAndroid_androidKt.zkhtmruidocr((Choreographer) target,r);
                  break;
          }
      }
  }
