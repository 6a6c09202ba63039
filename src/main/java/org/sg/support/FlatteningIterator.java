/*
 * Walks a tree of iterators and yields the elements of the leaf iterators in order:
 * currentIterator produces iterators, pendingStack holds outer iterators to resume once the
 * current one runs dry, and leafIterator supplies the elements. When an inner iterator is itself a
 * FlatteningIterator, its state is absorbed rather than delegated to, so nesting does not build a
 * chain of calls. hasNext advances all of this state, and next and remove depend on it having done
 * so.
 */
package org.sg.support;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator implements Iterator {
    public Iterator currentIterator;
    public ArrayDeque pendingStack;
    public Iterator leafIterator = null;
    /**
     * Leaf that produced the latest element; remove goes to it even if a later hasNext has moved
     * leafIterator on.
     */
    public Iterator lastReturned = null;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Keeps looping until a leaf has an element, so an empty leaf just causes another pass.
        while (this.leafIterator == null || !this.leafIterator.hasNext()) {
            Iterator it = null;
            while (true) {
                Iterator candidate = this.currentIterator;
                if (candidate != null && candidate.hasNext()) {
                    it = this.currentIterator;
                    break;
                }
                // The current source is exhausted, so the most recently pushed outer iterator is
                // resumed from the front of the stack.
                ArrayDeque arrayDeque = this.pendingStack;
                if (arrayDeque == null || arrayDeque.isEmpty()) {
                    it = null;
                    break;
                }
                this.currentIterator = (Iterator) this.pendingStack.removeFirst();
            }
            this.currentIterator = it;
            if (it == null) {
                return false;
            }
            Iterator nextIterator = (Iterator) it.next();
            this.leafIterator = nextIterator;
            if (nextIterator instanceof FlatteningIterator) {
                // Adopt the nested iterator's state instead of wrapping it
                FlatteningIterator flatteningIterator = (FlatteningIterator) nextIterator;
                this.leafIterator = flatteningIterator.leafIterator;
                if (this.pendingStack == null) {
                    this.pendingStack = new ArrayDeque();
                }
                // The outer iterator is pushed first and the nested stack is then moved in front
                // of it in its own order: nested [a, b] with current c gives [a, b, c], leaving
                // the nested stack empty.
                this.pendingStack.addFirst(this.currentIterator);
                ArrayDeque nestedStack = flatteningIterator.pendingStack;
                if (nestedStack != null) {
                    while (!nestedStack.isEmpty()) {
                        this.pendingStack.addFirst((Iterator) flatteningIterator.pendingStack.removeLast());
                    }
                }
                // The nested iterator's current source becomes ours; its leaf may already be
                // empty, which the outer loop handles.
                this.currentIterator = flatteningIterator.currentIterator;
            }
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.leafIterator;
        return this.leafIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        Iterator it = this.lastReturned;
        if (it == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        it.remove();
        this.lastReturned = null;
    }
}
