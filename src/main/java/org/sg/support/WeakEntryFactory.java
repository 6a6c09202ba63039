/*
 * Shared cache entry factory that creates StrongEntry objects on the segment's key queue and keeps
 * their values in WeakEntryReference holders on the value queue, reporting WEAK for both key and
 * value strength. The interface methods cast their arguments and delegate to typed overloads, so
 * segments must be LocalSegment and entries StrongEntry.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public final class WeakEntryFactory implements CacheEntryFactory {
    public static final WeakEntryFactory INSTANCE = new WeakEntryFactory();

    @Override
    @CheckForNull
    public CacheEntry copy(CacheSegment segment, CacheEntry original, @CheckForNull CacheEntry newNext) {
        return copy((LocalSegment) segment, (StrongEntry) original, (StrongEntry) newNext);
    }

    @Override
    public CacheEntry newEntry(CacheSegment segment, Object key, int hash, @CheckForNull CacheEntry next) {
        return newEntry((LocalSegment) segment, key, hash, (StrongEntry) next);
    }

    @CheckForNull
    public StrongEntry copy(LocalSegment segment, StrongEntry original, @CheckForNull StrongEntry newNext) {
        Object key = original.getKey();
        // A collected key or value means the entry cannot be copied
        if (key == null) {
            return null;
        } else {
            int hash = CacheSegment.hash;
            if (original.getValue() == null) {
                return null;
            } else {
                // The copy keeps the original's hash and links to newNext, and its value reference
                // is copied bound to the new entry rather than the original.
                StrongEntry newEntry = this.newEntry(segment, key, original.hash, newNext);
                newEntry.valueReference = original.valueReference.copyFor(LocalSegment.valueQueue(segment), newEntry);
                return newEntry;
            }
        }
    }

    public StrongEntry newEntry(LocalSegment segment, Object key, int hash, @CheckForNull StrongEntry next) {
        // A null next yields a plain StrongEntry; otherwise a StrongEntryWithNext chains onto
        // next.
        return next == null ? new StrongEntry(LocalSegment.keyQueue(segment), key, hash) : new StrongEntryWithNext(LocalSegment.keyQueue(segment), key, hash, next);
    }

    @Override
    public LocalSegment newSegment(CacheConfig map, int initialCapacity) {
        return new LocalSegment(map, initialCapacity);
    }

    @Override
    public void setValue(CacheSegment segment, CacheEntry entry, Object value) {
        setValue((LocalSegment) segment, (StrongEntry) entry, value);
    }

    public void setValue(LocalSegment segment, StrongEntry entry, Object value) {
        CacheReference previous = entry.valueReference;
        // The new reference is installed before the old one is cleared, so the entry is never left
        // holding a cleared reference in between.
        entry.valueReference = new WeakEntryReference(LocalSegment.valueQueue(segment), value, entry);
        previous.clear();
    }

    @Override
    public ReferenceStrength keyStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public ReferenceStrength valueStrength() {
        return ReferenceStrength.WEAK;
    }
}
