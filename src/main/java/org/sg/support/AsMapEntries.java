/*
 * Entry-set view over a FilteredMultimapAsMap whose bulk removals write through to the underlying
 * multimap by passing a membership predicate built from the given collection to removeEntriesIf.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AsMapEntries extends MapEntrySet {

    public final FilteredMultimapAsMap backingMultimap;

    public AsMapEntries(FilteredMultimapAsMap backingMultimap) {
        this.backingMultimap = backingMultimap;
    }

    @Override
    public Iterator<Map.Entry<Object, Collection<Object>>> iterator() {
        return new AsMapEntryIterator(this);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return backingMultimap.multimap.removeEntriesIf(Predicates.in(c));
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return backingMultimap.multimap.removeEntriesIf(Predicates.not(Predicates.in(c)));
    }

    @Override
    public int size() {
        // Size is counted by walking the iterator, so each call takes time linear in the number of
        // entries.
        return Iterators.size(iterator());
    }

    @Override
    public final Map map() {
        return backingMultimap;
    }
}
