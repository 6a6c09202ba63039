/*
 * Adapts the unified banner ad listener callbacks to a BannerHost.BannerHolder. Click, close,
 * exposure and leave-application events are each packed into a fresh SparseArray by
 * AdEventReporter and passed to the holder's mGMAd, and are dropped when mGMAd is null. Receive
 * and no-ad results go to the host's adLoader instead. Those two share the holder's
 * callbackHandled flag, so only the first of them to arrive reaches the loader.
 */
package org.sg.support;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public final class BannerAdListenerBridge implements UnifiedBannerADListener {
    /**
     * Holder shared with the host; its callbackHandled flag is read and set by both onADReceive
     * and onNoAD.
     */
    public final BannerHost.BannerHolder adHolder;

    public BannerAdListenerBridge(BannerHost.BannerHolder banner) {
        this.adHolder = banner;
    }

    /**
     * The four event callbacks differ only in the event code handed to AdEventReporter; the other
     * arguments are the same in each.
     */
    public void onADClicked() {
        BannerHost.BannerHolder banner = this.adHolder;
        if (banner.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventReporter.putCallbackEvent(
                    1009,
                    sparseArray,
                    -99999987,
                    -99999985,
                    Void.class
            );
            banner.mGMAd.apply(sparseArray);
        }
    }

    public void onADClosed() {
        BannerHost.BannerHolder banner = this.adHolder;
        if (banner.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventReporter.putCallbackEvent(
                    1014,
                    sparseArray,
                    -99999987,
                    -99999985,
                    Void.class
            );
            banner.mGMAd.apply(sparseArray);
        }
    }

    public void onADExposure() {
        BannerHost.BannerHolder banner = this.adHolder;
        if (banner.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventReporter.putCallbackEvent(
                    1008,
                    sparseArray,
                    -99999987,
                    -99999985,
                    Void.class
            );
            banner.mGMAd.apply(sparseArray);
        }
    }

    public void onADLeftApplication() {
        BannerHost.BannerHolder banner = this.adHolder;
        if (banner.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventReporter.putCallbackEvent(
                    1016,
                    sparseArray,
                    -99999987,
                    -99999985,
                    Void.class
            );
            banner.mGMAd.apply(sparseArray);
        }
    }

    public void onADReceive() {
        BannerHost.BannerHolder banner = this.adHolder;
        BannerHost bannerAd = banner.host;
        // Setting the flag before notifying means a later onADReceive or onNoAD for the same
        // holder does nothing.
        if (!banner.callbackHandled) {
            banner.callbackHandled = true;
            if (banner.bannerView != null) {
                // Client bidding stores the raw ECPM, with non-positive values clamped, so
                // getECPM() of -1 gives a cpm of 0.0. Multi-bidding stores the ECPM level instead,
                // and any other mode stores neither.
                if (bannerAd.adLoader.isClientBidding()) {
                    int ecpm = banner.bannerView.getECPM();
                    banner.setCpm(ecpm > 0 ? ecpm : 0.0);
                } else if (bannerAd.adLoader.isMultiBidding()) {
                    banner.setCpmLevel(banner.bannerView.getECPMLevel());
                }
            }
            // Success is reported even when bannerView is null, in which case no price was set.
            bannerAd.adLoader.notifyAdSuccess(
                    banner,
                    banner.mGMAd
            );
        }
    }

    public void onNoAD(AdError adError) {
        BannerHost.BannerHolder banner = this.adHolder;
        if (!banner.callbackHandled) {
            banner.callbackHandled = true;
            // A null error still fails the load, with code -1 and a fixed fallback message.
            banner.host.adLoader.notifyAdFailed(
                    (adError != null) ? adError.getErrorCode() : -1,
                    (adError != null) ? adError.getErrorMsg() : "位置错误"
            );
        }
    }
}
