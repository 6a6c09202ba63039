package com.qiyukf.unicorn.api;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: the SDK's options.
 */

public class YSFOptions {
    public static final YSFOptions DEFAULT = new YSFOptions();

    public boolean openLog;
    public UICustomization uiCustomization;
}
