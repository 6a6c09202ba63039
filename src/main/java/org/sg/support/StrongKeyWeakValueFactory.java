/*
 * Builds and copies cache entries whose keys are held strongly and whose values are held weakly.
 * Each interface method casts to this factory's own segment and entry types and passes the work to
 * a typed overload, so handing it another segment or entry class throws ClassCastException. New
 * values are registered on the segment's reference queue.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public final class StrongKeyWeakValueFactory implements CacheEntryFactory {
    public static final StrongKeyWeakValueFactory INSTANCE = new StrongKeyWeakValueFactory();

    @Override
    public ReferenceStrength keyStrength() {
        return ReferenceStrength.STRONG;
    }

    @Override
    public ReferenceStrength valueStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public StrongKeyWeakValueSegment newSegment(CacheConfig cacheConfig, int i) {
        return new StrongKeyWeakValueSegment(cacheConfig, i);
    }

    @Override
    public CacheEntry newEntry(CacheSegment cacheSegment, Object obj, int i, @CheckForNull CacheEntry cacheEntry) {
        return newEntry((StrongKeyWeakValueSegment) cacheSegment, obj, i, (IndexedValue2) cacheEntry);
    }

    public IndexedValue2 newEntry(StrongKeyWeakValueSegment strongKeyWeakValueSegment, Object obj, int i, @CheckForNull IndexedValue2 indexedValue2) {
        // A null next entry gives a plain entry at the end of a chain; otherwise a
        // LinkedIndexedValue is built that points to the existing next entry, so a new entry joins
        // the chain at its front.
        return indexedValue2 == null ? new IndexedValue2(obj, i) : new LinkedIndexedValue(obj, i, indexedValue2);
    }

    @Override
    @CheckForNull
    public CacheEntry copy(CacheSegment cacheSegment, CacheEntry cacheEntry, @CheckForNull CacheEntry nextEntry) {
        return copy((StrongKeyWeakValueSegment) cacheSegment, (IndexedValue2) cacheEntry, (IndexedValue2) nextEntry);
    }

    @CheckForNull
    public IndexedValue2 copy(StrongKeyWeakValueSegment strongKeyWeakValueSegment, IndexedValue2 indexedValue2, @CheckForNull IndexedValue2 indexedValue22) {
        int unused = CacheSegment.threshold;
        Object value = indexedValue2.getValue();
        // A weak value that has already been collected reads as null; returning null here drops
        // that entry instead of copying an empty slot.
        if (value == null) {
            return null;
        }
        IndexedValue2 newEntry = newEntry(strongKeyWeakValueSegment, indexedValue2.key, indexedValue2.hash, indexedValue22);
        // The copied reference is tied to the new entry and to this segment's queue, so collecting
        // the value later is reported against the copy rather than the old entry.
        newEntry.valueReference = indexedValue2.valueReference.copyFor(StrongKeyWeakValueSegment.getValueReferenceQueue(strongKeyWeakValueSegment), newEntry);
        return newEntry;
    }

    @Override
    public void setValue(CacheSegment cacheSegment, CacheEntry cacheEntry, Object obj) {
        setValue((StrongKeyWeakValueSegment) cacheSegment, (IndexedValue2) cacheEntry, obj);
    }

    public void setValue(StrongKeyWeakValueSegment strongKeyWeakValueSegment, IndexedValue2 indexedValue2, Object obj) {
        CacheReference cacheReference = indexedValue2.valueReference;
        // The new weak reference is installed before the old one is cleared, so the entry always
        // holds a reference object.
        indexedValue2.valueReference = new WeakEntryReference(StrongKeyWeakValueSegment.getValueReferenceQueue(strongKeyWeakValueSegment), obj, indexedValue2);
        cacheReference.clear();
    }
}
