/*
 * Publishes a value into a ProviderHolder once and then passes it to the handler that was waiting
 * on that holder.
 */
package org.sg.support;

public final class ProviderProvideRunnable implements Runnable {
    public final ProviderHolder holder;
    public final ProvidedValue2 value;

    public ProviderProvideRunnable(ProviderHolder holder, ProvidedValue2 value) {
        this.holder = holder;
        this.value = value;
    }

    public static Runnable create(ProviderHolder holder, ProvidedValue2 value) {
        return new ProviderProvideRunnable(holder, value);
    }

    @Override
    public void run() {
        ProviderHolder holder = this.holder;
        ProvidedValue2 value = this.value;
        ProvidedValue2 defaultValue = ProviderDefaults.NO_VALUE;
        // A delegate other than EMPTY_VALUE means a value was already published, so a second run
        // throws IllegalStateException.
        if (holder.delegate != ProviderHolder.EMPTY_VALUE) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ValueHandler handler;
        // Take the pending handler and publish the value atomically.
        synchronized (holder) {
            handler = holder.handler;
            holder.handler = null;
            holder.delegate = value;
        }
        // Runs after the lock is released, so the handler is never called while holder is locked.
        // If no handler was set, this call throws NullPointerException.
        handler.handle(value);
    }
}
