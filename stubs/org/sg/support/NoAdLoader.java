package org.sg.support;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the ad loader, which answers every request on the main thread with "no ad".
 */

final class NoAdLoader implements AdNativeLoader {

    static final int NO_AD = 20001;
    private static final String MESSAGE = "no ad";
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdLoadListener listener, int timeout) {
        main.post(() -> listener.onSplashLoadFail(new AdError(NO_AD, MESSAGE)));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdLoadListener listener) {
        main.post(() -> listener.onError(NO_AD, MESSAGE));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdLoadListener listener) {
        main.post(() -> listener.onError(NO_AD, MESSAGE));
    }
}
