package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears a shown splash.
 */

public interface SplashAdListener2 {
    void onSplashAdShow(SplashAd splashAd);

    void onSplashAdClick(SplashAd splashAd);

    void onSplashAdClose(SplashAd splashAd, int closeType);
}
