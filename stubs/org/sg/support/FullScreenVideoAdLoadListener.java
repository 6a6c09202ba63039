package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears a full-screen video load.
 */

public interface FullScreenVideoAdLoadListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(FullScreenVideoAd ad);

    void onFullScreenVideoCached(FullScreenVideoAd ad);

    @Deprecated
    void onFullScreenVideoCached();
}
