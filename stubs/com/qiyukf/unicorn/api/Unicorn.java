package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: configuration succeeds, the service start reports it can't be reached, and no chat opens.
 */

public final class Unicorn {
    /** The code the start callback gets: the service can't be reached. */
    public static final int UNREACHABLE = 408;

    private Unicorn() {}

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return appKey != null && !appKey.isEmpty();
    }

    public static void initSdk(RequestCallbackWrapper<Boolean> callback) {
        callback.onResult(UNREACHABLE, false, null);
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }

    public static void updateOptions(YSFOptions options) {}

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w("Unicorn", "customer service is not available: " + title);
    }
}
