package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears a splash load.
 */

public interface SplashAdLoadListener {
    void onSplashLoadSuccess(SplashAd splashAd);

    void onSplashLoadFail(AdError error);

    void onSplashRenderSuccess(SplashAd splashAd);

    void onSplashRenderFail(SplashAd splashAd, AdError error);
}
