/*
 * Packages one call to ImeUpdater.update with a fixed context, count and force flag as a Runnable.
 * Running it performs the update and then logs this class's name together with the context.
 */
package org.sg.support;

import android.content.Context;

public final class ContextTaskRunnable implements Runnable {

    public final ImeUpdater owner;
    public final Context context;
    public final int count;
    public final boolean force;

    public ContextTaskRunnable(ImeUpdater owner, Context context, int count, boolean force) {
        this.owner = owner;
        this.context = context;
        this.count = count;
        this.force = force;
    }

    @Override
    public void run() {
        int count = this.count;
        boolean force = this.force;
        ImeUpdater owner = this.owner;
        Context context = this.context;
        owner.update(context, count, force);
        // Runs only after update returns normally; an exception from update skips the log.
        Logger2.log(ContextTaskRunnable.class.getName(), context);
    }
}
