/*
 * Presents the values of a filtered multimap as a Collection backed by it. Size, membership,
 * iteration and clear go through the multimap itself. Removals walk the unfiltered backing entries
 * and delete only those that pass the multimap's entry predicate and match by value.
 */
package org.sg.support;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ValuesView extends AbstractCollection {
  public final Multimap2 multimap;

  public ValuesView(Multimap2 multimap) {
    this.multimap = Preconditions2.checkNotNull(multimap);
  }

  @Override
  public int size() {
    return this.multimap.size();
  }

  @Override
  public boolean contains(@CheckForNull Object value) {
    // Casts the multimap to MapSource, so a Multimap2 that does not implement it throws
    // ClassCastException here.
    return ((MapSource) this.multimap).containsValue(value);
  }

  @Override
  public Iterator<Object> iterator() {
    Iterator iterator = this.multimap.entries().iterator();
    return new MapViewIterator(iterator, 1);
  }

  @Override
  public boolean remove(@CheckForNull Object value) {
    Multimap2 multimap = this.multimap;
    EntryPredicate entryPredicate = multimap.entryPredicate();
    Iterator<Map.Entry<Object, Object>> it =
        multimap.unfiltered().entries().iterator();
    // Stops at the first match, so a value stored under several keys keeps its other entries;
    // entries rejected by the predicate are skipped even when their value is equal.
    while (it.hasNext()) {
      Map.Entry<Object, Object> entry = it.next();
      if (entryPredicate.apply(entry)
          && ObjectUtil.equal(entry.getValue(), value)) {
        it.remove();
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean removeAll(Collection values) {
    Multimap2 multimap = this.multimap;
    // Deletes each backing entry that passes the predicate and whose value is in values.
    return IterableUtil.removeIf(multimap.unfiltered().entries(),
        PredicateUtil.and(multimap.entryPredicate(),
            PredicateUtil.compose(PredicateUtil.in(values), EntryPart.VALUE)));
  }

  @Override
  public boolean retainAll(Collection values) {
    Multimap2 multimap = this.multimap;
    // Same walk with the membership test negated, so an empty values argument removes every entry
    // that passes the predicate.
    return IterableUtil.removeIf(multimap.unfiltered().entries(),
        PredicateUtil.and(multimap.entryPredicate(), PredicateUtil.compose(
            PredicateUtil.not(PredicateUtil.in(values)), EntryPart.VALUE)));
  }

  @Override
  public void clear() {
    this.multimap.clear();
  }
}
