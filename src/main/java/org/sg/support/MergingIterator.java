/*
 * Merges several iterators into one sequence, using a priority queue ordered by an
 * IteratorOrderComparator built from the item comparator.
 */
package org.sg.support;

import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

public class MergingIterator extends Iterator2 {
    public final PriorityQueue queue;

    public MergingIterator(Iterable<? extends Iterator<Object>> iterables, Comparator<Object> itemComparator) {
        IteratorOrderComparator iteratorOrderComparator = new IteratorOrderComparator(itemComparator, 0);
        this.queue = new PriorityQueue<>(2, iteratorOrderComparator);
        // Iterators that are already empty are skipped, so every queued iterator holds at least
        // one item and hasNext only needs to check that the queue is non-empty.
        for (Iterator<Object> iterator : iterables) {
            if (iterator.hasNext()) {
                this.queue.add(Iterators.peekingIterator(iterator));
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !this.queue.isEmpty();
    }

    @Override
    public Object next() {
        PriorityQueue queue = this.queue;
        // Throws NoSuchElementException when the queue is empty.
        PeekingIterator remove = (PeekingIterator) queue.remove();
        Object next = remove.next();
        // The iterator is taken out and put back rather than left in place, so the queue ranks it
        // again after it has moved on; once it is used up, it is dropped.
        if (remove.hasNext()) {
            queue.add(remove);
        }
        return next;
    }
}
