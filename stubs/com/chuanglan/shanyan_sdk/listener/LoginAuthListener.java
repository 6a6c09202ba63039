package com.chuanglan.shanyan_sdk.listener;

/**
 * Part of the plain stand-in for the Shanyan one-click sign-in SDK, which is not served and needs
 * a carrier's network: hears the sign-in.
 */

public interface LoginAuthListener {
    void getLoginTokenStatus(int code, String result);
}
