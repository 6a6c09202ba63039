package com.qiyukf.unicorn.api;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: the user shown to the service staff.
 */

public class YSFUserInfo {
    public String userId;
    public String data;
}
