/*
 * Views a SortedSet as a SortedMap whose keys are the set's elements and whose values come from a
 * ValueFunction. Ordering queries delegate straight to the set, while range views take the
 * matching sub-set and rewrap it with Maps.asMap and the same function. The backing set must
 * really be a SortedSet, since every method casts it and would throw ClassCastException otherwise.
 */
package org.sg.support;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class TransformedSortedMap
        extends TransformedMapBase
        implements SortedMap {
    public TransformedSortedMap(Set backingSet,
                                ValueFunction valueFunction) {
        super(backingSet, valueFunction);
    }

    @Override
    public final Set backingSet() {
        return (SortedSet) backingSet;
    }

    @Override
    @CheckForNull
    public Comparator<Object> comparator() {
        Set<? extends Object> set = backingSet;
        // A null comparator, per the SortedSet contract, means the keys use natural ordering.
        return ((SortedSet) set).comparator();
    }

    @Override
    public Object firstKey() {
        Set<? extends Object> set = backingSet;
        // Throws NoSuchElementException when the set is empty, as lastKey does.
        return ((SortedSet) set).first();
    }

    @Override
    public SortedMap<Object, Object> headMap(Object variable) {
        Set<? extends Object> set = backingSet;
        ValueFunction valueFunction = function;
        // Keeps keys strictly less than the bound; tailMap includes its bound, and subMap includes
        // from but excludes to.
        return Maps.asMap(((SortedSet) set).headSet(variable), valueFunction);
    }

    @Override
    public Set<Object> keySet() {
        Set<? extends Object> set = backingSet;
        return new SortedKeySet((SortedSet) set);
    }

    @Override
    public Object lastKey() {
        Set<? extends Object> set = backingSet;
        return ((SortedSet) set).last();
    }

    @Override
    public SortedMap<Object, Object> subMap(Object from,
                            Object to) {
        Set<? extends Object> set = backingSet;
        ValueFunction valueFunction = function;
        return Maps.asMap(((SortedSet) set).subSet(from, to), valueFunction);
    }

    @Override
    public SortedMap<Object, Object> tailMap(Object variable) {
        Set<? extends Object> set = backingSet;
        ValueFunction valueFunction = function;
        return Maps.asMap(((SortedSet) set).tailSet(variable), valueFunction);
    }
}
