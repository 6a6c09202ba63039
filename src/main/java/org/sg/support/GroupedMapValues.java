/*
 * Value collection of a GroupedMapView whose removals write through to the owner's source
 * multimap. remove walks the source's key-to-collection map and filters each group with
 * ValueForKeyPredicate. removeAll and retainAll instead hand a composed entry predicate to the
 * owner's removeMatching.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class GroupedMapValues extends MapValuesCollection {
    public final GroupedMapView mapView;

    public GroupedMapValues(GroupedMapView mapView) {
        super(mapView);
        this.mapView = mapView;
    }

    // Removes the first key whose filtered values equal the given collection.
    @Override
    public boolean remove(@CheckForNull Object obj) {
        // Every value here is a collection, so other argument types return false.
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            GroupedMapView mapView = this.mapView;
            Iterator<Map.Entry<Object, Collection<Object>>> it = mapView.owner.source.asMap().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Object, Collection<Object>> next = it.next();
                Object key = next.getKey();
                Collection filtered = FilteredCollections.filter(next.getValue(), new ValueForKeyPredicate(mapView.owner, key));
                // An empty filtered group never matches, even an empty argument. For example, a
                // group of 3 values where 2 pass the filter and equal the argument has sizes 2 and
                // 3, so the filtered collection is cleared rather than the key removed.
                if (!filtered.isEmpty() && collection.equals(filtered)) {
                    if (filtered.size() == next.getValue().size()) {
                        it.remove();
                    } else {
                        filtered.clear();
                    }
                    // Only the first matching key is affected; later groups with equal values
                    // remain.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // Removes every entry whose value, read through EntryField.VALUE, is contained in the
        // argument.
        return this.mapView.owner.removeMatching(PredicateOps.compose(PredicateOps.in(collection), EntryField.VALUE));
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // The negated membership removes entries whose value is absent from the argument, keeping
        // only those present.
        return this.mapView.owner.removeMatching(PredicateOps.compose(PredicateOps.not(PredicateOps.in(collection)), EntryField.VALUE));
    }
}
