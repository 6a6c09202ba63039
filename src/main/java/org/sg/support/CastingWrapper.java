/*
 * Cache segment subclass whose entries can be cast to TypedMapEntry and which returns itself as
 * its own CacheSegment view.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public final class CastingWrapper extends CacheSegment {

  @CheckForNull
  public MapEntry castForTesting(@CheckForNull MapEntry entry) {
    return castForTestingTyped(entry);
  }

  @CheckForNull
  public TypedMapEntry castForTestingTyped(@CheckForNull MapEntry entry) {
    // The cast passes null through, but throws ClassCastException for any entry that isn't a
    // TypedMapEntry.
    return (TypedMapEntry) entry;
  }

  public CastingWrapper(SegmentedMap map, int capacity) {
    super(map, capacity);
  }

  @Override
  public final CacheSegment asCacheSegment() {
    return this;
  }
}
