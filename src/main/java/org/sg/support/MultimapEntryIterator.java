/*
 * Walks the owner's backing map and presents each key with its value list as an immutable entry,
 * wrapped in aj when the list supports random access and in ej otherwise. next remembers the
 * current collection so remove can drop the entry from the map and clear that collection. remove
 * is accepted once per call to next.
 */
package org.sg.support;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;

public final class MultimapEntryIterator implements Iterator {
    public Collection currentValues;
    public final Iterator entryIterator;
    public final xi owner;

    public MultimapEntryIterator(xi owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.entryIterator = owner.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        // Kept so remove can clear the collection belonging to the entry just returned.
        this.currentValues = (Collection) entry.getValue();
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        ui multimap = (ui) this.owner.multimap;
        // Values are expected to be lists; a value that is not a List fails this cast with
        // ClassCastException.
        List list = (List) collection;
        return new AbstractMap.SimpleImmutableEntry(key, list instanceof RandomAccess ? new aj(multimap, key, list, null) : new ej(multimap, key, list, null));
    }

    @Override
    public final void remove() {
        // currentValues is null before the first next and after each remove, so this check rejects
        // a second remove without an intervening next.
        ph.zzl(this.currentValues != null, "no calls to next() since the last call to remove()");
        this.entryIterator.remove();
        this.owner.multimap.getClass();
        Collection collection = this.currentValues;
        collection.size();
        // Clearing empties the removed collection itself, so any other reference to it sees no
        // values afterwards.
        collection.clear();
        this.currentValues = null;
    }
}
