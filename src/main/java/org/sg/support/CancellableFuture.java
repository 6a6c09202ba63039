/*
 * Wraps a retrofit Call in a CompletableFuture so that cancelling the future with interruption
 * also cancels the call before the future itself is cancelled.
 */
package org.sg.support;

import retrofit2.Call;
import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {

    public final Call source;

    public CancellableFuture(Call source) {
        this.source = source;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // With false, only the future is cancelled and the call keeps running.
        if (mayInterruptIfRunning) {
            this.source.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
