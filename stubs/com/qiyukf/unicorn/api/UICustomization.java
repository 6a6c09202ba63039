package com.qiyukf.unicorn.api;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: the chat page's look.
 */

public class UICustomization {
    public boolean hideAudioWithRobot;
    public String leftAvatar;
    public String rightAvatar;
}
