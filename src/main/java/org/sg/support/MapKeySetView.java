/*
 * Key-set view over a FilteredMap whose changes are written through to the map's unfiltered
 * backing map, using its filter for bulk operations.
 */
package org.sg.support;

import java.util.Collection;

import javax.annotation.CheckForNull;

public class MapKeySetView extends KeySetBase {
   public final FilteredMap backingMap;

   public MapKeySetView(FilteredMap backingMap) {
      super(backingMap);
      this.backingMap = backingMap;
   }

   /**
    * Both toArray forms copy whatever the iterator yields into a new list first.
    */
   public Object[] toArray() {
      return ListUtils.newArrayList(this.iterator()).toArray();
   }

   public <T> T[] toArray(T[] array) {
      return ListUtils.newArrayList(this.iterator()).toArray(array);
   }

   public boolean remove(@CheckForNull Object o) {
      AbstractFilteredMap map = this.backingMap;
      if (map.containsKey(o)) {
         // Removal goes to the unfiltered map, but only after the filtered map reports the key.
         map.unfiltered.remove(o);
         return true;
      } else {
         return false;
      }
   }

   public boolean removeAll(Collection<?> c) {
      AbstractFilteredMap map = this.backingMap;
      // Bulk removal and retention hand the unfiltered map, its filter and the collection to
      // FilteredMap helpers.
      return FilteredMap.removeAllKeys(map.unfiltered, map.filter, c);
   }

   public boolean retainAll(Collection<?> c) {
      AbstractFilteredMap map = this.backingMap;
      return FilteredMap.retainAllKeys(map.unfiltered, map.filter, c);
   }
}
