/*
 * Presents the values stored under one key of a backing multimap as a NavigableSet. Lookups such
 * as ceiling, floor, higher and lower go straight to the delegate set. Every method that returns a
 * narrower or reversed set wraps the delegate's result in a new NavigableSubSet through
 * createSubSet, keeping the same multimap and key. Each derived view records as its parent the
 * parent of the view it came from, or that view itself if it has none.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class NavigableSubSet extends ForwardingCollectionView implements NavigableSet {
    public final BackingMultimap multimap;

    public NavigableSubSet(BackingMultimap backingMultimap, Object obj, NavigableSet navigableSet, ParentView parentView) {
        super(backingMultimap, obj, navigableSet, parentView);
        this.multimap = backingMultimap;
    }

    /**
     * For example, a.headSet(x) yields b with parent a. Then b.tailSet(y) yields c, whose parent
     * is also a, because b's parent is non-null.
     */
    public final NavigableSubSet createSubSet(NavigableSet navigableSet) {
        ParentView parentView = this.parent;
        if (parentView == null) {
            parentView = this;
        }
        return new NavigableSubSet(this.multimap, this.key, navigableSet, parentView);
    }

    @Override // java.util.NavigableSet
    @CheckForNull
    public Object ceiling(Object obj) {
        return delegateSet().ceiling(obj);
    }

    @Override // java.util.NavigableSet
    public Iterator<Object> descendingIterator() {
        // Wraps the delegate's reversed iterator together with this view, instead of returning it
        // bare.
        return new DescendingIteratorView(this, delegateSet().descendingIterator());
    }

    @Override // java.util.NavigableSet
    public NavigableSet<Object> descendingSet() {
        return createSubSet(delegateSet().descendingSet());
    }

    @Override // java.util.NavigableSet
    @CheckForNull
    public Object floor(Object obj) {
        return delegateSet().floor(obj);
    }

    @Override // java.util.NavigableSet
    public NavigableSet<Object> headSet(Object obj, boolean z) {
        return createSubSet(delegateSet().headSet(obj, z));
    }

    @Override // java.util.NavigableSet
    @CheckForNull
    public Object higher(Object obj) {
        return delegateSet().higher(obj);
    }

    @Override // java.util.NavigableSet
    @CheckForNull
    public Object lower(Object obj) {
        return delegateSet().lower(obj);
    }

    @Override // java.util.NavigableSet
    @CheckForNull
    public Object pollFirst() {
        // Goes through this view's own iterator rather than the delegate's. pollLast likewise uses
        // the wrapped descendingIterator.
        return Iterators.pollNext(iterator());
    }

    @Override // java.util.NavigableSet
    @CheckForNull
    public Object pollLast() {
        return Iterators.pollNext(descendingIterator());
    }

    @Override // java.util.NavigableSet
    public NavigableSet<Object> subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return createSubSet(delegateSet().subSet(obj, z, obj2, z2));
    }

    @Override // java.util.NavigableSet
    public NavigableSet<Object> tailSet(Object obj, boolean z) {
        return createSubSet(delegateSet().tailSet(obj, z));
    }

    @Override // org.sg.support.ForwardingCollectionView
    public final NavigableSet delegateSet() {
        return (NavigableSet) ((SortedSet) delegate);
    }
}
