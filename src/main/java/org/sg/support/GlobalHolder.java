/*
 * Holds one static, mutable GlobalDelegate slot and a shared instance.
 */
package org.sg.support;

public final class GlobalHolder {
    public static GlobalDelegate delegate;
    public static final GlobalHolder INSTANCE = new GlobalHolder();
}
