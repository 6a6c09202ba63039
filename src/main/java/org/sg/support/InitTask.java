/*
 * Runnable that initializes an AdHolder with a Context and then logs this class's name with the
 * same context; if initialize throws, the log call is skipped.
 */
package org.sg.support;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdHolder initializer;
    public final Context context;

    public InitTask(AdHolder holder, Context ctx) {
        this.initializer = holder;
        this.context = ctx;
    }

    @Override
    public void run() {
        this.initializer.initialize(this.context);
        Logger2.log(InitTask.class.getName(), this.context);
    }
}
