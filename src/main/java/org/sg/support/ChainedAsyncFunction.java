/*
 * Adapts an xd owner into an av step: when applied, it chains the next av onto the owner's source
 * future through md.zzi, running on the given executor.
 */
package org.sg.support;

import java.util.concurrent.Executor;

public final class ChainedAsyncFunction implements av {
    public final Executor executor;
    public final av next;
    public final xd owner;

    public ChainedAsyncFunction(xd owner, av next, Executor executor) {
        this.owner = owner;
        this.next = next;
        this.executor = executor;
    }

    @Override
    public final mw zza(Object input) {
        // The input argument is not used, so the result depends only on the owner's current source
        // future.
        be future = this.owner.source.future;
        return ((md) future).zzi(this.next, this.executor, null);
    }
}
