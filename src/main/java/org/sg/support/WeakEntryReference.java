/*
 * Holds a cached value weakly while keeping a strong link to its MapEntry. It registers with a
 * ReferenceQueue so that collection of the value can be observed.
 */
package org.sg.support;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntryReference extends WeakReference implements CacheReference {
    public final MapEntry entry;

    public WeakEntryReference(ReferenceQueue referenceQueue,  Object obj, MapEntry entry) {
        super(obj, referenceQueue);
        this.entry = entry;
    }

    @Override
    public CacheReference copyFor(ReferenceQueue<Object> referenceQueue, MapEntry entry) {
        // If the value has already been collected, get() returns null and the copy holds null.
        return new WeakEntryReference(referenceQueue, get(), entry);
    }

    @Override
    public MapEntry getEntry() {
        return this.entry;
    }
}
