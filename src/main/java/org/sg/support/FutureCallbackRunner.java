/*
 * Meant to run once the future has completed; each run calls exactly one of the callback's
 * methods, onFailure or onSuccess, and then returns.
 */
package org.sg.support;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Delivers the result or failure of a completed future to a callback.
 */
public final class FutureCallbackRunner implements Runnable {
    public final Future future;
    public final FutureCallback callback;

    public FutureCallbackRunner(
            ListenableFuture future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An AbstractFuture is checked first for a stored failure, which lets that failure reach
        // the callback without calling getDone.
        if (future instanceof AbstractFuture) {
            Throwable failure = AbstractFutureHelper.tryInternalFastPathGetFailure((AbstractFuture) future);
            if (failure != null) {
                callback.onFailure(failure);
                return;
            }
        }

        Object value;
        try {
            value = FuturesHelper.getDone(future);
        } catch (ExecutionException e) {
            // The ExecutionException wrapper is removed so the callback sees the failure the
            // computation itself raised.
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            // this includes cancellation exception and interruption exception
            callback.onFailure(t);
            return;
        }

        // Reached only when getDone returned normally; a null result is passed on as it is.
        callback.onSuccess(value);
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue(callback).toString();
    }
}
