/*
 * Narrows Multimap so that get, removeAll, replaceValues and entries return a Set, describing a
 * multimap whose values under each key form a set. The key and value parameters of lookup and
 * removal methods are marked CheckForNull, so those methods accept null arguments.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public interface SetMultimap extends Multimap {
    @Override
        Set<Object> get(Object key);

    @Override
        Set<Object> removeAll(@CheckForNull Object key);

    @Override
        Set<Object> replaceValues(Object key, Iterable<Object> values);

    @Override
        Set<Map.Entry<Object, Object>> entries();

    /**
     * Unlike the other per-key results, asMap still exposes each key's values as a Collection
     * rather than a Set.
     */
    @Override
        Map<Object, Collection<Object>> asMap();

    /**
     * equals is redeclared here alongside the Set-typed accessors, with a nullable argument.
     */
    @Override
        boolean equals(@CheckForNull Object obj);

    @Override
    boolean put(Object obj, Object obj2);

    @Override
    boolean putAll(Object obj, Iterable values);

    @Override
    boolean putAll(Multimap multimap);

    @Override
    boolean remove(@CheckForNull Object key, @CheckForNull Object value);

    @Override
    boolean containsKey(@CheckForNull Object key);

    @Override
    boolean containsValue(@CheckForNull Object value);

    @Override
    boolean containsEntry(@CheckForNull Object key, @CheckForNull Object value);

    @Override
    void clear();

    @Override
    int size();

    @Override
    Set keySet();

    @Override
    Collection values();

    @Override
    boolean isEmpty();

    @Override
    Multiset keys();
}
