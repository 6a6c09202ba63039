/*
 * Wraps a list multimap so that each get, removeAll and replaceValues call holds the shared mutex.
 * get returns its list wrapped by Synchronized.list with that same mutex, while removeAll and
 * replaceValues return the delegate's list unwrapped.
 */
package org.sg.support;

import java.util.List;

import javax.annotation.CheckForNull;

public final class SynchronizedListMultimap extends ForwardingMultimap implements ListMultimap {
    private static final long serialVersionUID = 0;

    @Override
    public List<Object> get(Object key) {
        synchronized (mutex) {
            return Synchronized.list(((ListMultimap) delegate).get(key), mutex);
        }
    }

    @Override
    public List<Object> removeAll(@CheckForNull Object key) {
        synchronized (mutex) {
            return ((ListMultimap) delegate).removeAll(key);
        }
    }

    @Override
    public List<Object> replaceValues(Object key, Iterable<Object> values) {
        synchronized (mutex) {
            return ((ListMultimap) delegate).replaceValues(key, values);
        }
    }

    /**
     * The delegate must be a ListMultimap; each method casts it, so another type fails with
     * ClassCastException on the first call.
     */
    public SynchronizedListMultimap(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public final Multimap getDelegate() {
        return ((ListMultimap) delegate);
    }
}
