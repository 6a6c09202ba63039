/*
 * Passes elements through from a wrapped iterator until limit of them have been returned, counting
 * each successful next call.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator that can only be advanced up to a specified number of elements. */
public final class CountLimitedIterator implements Iterator {
    public final Iterator delegate;
    public int count;
    public final int limit;

    public CountLimitedIterator(Iterator iterator, int limit) {
        this.limit = limit;
        this.delegate = iterator;
    }

    @Override
    public boolean hasNext() {
        // A limit of zero or less ends iteration at once. With limit 2 over five elements, exactly
        // two are returned.
        return this.count < this.limit && this.delegate.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.count++;
        return this.delegate.next();
    }

    @Override
    public void remove() {
        // Removal is delegated without lowering count.
        this.delegate.remove();
    }
}
