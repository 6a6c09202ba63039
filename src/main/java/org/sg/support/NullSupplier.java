/*
 * Singleton ProvidedValue2 whose get always returns null; create returns the shared INSTANCE
 * instead of a new object.
 */
package org.sg.support;

public final class NullSupplier implements ProvidedValue2 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    public static ProvidedValue2 create() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        HeldValue value = ProviderHolder.VALUE;
        return null;
    }
}
