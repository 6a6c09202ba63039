package org.sg.support;

import android.app.Activity;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * a loaded full-screen video ad.
 */

public interface FullScreenVideoAd {
    MediationHub getMediationManager();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);
}
