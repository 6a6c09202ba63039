package org.sg.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the SDK entry point. It never becomes ready, and every load ends in its failure callback.
 */

public final class TTAdSdk {

    private static final AdManager AD_MANAGER = context -> new NoAdLoader();

    private TTAdSdk() {}

    /** Never ready: there is no ad SDK to start. */
    public static boolean isSdkReady() {
        return false;
    }

    public static void init(Context context, TTAdConfig config) {}

    public static void start(DownloadListener2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(NoAdLoader.NO_AD, "ad SDK not available"));
    }

    public static AdManager getAdManager() {
        return AD_MANAGER;
    }
}
