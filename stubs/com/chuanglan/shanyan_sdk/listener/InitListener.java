package com.chuanglan.shanyan_sdk.listener;

/**
 * Part of the plain stand-in for the Shanyan one-click sign-in SDK, which is not served and needs
 * a carrier's network: hears the start.
 */

public interface InitListener {
    void getInitStatus(int code, String result);
}
