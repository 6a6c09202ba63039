package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

/**
 * Part of the plain stand-in for the Shanyan one-click sign-in SDK, which is not served and needs
 * a carrier's network: it starts, then answers as a phone with no carrier token: pre-fetch and sign-in fail.
 */

public final class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static final int SUCCESS = 1022;
    private static final int NO_CARRIER = 1023;

    private OneKeyLoginManager() {}

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setActivityLifecycleCallbacksEnable(boolean enable) {}

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(SUCCESS, "init success");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(NO_CARRIER, "no carrier network");
    }

    public void loginAuth(LoginAuthListener listener) {
        listener.getLoginTokenStatus(NO_CARRIER, "no carrier network");
    }
}
