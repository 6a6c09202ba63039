/*
 * Adapts native-ad events to AdCallback: clicks and exposures are first logged through AdDebugLog
 * and then forwarded to the callback, while error and status-change events return without doing
 * anything.
 */
package org.sg.support;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class AdEventListener implements NativeADEventListener{

    public final AdCallback callback;

    public AdEventListener(AdCallback callback) {
        // The callback is stored without a null check, so a null one fails on the first click or
        // exposure, right after the log line is written.
        this.callback = callback;
    }

    @Override
    public void onADClicked() {
        AdDebugLog.log("onADClicked");
        callback.onAdClicked();
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADExposed() {
        AdDebugLog.log("onADExposed");
        callback.onAdExposed();
    }

    @Override
    public void onADStatusChanged() {

    }
}
