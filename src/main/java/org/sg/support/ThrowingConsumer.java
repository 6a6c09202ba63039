/*
 * Implements a consumer that rejects any input by throwing. For null, throw null raises a
 * NullPointerException; any other value raises a ClassCastException. The constructor stores
 * neither argument.
 */
package org.sg.support;

import java.util.UUID;
import java.util.function.Consumer;

public final class ThrowingConsumer implements Consumer {

    public ThrowingConsumer(UUID workId, Exception e) {
    }

    // Throws for every argument.
    @Override
    public final void accept(Object value) {
        if (value == null) {
            ObserverState state = WorkObserverRegistry.DEFAULT_STATE;
            throw null;
        }
        throw new ClassCastException();
    }
}
