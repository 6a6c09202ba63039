/*
 * Gives a multimap whose per-key collections are sorted sets, built from the base multimap through
 * collection hooks that wrap, copy or create sets. get, removeAll and replaceValues cast the base
 * results to SortedSet, so those results must be sorted sets or a ClassCastException follows. New
 * sets come from the factory field of FactoryMultimap, so each concrete subclass must also be a
 * FactoryMultimap.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public abstract class AbstractSortedSetMultimap
        extends MultimapBase
        implements SortedSetMultimap {
    private static final long serialVersionUID = 430848587173315748L;

    public AbstractSortedSetMultimap(Map map) {
        super(map);
    }

    @Override
    public SortedSet<Object> get(Object key) {
        return (SortedSet<Object>) super.get(key);
    }

    @Override
    public SortedSet<Object> removeAll(@CheckForNull Object key) {
        return (SortedSet<Object>) super.removeAll(key);
    }

    @Override
    public SortedSet<Object> replaceValues(Object key, Iterable<Object> values) {
        return (SortedSet<Object>) super.replaceValues(key, values);
    }

    @Override
    public Map<Object, Collection<Object>> asMap() {
        return super.asMap();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Collection wrapCollection(
            Collection collection, Object key) {
        // NavigableSet is tested before the SortedSet branch because it extends SortedSet; the
        // other order would hide the navigation methods behind a plain sorted view.
        if (collection instanceof NavigableSet) {
            return new NavigableSubSet(this, key, (NavigableSet) collection, null);
        } else {
            // Any collection that is not a SortedSet fails this cast with a ClassCastException.
            return new ForwardingCollectionView(this, key, (SortedSet<Object>) collection, null);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Collection unmodifiableCollection(Collection collection) {
        if (collection instanceof NavigableSet) {
            return NavigableSets.unmodifiableNavigableSet(
                    (NavigableSet) collection);
        } else {
            return Collections.unmodifiableSortedSet(
                    (SortedSet) collection);
        }
    }

    // Returns a fresh, modifiable set from the factory.
    @Override
    public final Collection createCollection() {
        // The factory must yield a SortedSet, or this cast throws.
        SortedSet set=(SortedSet) ((FactoryMultimap)this).factory.get();
        return set;
    }

    @Override
    public Collection<Object> values() {
        return super.values();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Set createSet() {
        // Builds a fresh set from the factory and returns an unmodifiable view, typed as Set.
        SortedSet set=(SortedSet) ((FactoryMultimap)this).factory.get();
        // Unmodifiable wrapping keeps navigation methods when the factory set supports them.
        if (set instanceof NavigableSet) {
            return NavigableSets.unmodifiableNavigableSet(
                    (NavigableSet) set);
        }
        return Collections.unmodifiableSortedSet(set);
    }

    @CheckForNull
    @Override public abstract Comparator valueComparator() ;
}
