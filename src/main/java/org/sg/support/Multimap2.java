/*
 * Declares a multimap type that re-declares the Multimap operations and adds two accessors:
 * entryPredicate, returning an EntryPredicate, and unfiltered, returning another Multimap.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public interface Multimap2 extends Multimap {
    @Override // org.sg.support.Multimap
    Map asMap();

    @Override // org.sg.support.Multimap
    void clear();

    /**
     * Queries and removals mark their arguments CheckForNull, so callers may pass null keys or
     * values there. put, get, putAll and replaceValues leave theirs unannotated.
     */
    @Override // org.sg.support.Multimap
    boolean containsEntry(@CheckForNull Object obj, @CheckForNull Object obj2);

    @Override // org.sg.support.Multimap
    boolean containsKey(@CheckForNull Object obj);

    @Override // org.sg.support.Multimap
    boolean containsValue(@CheckForNull Object obj);

    @Override // org.sg.support.Multimap
    Collection entries();

    /**
     * Not part of Multimap, so only code holding a Multimap2 can reach the predicate.
     */
    EntryPredicate entryPredicate();

    @Override // org.sg.support.Multimap
    Collection get(Object obj);

    @Override // org.sg.support.Multimap
    boolean isEmpty();

    @Override // org.sg.support.Multimap
    Set keySet();

    @Override // org.sg.support.Multimap
    Multiset keys();

    @Override // org.sg.support.Multimap
    boolean put(Object obj, Object obj2);

    @Override // org.sg.support.Multimap
    boolean putAll(Object obj, Iterable iterable);

    @Override // org.sg.support.Multimap
    boolean putAll(Multimap multimap);

    @Override // org.sg.support.Multimap
    boolean remove(@CheckForNull Object obj, @CheckForNull Object obj2);

    @Override // org.sg.support.Multimap
    Collection removeAll(@CheckForNull Object obj);

    @Override // org.sg.support.Multimap
    Collection replaceValues(Object obj, Iterable iterable);

    @Override // org.sg.support.Multimap
    int size();

    /**
     * Returns a plain Multimap rather than a Multimap2.
     */
    Multimap unfiltered();

    @Override // org.sg.support.Multimap
    Collection values();
}
