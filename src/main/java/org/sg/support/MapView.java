package org.sg.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A set view whose delegate, entry set and values all return the one owner.entries object, so
 * edits made through any of them reach the owner.
 */
public final class MapView extends ForwardingSetBase {
    public final EntryHolder owner;


    public MapView(EntryHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object 
    delegate() {
        return this.owner.entries;
    }

    @Override
    public final Set entrySet() {
        return this.owner.entries;
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        final MapView this_ = MapView.this;
        final Iterator back = this.owner.entries.iterator();
        return new EntryIterator(this_, back, 1);
    }

    @Override
    public final Collection values() {
        return this.owner.entries;
    }
}
