/*
 * Shows the interstitial ad currently held by the holder in the given activity when run.
 */
package org.sg.support;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class ShowInterstitialTask implements Runnable {

    public final Activity activity;
    public final AdHolder adHolder;

    public ShowInterstitialTask(AdHolder adHolder, Activity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The field is read at run time, so an ad set after construction is used, and nothing
        // happens while it is null.
        UnifiedInterstitialAD ad = adHolder.interstitialAd;
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
    }
}
