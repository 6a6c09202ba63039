/*
 * Singleton comparator ordering long arrays element by element, with the first differing pair
 * decided by LongUnsignedCompare.compare.
 */
package org.sg.support;

import java.util.Comparator;

public enum UnsignedLongComparator implements Comparator {
   INSTANCE;

   @Override
   public int compare(Object left, Object right) {
      return compare((long[]) left, (long[]) right);
   }

   public int compare(long[] left, long[] right) {
      int minLen = Math.min(left.length, right.length);

      for (int i = 0; i < minLen; ++i) {
         long result = left[i];
         long rightElement = right[i];
         if (result != rightElement) {
            return LongUnsignedCompare.compare(result, rightElement);
         }
      }

      // Equal up to the shorter length: the shorter array sorts first, e.g. {1,2} against {1,2,3}
      // gives 2 - 3 = -1.
      return left.length - right.length;
   }

   public String toString() {
      return "UnsignedLongs.lexicographicalComparator()";
   }
}
