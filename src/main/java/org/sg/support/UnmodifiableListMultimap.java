/*
 * Read-only list-multimap view over a wrapped multimap: lookups return unmodifiable lists, and
 * removeAll and replaceValues always throw UnsupportedOperationException.
 */
package org.sg.support;

import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;

public final class UnmodifiableListMultimap extends DelegatingMultimap implements ListMultimap {
    private static final long serialVersionUID = 0;

    public UnmodifiableListMultimap(BaseMultimap delegate) {
        super(delegate);
    }

    @Override
    public ListMultimap delegate() {
        // The constructor accepts any BaseMultimap, so a delegate that is not a ListMultimap fails
        // here with ClassCastException.
        return (ListMultimap) delegate;
    }

    @Override
    public List<Object> get(Object key) {
        return Collections.unmodifiableList(delegate().get(key));
    }

    @Override
    public List<Object> removeAll(@CheckForNull Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Object> replaceValues(Object key, Iterable<Object> values) {
        throw new UnsupportedOperationException();
    }
}
