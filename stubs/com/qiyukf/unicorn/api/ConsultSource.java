package com.qiyukf.unicorn.api;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: where a chat was opened from.
 */

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
