/*
 * Forwards each failure or response to the wrapped callback by running a CallbackRunnable on the
 * holder's executor instead of on the thread that reported it.
 */
package org.sg.support;

import retrofit2.Call;

public final class ExecutorCallback implements Callback {

    public final ExecutorHolder executorHolder;
    public final Callback callback;

    @Override
    public void onFailure(final Call<Object> task, final Throwable exception) {
        // Passes tag 6 here and 5 in onResponse, which is the only difference between the two
        // runnables besides the payload.
        executorHolder.executor.execute(new CallbackRunnable(
                this, callback, exception, 6));
    }

    @Override
    public void onResponse(final Call<Object> task, final Response<Object> response) {
        executorHolder.executor.execute(new CallbackRunnable(
                this, callback, response, 5));
    }

    public ExecutorCallback(ExecutorHolder executorHolder, Callback callback) {
        this.executorHolder = executorHolder;
        this.callback = callback;
    }

}
