/*
 * List view backed by an empty list, in which every insertion fails with an
 * IllegalArgumentException naming the stored key.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Collections;

public final class PredicateKeyList extends ForwardingListBase {
   public final Object key;

   @Override
   public final Object delegate() {
      return Collections.EMPTY_LIST;
   }

   @Override
   public boolean add(Object object) {
      // Goes through the indexed form at position 0, which always throws, so the true return is
      // never reached.
      add(0, object);
      return true;
   }

   @Override
   public boolean addAll(Collection<Object> elements) {
      addAll(0, elements);
      return true;
   }

   @Override
   public final Collection emptyView() {
      return Collections.EMPTY_LIST;
   }

   @Override
   public void add(int index, Object element) {
      Preconditions2.checkPositionIndex(index, 0);
      throw new IllegalArgumentException("Key does not satisfy predicate: " + this.key);
   }

   @Override
   public boolean addAll(int index, Collection<Object> elements) {
      // The null and index checks run before the key exception, so a null collection or bad index
      // fails on those checks first.
      Preconditions2.checkNotNull(elements);
      Preconditions2.checkPositionIndex(index, 0);
      throw new IllegalArgumentException("Key does not satisfy predicate: " + this.key);
   }

   public PredicateKeyList(Object object) {
      super();
      this.key = object;
   }
}
