/*
 * Delivers a completed task's result to the holder's success listener. The listener is read, and
 * the result fetched, while holding the holder's lock. When the listener is null at run time,
 * nothing is delivered.
 */
package org.sg.support;

import com.google.android.gms.tasks.Task;

public final class TaskSuccessRunnable implements Runnable {

    public final SuccessListenerHolder owner;
    public final Task task;

    public TaskSuccessRunnable(SuccessListenerHolder owner, Task complete) {
        this.owner = owner;
        this.task = complete;
    }

    @Override
    public final void run() {
        SuccessListenerHolder holder = this.owner;
        synchronized (holder.lock) {
            ResultListener listener = holder.listener;
            if (listener != null) {
                listener.onSuccess(this.task.getResult());
            }
        }
    }
}
