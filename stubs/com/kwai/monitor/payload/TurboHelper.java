package com.kwai.monitor.payload;

import android.content.Context;

/**
 * Plain stand-in for the Kuaishou ad-attribution SDK's channel reader, which is not served: an
 * APK that this build makes carries no Kuaishou payload, so there is no channel.
 */
public final class TurboHelper {

    private TurboHelper() {}

    public static String getChannel(Context context) {
        return "";
    }
}
