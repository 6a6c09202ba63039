/*
 * Adapts video callbacks from a native ad to a VideoAdEventSink. Click, completion and error go to
 * their own sink methods. Pause, resume and start each build a SparseArray event with
 * AdEventHelper.fillEvent and pass it to the sink's eventHandler when one is set. Init, loaded,
 * loading, ready and stop are ignored.
 */
package org.sg.support;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class VideoAdListener2 implements NativeADMediaListener {
   public final VideoAdEventSink callback;

   public VideoAdListener2(VideoAdEventSink callback) {
      this.callback = callback;
   }

   @Override
   public void onVideoClicked() {
      AdDebugLog.log("onVideoCompleted");
      this.callback.onClicked();
   }

   @Override
   public void onVideoCompleted() {
      AdDebugLog.log("onVideoCompleted");
      this.callback.onCompleted();
   }

   @Override
   public void onVideoError(AdError error) {
      // String concatenation logs a null error as the text null instead of failing; the sink still
      // receives the null.
      AdDebugLog.log("onVideoError adError = " + error);
      this.callback.onError(error);
   }

   @Override
   public void onVideoInit() {
   }

   @Override
   public void onVideoLoaded(int duration) {
   }

   @Override
   public void onVideoLoading() {
   }

   @Override
   public void onVideoPause() {
      AdDebugLog.log("onVideoPause");
      VideoAdEventSink sink = this.callback;
      // The handler is optional; when none is set, the pause is only logged and no event is built.
      if (sink.eventHandler != null) {
         SparseArray params = new SparseArray();
         // Of the fillEvent arguments, only the first differs between pause, resume and start
         // (60019, 60020, 60018); the rest are the same.
         AdEventHelper.fillEvent(60019, params, -99999987, -99999985, Void.class);
         sink.eventHandler.apply(params);
      }
   }

   @Override
   public void onVideoReady() {
   }

   @Override
   public void onVideoResume() {
      AdDebugLog.log("onVideoResume");
      VideoAdEventSink sink = this.callback;
      if (sink.eventHandler != null) {
         SparseArray params = new SparseArray();
         AdEventHelper.fillEvent(60020, params, -99999987, -99999985, Void.class);
         sink.eventHandler.apply(params);
      }
   }

   @Override
   public void onVideoStart() {
      AdDebugLog.log("onVideoStart");
      VideoAdEventSink sink = this.callback;
      if (sink.eventHandler != null) {
         SparseArray params = new SparseArray();
         // Each start builds a new SparseArray, so a handler that keeps a reference to the event
         // never sees it reused.
         AdEventHelper.fillEvent(60018, params, -99999987, -99999985, Void.class);
         sink.eventHandler.apply(params);
      }
   }

   @Override
   public void onVideoStop() {
   }
}
