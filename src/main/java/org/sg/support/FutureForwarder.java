/*
 * Copies cancellation from a source future to a target when run. A PropagatingFuture handles this
 * itself; otherwise a cancelled source cancels the target without interrupting it.
 */
package org.sg.support;

import java.util.concurrent.Future;

public final class FutureForwarder implements Runnable {
    public ObservableFuture sourceFuture;
    public Future targetFuture;

    @Override // java.lang.Runnable
    public final void run() {
        ObservableFuture source = this.sourceFuture;
        Future future = this.targetFuture;
        if (source instanceof PropagatingFuture) {
            ((PropagatingFuture) source).propagateCancellationTo(future);
        } else if (source != null && source.isCancelled() && future != null) {
            future.cancel(false);
        }
        // Clearing both fields makes a second run do nothing and drops the references.
        this.sourceFuture = null;
        this.targetFuture = null;
    }
}
