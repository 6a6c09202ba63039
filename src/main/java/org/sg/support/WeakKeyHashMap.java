/*
 * Cache segment that owns a reference queue for its keys and hands it to the base class's drain
 * routine when stale entries are expunged. The queue is private; other code reaches it through the
 * static accessor. clearQueue differs from expungeStaleEntries in that it discards queued
 * references without letting the base class act on them.
 */
package org.sg.support;

import java.lang.ref.ReferenceQueue;

public final class WeakKeyHashMap extends CacheSegment {
    /**
     * The queue of references to key of entries that should be expunged.
     */
    private final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    /**
     * Delegates to the cast below, so a non-ValueReference entry fails the same way.
     */
    public MapEntry castForTesting(MapEntry mapEntry) {
        return castToValueReference(mapEntry);
    }

    /**
     * Throws ClassCastException when the entry does not also implement ValueReference.
     */
    public ValueReference castToValueReference(MapEntry mapEntry) {
        return (ValueReference) mapEntry;
    }

    public WeakKeyHashMap(CacheConfig cacheConfig, int i) {
        super(cacheConfig, i);
    }

    /**
     * Static accessor letting code outside the class reach the private key queue.
     */
    public static ReferenceQueue getQueueForKeys(WeakKeyHashMap weakKeyHashMap) {
        return weakKeyHashMap.queueForKeys;
    }

    @Override // CacheSegment
    public final void expungeStaleEntries() {
        drainReferenceQueue(this.queueForKeys);
    }

    @Override // CacheSegment
    public final CacheSegment castSelf() {
        return this;
    }

    @Override // CacheSegment
    public final void clearQueue() {
        ReferenceQueue<Object> referenceQueue = this.queueForKeys;
        // Polls until the queue reports empty, dropping each reference without touching map
        // entries.
        while (referenceQueue.poll() != null) {
        }
    }
}
