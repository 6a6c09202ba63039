/*
 * Bridges a pending result into a completion source: when run, it blocks on the pending result's
 * get and passes either its value or the failure to the source.
 */
package org.sg.support;

public final class FutureResultRunnable implements Runnable {

    public final CompletionSource source;
    public final PendingResult future;

    public FutureResultRunnable(CompletionSource completionSource, PendingResult future) {
        this.source = completionSource;
        this.future = future;
    }

    @Override
    public final void run() {
        CompletionSource completionSource = this.source;
        PendingResult future = this.future;
        try {
            completionSource.setResult(future.get());
        } catch (Throwable e) {
            // Any throwable, including errors, reaches the source wrapped in a new plain
            // Exception.
            completionSource.setException(new Exception(e));
        }
    }
}
