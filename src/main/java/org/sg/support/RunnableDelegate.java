/*
 * Runnable that calls update on the ImeUpdater it was built with, each time it runs, on the
 * running thread.
 */
package org.sg.support;

public final class RunnableDelegate implements Runnable {
    public final ImeUpdater owner;

    public RunnableDelegate(ImeUpdater owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.update();
    }
}
