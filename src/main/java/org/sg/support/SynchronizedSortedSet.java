/*
 * Wraps a SortedSet so that each sorted-set query runs while holding a shared mutex. Views from
 * subSet, headSet and tailSet are wrapped again with the same mutex, so a view and its parent lock
 * on one monitor. sortedDelegate casts the delegate held by the superclass, and delegateSet and
 * delegate are overridden to return that same sorted instance.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public class SynchronizedSortedSet extends SynchronizedSet implements SortedSet {

  private static final long serialVersionUID = 0L;

    public SynchronizedSortedSet(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    public SortedSet sortedDelegate() {
        // Throws ClassCastException if the wrapped delegate isn't a SortedSet.
        return (SortedSet) super.delegateSet();
    }

    @Override
    public Set delegateSet() {
        return sortedDelegate();
    }

    @Override
    public Collection delegate() {
        return sortedDelegate();
    }

    @Override
    @CheckForNull
    public Comparator<Object> comparator() {
        synchronized (mutex) {
            return sortedDelegate().comparator();
        }
    }

    @Override
    public SortedSet<Object> subSet(Object fromElement, Object toElement) {
        synchronized (mutex) {
            // The view is built while the lock is held and shares the mutex, so holding the
            // parent's lock also blocks callers of the view.
            return new SynchronizedSortedSet(sortedDelegate().subSet(fromElement, toElement), mutex);
        }
    }

    @Override
    public SortedSet<Object> headSet(Object toElement) {
        synchronized (mutex) {
            return new SynchronizedSortedSet(sortedDelegate().headSet(toElement), mutex);
        }
    }

    @Override
    public SortedSet<Object> tailSet(Object fromElement) {
        synchronized (mutex) {
            return new SynchronizedSortedSet(sortedDelegate().tailSet(fromElement), mutex);
        }
    }

    @Override
    public Object first() {
        synchronized (mutex) {
            // Behaves as the delegate does, so an empty set throws NoSuchElementException, as
            // SortedSet specifies.
            return sortedDelegate().first();
        }
    }

    @Override
    public Object last() {
        synchronized (mutex) {
            return sortedDelegate().last();
        }
    }
}
