/*
 * Walks every entry of a LocalCache by draining each segment of its backing map in turn.
 */
package org.sg.support;

public final class SegmentValueIterator extends ReadOnlyIterator {
    public final ReadOnlyIterator segmentIterator;
    public ReadOnlyIterator entryIterator;
    
    public SegmentValueIterator(LocalCache cache) {
        this.segmentIterator = cache.backingMap.values().iterator();
        // Starting empty makes the first hasNext or next call fetch the first segment.
        this.entryIterator = EmptyIterators.EMPTY;
    }

    @Override
    public boolean hasNext() {
        // Loops to skip empty segments: with segments [empty, {a}] it passes the first and returns
        // true for a.
        while (!this.entryIterator.hasNext() && this.segmentIterator.hasNext()) {
            this.entryIterator = ((Segment) this.segmentIterator.next()).iterator();
        }
        return this.entryIterator.hasNext();
    }

    @Override
    public Object next() {
        // Move on to the next segment once the current one is exhausted
        while (!this.entryIterator.hasNext()) {
            // This loop does not check segmentIterator, so callers should confirm hasNext first.
            this.entryIterator = ((Segment) this.segmentIterator.next()).iterator();
        }
        return this.entryIterator.next();
    }
}
