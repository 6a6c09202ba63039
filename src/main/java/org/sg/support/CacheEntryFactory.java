/*
 * Factory contract for a segmented cache: creates segments and chained entries (next may be null),
 * sets entry values, copies entries, and reports key and value reference strength.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public interface CacheEntryFactory {
    MapEntry newEntry(CacheSegment segment, Object key, int hash, @CheckForNull MapEntry next);

    CacheSegment newSegment(CacheConfig map, int initialCapacity);

    void setValue(CacheSegment segment, MapEntry entry, Object value);

    MapEntry copy(CacheSegment segment, MapEntry entry, @CheckForNull MapEntry newNext);

    ReferenceStrength keyStrength();

    ReferenceStrength valueStrength();
}
