package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears a reward video load.
 */

public interface RewardVideoAdLoadListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(RewardVideoAd ad);

    void onRewardVideoCached(RewardVideoAd ad);

    void onRewardVideoCached();
}
