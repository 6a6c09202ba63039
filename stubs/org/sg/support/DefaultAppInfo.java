package org.sg.support;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

import org.json.JSONObject;

/**
 * Part of the plain stand-in for ByteDance's AppLog and BDConvert ad-attribution SDKs, which are
 * not served: AppLog itself: it starts, and events only go to logcat.
 */

public final class DefaultAppInfo {
    private static AppLogConfig initConfig;

    private DefaultAppInfo() {}

    public static void init(Context context, AppLogConfig config) {
        initConfig = config;
    }

    public static void init(Context context, AppLogConfig config, Activity activity) {
        init(context, config);
    }

    public static AppLogConfig getInitConfig() {
        return initConfig;
    }

    public static void setEncryptAndCompress(boolean enable) {}
    public static void setALinkListener(IALinkListener listener) {}
    public static void addDataObserver(DataObserver observer) {}
    public static void setHeaderInfo(String key, Object value) {}

    public static void onEventV3(String event) {
        Log.d("AppLog", event);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d("AppLog", event + " " + params);
    }
}
