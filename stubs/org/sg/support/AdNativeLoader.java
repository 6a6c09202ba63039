package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * loads ads for one activity.
 */

public interface AdNativeLoader {
    void loadSplashAd(AdSlot adSlot, SplashAdLoadListener listener, int timeout);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdLoadListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdLoadListener listener);
}
