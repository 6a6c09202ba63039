/*
 * Dynamic-proxy handler that forwards each call's proxy, method and arguments to
 * EmbeddingCompat.Companion.zkhtmruidocr and returns its result.
 */
package org.sg.support;

import androidx.window.embedding.EmbeddingCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return ((EmbeddingCompat.Companion) null).zkhtmruidocr(proxy, method, args);
    }
}
