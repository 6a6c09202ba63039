/*
 * Queued reference that also carries a volatile value, null until assigned and returned by
 * getValue, so any thread reads the latest write.
 */
package org.sg.support;

import java.lang.ref.ReferenceQueue;

import javax.annotation.CheckForNull;

public class ValueReference extends QueuedReference implements ValueHolder {
    public ValueReference(ReferenceQueue referenceQueue, Object obj, int i) {
        super(referenceQueue,obj,i);
    }
    public volatile Object value = null;
    @Override
    @CheckForNull
    public final Object getValue() {
        return this.value;
    }
}
