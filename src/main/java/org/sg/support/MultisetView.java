/*
 * Collection view whose operations forward to a delegate reached by casting this to
 * MultisetDelegate. Every concrete subclass must therefore also be a MultisetDelegate, or each
 * call throws ClassCastException; iteration is left to subclasses.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public abstract class MultisetView extends AbstractCollectionView {


        @Override
        public boolean remove(@CheckForNull Object o) {
          // Passing Integer.MAX_VALUE as the count asks the delegate to remove the element with no
          // limit; the result is true when the returned number is positive.
          return ((MultisetDelegate) this).delegate.remove(o, Integer.MAX_VALUE) > 0;
        }

        @Override
        public void clear() {
          ((MultisetDelegate) this).delegate.clear();
        }

        @Override
        public boolean contains(@CheckForNull Object o) {
          return ((MultisetDelegate) this).delegate.contains(o);
        }

        @Override
        public boolean containsAll(Collection<?> c) {
          return ((MultisetDelegate) this).delegate.containsAll(c);
        }

        @Override
        public boolean isEmpty() {
          return ((MultisetDelegate) this).delegate.isEmpty();
        }

        @Override
        public abstract Iterator<Object> iterator();

        @Override
        public int size() {
          // The size comes from the delegate's entry set rather than from the delegate's own size.
          return ((MultisetDelegate) this).delegate.entrySet().size();
        }
}
