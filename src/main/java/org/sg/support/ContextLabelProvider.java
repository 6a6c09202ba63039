/*
 * Callback that returns a String label for a given Android Context.
 */
package org.sg.support;

import android.content.Context;

/**
 * 上下文标签提供者
 * 根据上下文返回一个字符串
 */
public interface ContextLabelProvider {
    String labelFor(Context context);
}
