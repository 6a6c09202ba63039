/*
 * Base for map entries that hold a fixed key and its precomputed hash, leaving the value to
 * subclasses. By default an entry reports no chained successor.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public abstract class AbstractMapEntry implements MapEntry {
  public final Object key;
  public final int hash;

  public AbstractMapEntry(Object key, int hash) {
    this.key = key;
    this.hash = hash;
  }

  @Override
  public final int getHash() {
    return hash;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  @CheckForNull
  public MapEntry getNext() {
    // Returning null makes each entry the end of its own chain unless a subclass overrides
    // getNext.
    return null;
  }

  @Override
  public abstract Object getValue();
}
