/*
 * Iterator that maps each element from its delegate through a ValueFunction: mode 0 yields the
 * computed value alone, and any other mode yields an immutable entry of the element paired with
 * its computed value.
 */
package org.sg.support;

import java.util.Iterator;

public final class TransformingIterator
        extends AbstractTransformIterator {
    public final int mode;
    public final ValueFunction function;

    public TransformingIterator(Iterator delegate, ValueFunction function, int mode) {
        super(delegate);
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object transform(Object value) {
        switch (mode) {
            case 0:
                return this.function.apply(value);
            default:
                // The function runs again on each call, so this class keeps no computed value
                // between elements.
                return Maps.immutableEntry(value, this.function.apply(value));
        }
    }
}
