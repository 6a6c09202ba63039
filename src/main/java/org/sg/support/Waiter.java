package org.sg.support;

public final class Waiter {
    /**
     * Shared instance, built without binding any thread.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter() {
        Holder.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Builds a waiter without binding the current thread.
    public Waiter(int unused) {}
}
