/*
 * Stateless singleton that returns the shared immutable empty set from each get call.
 */
package org.sg.support;

import java.util.Collections;

public final class EmptySetProvider implements ProvidedValue2 {
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    public static ProvidedValue2 lambdaFactory$() {
        // Every call hands back the same INSTANCE, and no new object is created.
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.EMPTY_SET;
    }
}
