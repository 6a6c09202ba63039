/*
 * ValueCallback whose getValue never returns; throw null raises NullPointerException.
 */
package org.sg.support;

public final class ThrowingValueProvider extends ValueCallback {
    @Override
    public Object getValue(ValueSource source) {
        throw null;
    }
}
