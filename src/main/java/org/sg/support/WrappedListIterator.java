/*
 * Adds the ListIterator operations to an iterator over a WrappedCollection whose delegate is a
 * List. Each call is forwarded to the underlying list iterator after the iterator is checked for
 * validity.
 */
package org.sg.support;

import java.util.List;
import java.util.ListIterator;

public class WrappedListIterator extends DescendingIteratorView implements ListIterator {
    public final WrappedCollection collection;

    public WrappedListIterator(WrappedCollection collection) {
        super(collection);
        this.collection = collection;
    }

    public WrappedListIterator(WrappedCollection src, int index) {
        // The underlying iterator starts at index, so the collection's delegate must be a List,
        // and index follows List.listIterator bounds.
        super(src, ((List) src.delegate).listIterator(index));
        this.collection = src;
    }

    @Override
    public void add(Object value) {
        WrappedCollection wc = collection;
        // Emptiness is checked before the add, because afterwards the collection is never empty.
        boolean wasEmpty = wc.isEmpty();
        delegate().add(value);
        // Keeps the owner's running element count in step with the list. set leaves size unchanged
        // and so does not touch it.
        wc.owner.totalSize++;
        // The first element re-registers the collection with its owner.
        if (wasEmpty) {
            wc.addToMap();
        }
    }

    public final ListIterator delegate() {
        // Every forwarding method passes through here, so validateIterator runs before each
        // underlying call.
        validateIterator();
        return (ListIterator) delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return delegate().hasPrevious();
    }

    @Override
    public int nextIndex() {
        return delegate().nextIndex();
    }

    @Override
    public Object previous() {
        return delegate().previous();
    }

    @Override
    public int previousIndex() {
        return delegate().previousIndex();
    }

    @Override
    public void set(Object value) {
        delegate().set(value);
    }
}
