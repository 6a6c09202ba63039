/*
 * Presents each value of a BaseMap as a one-element ImmutableSet under the same key. Key lookups,
 * the key set, size, hash code and the two flags go straight to the backing map, while entry
 * iteration wraps the backing entry iterator in an EntryIterator.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public final class SingletonSetValuesMap extends ForwardingMap {
    final BaseMap baseMap;

    @Override
    @CheckForNull
    public ImmutableSet get(@CheckForNull Object obj) {
        // A null from the backing map gives null rather than an empty set; a stored value 5 comes
        // back as the set [5].
        Object value = this.baseMap.get(obj);
        if (value == null) {
            return null;
        }
        return ImmutableSet.of(value);
    }

    public SingletonSetValuesMap(BaseMap baseMap) {
        this.baseMap = baseMap;
    }

    @Override
    public boolean containsKey(@CheckForNull Object obj) {
        return this.baseMap.containsKey(obj);
    }

    @Override
    public final Iterator2 entryIterator() {
        Iterator2 it = this.baseMap.entrySet().iterator();
        return new EntryIterator(it);
    }

    @Override
    public final ImmutableSet createKeySet() {
        return this.baseMap.keySet();
    }

    @Override
    public int hashCode() {
        return this.baseMap.hashCode();
    }

    @Override
    public int size() {
        return this.baseMap.size();
    }

    @Override
    public final boolean isHashCodeFast() {
        return this.baseMap.isHashCodeFast();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final boolean isPartialView() {
        return this.baseMap.isPartialView();
    }
}
