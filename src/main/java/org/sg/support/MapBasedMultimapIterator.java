/*
 * Iterates a multimap's key-to-collection entries while keeping its running total of values
 * correct on removal. next wraps each raw map entry through the multimap and remembers that
 * entry's value collection; remove uses it to delete the entry and subtract its values from the
 * shared total.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapBasedMultimapIterator implements Iterator {
    /**
     * Null before the first next() and after each remove(), which is the condition the state check
     * in remove tests.
     */
    public Collection currentValues;
    public final MapBasedMultimap multimap;
    public final Iterator entries;

    public MapBasedMultimapIterator(MapBasedMultimap mapBasedMultimap) {
        this.multimap = mapBasedMultimap;
        this.entries = mapBasedMultimap.map.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override // java.util.Iterator
    public Map.Entry<Object, Collection<Object>> next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        this.currentValues = (Collection) entry.getValue();
        return this.multimap.wrapEntry(entry);
    }

    @Override // java.util.Iterator
    public void remove() {
        Preconditions2.checkState(this.currentValues != null, "no calls to next() since the last call to remove()");
        this.entries.remove();
        MultimapSize multimapSize = this.multimap.totalSize;
        // The size is read before clear(); clearing first would subtract zero. For example,
        // removing a key with three values lowers the total by 3.
        multimapSize.totalSize -= this.currentValues.size();
        this.currentValues.clear();
        // Resetting to null makes a second remove() without an intervening next() fail the check.
        this.currentValues = null;
    }
}
