/*
 * Wraps an AdRequestHolder so its integer value is read only when the Callable runs, on whichever
 * thread runs it.
 */
package org.sg.support;

import java.util.concurrent.Callable;

public final class IntegerCallable implements Callable {
    public final AdRequestHolder source;

    public IntegerCallable(AdRequestHolder source) {
        this.source = source;
    }

    public Integer compute() {
        return this.source.getValue();
    }

    @Override
    public Object call() {
        // Delegates to compute, so the result is the holder's value at call time, not at
        // construction.
        return compute();
    }
}
