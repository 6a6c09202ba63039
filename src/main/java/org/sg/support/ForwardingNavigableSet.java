/*
 * Navigable-set view that forwards the navigation, range and poll methods it overrides to the
 * delegateSet of UnmodifiableNavigableSet, returning the delegate's results directly. Each method
 * casts this to UnmodifiableNavigableSet first, so a subclass that is not one throws
 * ClassCastException on any of these calls.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.NavigableSet;

import javax.annotation.CheckForNull;

public abstract class ForwardingNavigableSet extends AbstractSortedSetBase implements NavigableSet {
    public ForwardingNavigableSet()
    {
        super(0);
    }

    @Override
    public NavigableSet<Object> descendingSet()
    {
        // The returned set comes straight from the delegate, with no wrapper added here.
        return ((UnmodifiableNavigableSet) this).delegateSet.descendingSet();
    }

    @Override
    public Iterator<Object> descendingIterator()
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.descendingIterator();
    }

    @Override
    public NavigableSet<Object> subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive)
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.subSet(fromElement, fromInclusive, toElement, toInclusive);
    }

    @Override
    public NavigableSet<Object> headSet(Object toElement, boolean inclusive)
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.headSet(toElement, inclusive);
    }

    @Override
    public NavigableSet<Object> tailSet(Object fromElement, boolean inclusive)
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.tailSet(fromElement, inclusive);
    }

    @Override
    @CheckForNull
    public Object lower(Object object)
    {
        // lower, floor, ceiling and higher may return null, which NavigableSet uses when no
        // element meets the bound, hence @CheckForNull.
        return ((UnmodifiableNavigableSet) this).delegateSet.lower(object);
    }

    @Override
    @CheckForNull
    public Object floor(Object object)
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.floor(object);
    }

    @Override
    @CheckForNull
    public Object ceiling(Object object)
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.ceiling(object);
    }

    @Override
    @CheckForNull
    public Object higher(Object object)
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.higher(object);
    }

    @Override
    @CheckForNull
    public Object pollFirst()
    {
        // pollFirst and pollLast act on the delegate itself, so per NavigableSet they remove the
        // returned element from it, and they return null when it is empty.
        return ((UnmodifiableNavigableSet) this).delegateSet.pollFirst();
    }

    @Override
    @CheckForNull
    public Object pollLast()
    {
        return ((UnmodifiableNavigableSet) this).delegateSet.pollLast();
    }
}
