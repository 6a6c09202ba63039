package org.sg.support;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs {@link #submit submitted} tasks one at a time, each on the {@link Executor} it was
 * submitted with.
 *
 * <p>Tasks submitted while another one is active wait in an unbounded queue. If tasks are
 * added faster than they can be dispatched, the queue will grow without limit in memory.
 */
public class SerialExecutor {

    /**
     * Holds the thread currently running a task; it is compared against the caller in
     * checkIsRunningOnCurrentThread.
     */
    public final AtomicReference<Thread> activeThread = new AtomicReference<>();
    public final Object lock = new Object();
    public final ArrayDeque<SerialTask> tasks = new ArrayDeque<>();
    /**
     * Guarded by lock. It is true from the first dispatch until scheduleNext finds the queue
     * empty.
     */
    public boolean active;

    public void checkIsRunningOnCurrentThread() {
        Preconditions.checkState(Thread.currentThread().equals(activeThread.get()));
    }

    /**
     * If the executor rejects the task, the queue moves on so active is not left stuck at true.
     * The rejected task itself is not retried.
     */
    public final void runOnExecutor(final Runnable task, Executor executor) {
        final SerialRunnable sequentialRunnable = new SerialRunnable(this, task);

        try {
            executor.execute(sequentialRunnable);
        } catch (final RejectedExecutionException e) {
            scheduleNext();
        }
    }

    public void submit(@NonNull Executor executor, @NonNull Runnable task) {
        // The check and the enqueue share the lock, so a task cannot slip in between the queue
        // being found empty and active being cleared.
        synchronized (lock) {
            if (active) {
                tasks.add(new SerialTask(task, executor));
                return;
            }

            active = true;
        }

        // Dispatch happens outside the lock, so an executor that runs the task inline does not
        // hold it.
        runOnExecutor(task, executor);
    }

    public final void scheduleNext() {
        SerialTask next;

        // Clearing active under the lock lets the next submit dispatch directly instead of
        // queueing.
        synchronized (lock) {
            if (tasks.isEmpty()) {
                active = false;
                return;
            } else {
                next = tasks.remove();
            }
        }

        runOnExecutor(next.runnable, next.executor);
    }
}
