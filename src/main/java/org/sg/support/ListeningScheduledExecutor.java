/*
 * Adapts a ScheduledExecutorService so that every scheduling call wraps its work in a CallableTask
 * or RunnableTask and schedules that wrapper on the underlying executor. Each call returns a
 * ScheduledTaskFuture holding both the wrapper and the executor's own ScheduledFuture. The same
 * executor is also handed to the ExecutorWrapper superclass.
 */
package org.sg.support;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningScheduledExecutor extends ExecutorWrapper implements ScheduledService {
    public final ScheduledExecutorService executor;

    public ListeningScheduledExecutor(ScheduledExecutorService executor) {
        super(executor);
        this.executor = Preconditions2.checkNotNull(executor);
    }

    @Override
    public <V> ScheduledListenable schedule(
            Callable<V> callable,
            long delay,
            TimeUnit unit
    ) {
            // The wrapper instance that is scheduled is the same one given to the returned future,
            // so both refer to a single task.
            CallableTask callableTask = new CallableTask(callable);
            ScheduledFuture future = executor.schedule(callableTask, delay, unit);
            return new ScheduledTaskFuture(callableTask, future);
    }

    @Override
    public ScheduledListenable scheduleAtFixedRate(
            Runnable command,
            long initialDelay,
            long period,
            TimeUnit unit
    ) {
            RunnableTask callableTask = new RunnableTask(command);
            // At a fixed rate the executor reruns this one RunnableTask each period rather than a
            // new wrapper per run.
            ScheduledFuture future = this.executor.scheduleAtFixedRate(callableTask, initialDelay, period, unit);
            return new ScheduledTaskFuture(callableTask, future);
    }

    @Override
    public ScheduledListenable scheduleWithFixedDelay(
            Runnable command,
            long initialDelay,
            long delay,
            TimeUnit unit
    ) {
            RunnableTask callableTask = new RunnableTask(command);
            ScheduledFuture future = this.executor.scheduleWithFixedDelay(callableTask, initialDelay, delay, unit);
            return new ScheduledTaskFuture(callableTask, future);
    }

    @Override
    public ScheduledListenable schedule(
            Runnable command,
            long delay,
            TimeUnit unit
    ) {
            // Executors.callable turns the Runnable into a Callable that returns null once it has
            // run. This lets the Runnable overload reuse the CallableTask path of the Callable
            // overload.
            CallableTask<?> callableTask = new CallableTask(Executors.callable(command, null));
            ScheduledFuture future = this.executor.schedule(callableTask, delay, unit);
            return new ScheduledTaskFuture(callableTask, future);
    }
}
