package com.qiyukf.nimlib.sdk;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: a request's callback.
 */

public abstract class RequestCallbackWrapper<T> {
    public abstract void onResult(int code, T result, Throwable exception);
}
