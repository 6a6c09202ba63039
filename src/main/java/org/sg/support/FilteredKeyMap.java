/*
 * Map view that hides keys rejected by keyPredicate, while entry views use the entryPredicate
 * inherited from FilteredMapBase. containsKey and the key set consult keyPredicate over the
 * unfiltered map.
 */
package org.sg.support;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class FilteredKeyMap extends FilteredMapBase {
    public final Condition keyPredicate;

    public FilteredKeyMap(Map map, Condition keyCondition, Condition entryCondition) {
        super(map, entryCondition);
        this.keyPredicate = keyCondition;
    }

    @Override
    public boolean containsKey(@CheckForNull Object obj) {
        // The backing lookup runs first, so the predicate only sees keys actually present.
        return this.unfiltered.containsKey(obj) && this.keyPredicate.apply(obj);
    }

    @Override
    public final Set createKeySet() {
        return SetViews.filter(this.unfiltered.keySet(), this.keyPredicate);
    }

    @Override
    public final Set createEntrySet() {
        return SetViews.filter(this.unfiltered.entrySet(), this.entryPredicate);
    }
}
