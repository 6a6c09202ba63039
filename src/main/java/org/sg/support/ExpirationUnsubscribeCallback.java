/*
 * Handles the Boolean result of an unsubscribe attempt for one file. A true result adds one to the
 * shared counter, and false logs the file under the ExpirationHandler tag. The callback returns
 * null either way.
 */
package org.sg.support;

import java.util.concurrent.atomic.AtomicInteger;

public final class ExpirationUnsubscribeCallback implements ResultFunction {
    public final ExpirationHandler subscription;
    public final AtomicInteger counter;
    public final ManagedFile file;

    public ExpirationUnsubscribeCallback(ExpirationHandler subscription, AtomicInteger counter, ManagedFile file) {
        this.subscription = subscription;
        this.counter = counter;
        this.file = file;
    }

    @Override
    public final Object onResult(Object object) {
        // Unboxing the cast result means a null result throws before anything is counted or
        // logged.
        if ((Boolean)object) {
            counter.getAndIncrement();
        } else {
            LogUtil.log("%s: Unsubscribe from file %s failed!", "ExpirationHandler", file);
        }
        return null;
    }
}
