/*
 * Exposes a map source's entries as an Iterable, returning whatever entry iterator the source
 * supplies on each iterator() call.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterable extends IterableBase {
  public final MapSource source;

  public MapEntryIterable(MapSource source) {
    this.source = source;
  }

  @Override
  public Iterator<Map.Entry<Object, Object>> iterator() {
    return source.entryIterator();
  }
}
