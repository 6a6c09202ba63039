package org.sg.support;

import android.app.Activity;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * a loaded reward video ad.
 */

public interface RewardVideoAd {
    MediationHub getMediationManager();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
