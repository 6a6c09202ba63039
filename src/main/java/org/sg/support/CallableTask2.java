/*
 * Adapts a Callable to AbstractFutureTask. The constructor gives the future and executor to the
 * base class. compute returns the callable's result, and setResult stores that result through
 * taskFuture.set. pendingToString describes the pending work by the callable's text.
 */
package org.sg.support;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Runs the callable and stores its result in the owning future.
public final class CallableTask2 extends AbstractFutureTask {
    final TaskFuture taskFuture;
    private final Callable<Object> callable;

    public CallableTask2(TaskFuture taskFuture, Callable callable, Executor executor) {
        super(taskFuture,executor);
        this.taskFuture=taskFuture;
        this.callable = Checks.checkNotNull(callable);
    }
    @Override
    public final String pendingToString() {
        return callable.toString();
    }
    @Override
    public final Object compute() throws Exception {
        return callable.call();
    }
    @Override
    public final void setResult(Object result) {
        taskFuture.set(result);
    }
}
