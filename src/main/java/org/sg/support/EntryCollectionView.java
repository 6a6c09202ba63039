/*
 * Collection view over a snapshot collection whose iterator wraps the snapshot's iterator in
 * EntryIterator2 so that it yields map entries. delegate and getCollection both return the same
 * wrapped collection.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class EntryCollectionView extends ForwardingCollection {

  public final Collection collection;

  public EntryCollectionView(Collection latestSnapshot) {
    this.collection = latestSnapshot;
  }

  @Override
  public Iterator<Map.Entry<Object, Object>> iterator() {
    Iterator snapshotEntries = collection.iterator();
    return new EntryIterator2(snapshotEntries);
  }

  @Override
  public final Object delegate() {
    return collection;
  }

  @Override
  public final Collection getCollection() {
    return collection;
  }

  @Override
  public <T> T[] toArray(T[] array) {
    return (T[]) ArrayUtils.toArrayImpl(this, array);
  }

  /**
   * Allocates an array with size() slots and fills it through the typed overload, which hands the
   * work to ArrayUtils.toArrayImpl.
   */
  @Override
  public Object[] toArray() {
    return toArray(new Object[size()]);
  }
}
