/*
 * Wraps an AdSlotHolder so that its computeValue result can be produced through the Callable
 * interface, for example by an executor.
 */
package org.sg.support;

import java.util.concurrent.Callable;

public final class AdSlotValueCallable implements Callable {
    public final AdSlotHolder source;

    public AdSlotValueCallable(AdSlotHolder source) {
        this.source = source;
    }

    public Integer compute() {
        return source.computeValue();
    }

    @Override
    public Object call() {
        // Delegates to compute, so call and compute return the same boxed Integer.
        return compute();
    }
}
