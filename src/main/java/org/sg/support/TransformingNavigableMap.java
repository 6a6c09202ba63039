/*
 * NavigableMap view over a sorted map whose entries pass through an EntryConverter. Range and
 * descending views wrap the delegate's matching view again with Maps.transformEntries,
 * single-entry queries and polls wrap the returned entry through wrapEntry, and key queries and
 * key sets come from the delegate untouched. The delegate is the inherited fromMap cast to
 * NavigableMap, so the map given to the constructor must be navigable.
 */
package org.sg.support;

import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;

import javax.annotation.CheckForNull;

public final class TransformingNavigableMap extends ForwardingSortedMap implements NavigableMap {
    @Override
    public NavigableMap<Object, Object> headMap(Object toKey) {
        // Excludes toKey, as SortedMap.headMap does, by calling the two-argument form.
        return headMap(toKey, false);
    }

    @Override
    public NavigableMap<Object, Object> subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        return Maps.transformEntries(delegate().subMap(fromKey, fromInclusive, toKey, toInclusive), this.entryConverter);
    }

    @Override
    public NavigableMap<Object, Object> tailMap(Object fromKey) {
        // Includes fromKey, as SortedMap.tailMap does.
        return tailMap(fromKey, true);
    }

    @Override
    public NavigableMap<Object, Object> headMap(Object toKey, boolean inclusive) {
        return Maps.transformEntries(delegate().headMap(toKey, inclusive), this.entryConverter);
    }

    @Override
    public NavigableMap<Object, Object> tailMap(Object fromKey, boolean inclusive) {
        return Maps.transformEntries(delegate().tailMap(fromKey, inclusive), this.entryConverter);
    }

    @Override
    public NavigableMap<Object, Object> subMap(Object fromKey, Object toKey) {
        // Half-open range: with keys 1 to 5, subMap(2, 4) holds 2 and 3.
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public final NavigableMap delegate() {
        // Casts fromMap to SortedMap and then NavigableMap; a map that is not navigable throws
        // ClassCastException on first use of any method here.
        return (NavigableMap) ((SortedMap) this.fromMap);
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> ceilingEntry(Object obj) {
        // A missing ceiling, no key at or above obj, stays null through wrapEntry.
        return wrapEntry(delegate().ceilingEntry(obj));
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Object ceilingKey(Object key) {
        // Key results skip the converter and come back exactly as the delegate returns them.
        return delegate().ceilingKey(key);
    }

    @Override // java.util.NavigableMap
    public NavigableSet<Object> descendingKeySet() {
        return delegate().descendingKeySet();
    }

    @Override // java.util.NavigableMap
    public NavigableMap<Object, Object> descendingMap() {
        return Maps.transformEntries(delegate().descendingMap(), this.entryConverter);
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> firstEntry() {
        return wrapEntry(delegate().firstEntry());
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> floorEntry(Object obj) {
        return wrapEntry(delegate().floorEntry(obj));
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Object floorKey(Object key) {
        return delegate().floorKey(key);
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> higherEntry(Object obj) {
        return wrapEntry(delegate().higherEntry(obj));
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Object higherKey(Object key) {
        return delegate().higherKey(key);
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> lastEntry() {
        return wrapEntry(delegate().lastEntry());
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> lowerEntry(Object obj) {
        return wrapEntry(delegate().lowerEntry(obj));
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Object lowerKey(Object key) {
        return delegate().lowerKey(key);
    }

    @Override // java.util.NavigableMap
    public NavigableSet<Object> navigableKeySet() {
        return delegate().navigableKeySet();
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> pollFirstEntry() {
        // The delegate removes the entry before it is wrapped; an empty map yields null.
        return wrapEntry(delegate().pollFirstEntry());
    }

    @Override // java.util.NavigableMap
    @CheckForNull
    public Map.Entry<Object, Object> pollLastEntry() {
        return wrapEntry(delegate().pollLastEntry());
    }

    public final WrappedEntry wrapEntry(Map.Entry entry) {
        // Null passes through as null, which lets every @CheckForNull entry query above report
        // absence.
        if (entry == null) {
            return null;
        }
        EntryConverter entryConverter = this.entryConverter;
        Preconditions2.checkNotNull(entryConverter);
        Preconditions2.checkNotNull(entry);
        return new WrappedEntry(entry, entryConverter);
    }

    /**
     * Hands both arguments to ForwardingSortedMap; the methods here read fromMap and
     * entryConverter from that superclass.
     */
    public TransformingNavigableMap(Map map, EntryConverter entryConverter) {
        super(map, entryConverter);
    }
}
