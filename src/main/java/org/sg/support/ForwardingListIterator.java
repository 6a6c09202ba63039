/*
 * Read-only ListIterator adapter: backward movement and index queries go to the backing iterator,
 * elements from previous pass through transform, and add and set throw
 * UnsupportedOperationException.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ForwardingListIterator extends AbstractTransformIterator implements ListIterator {

     @Override
   public void add(Object e) {
       throw new UnsupportedOperationException();
   }

     @Override
   public final boolean hasPrevious() {
       return ((ListIterator) this.backingIterator).hasPrevious();
   }

     @Override
   public final int nextIndex() {
       return ((ListIterator) this.backingIterator).nextIndex();
   }

     @Override
   public final Object previous() {
       return this.transform(
           ((ListIterator) this.backingIterator).previous()
       );
   }

     @Override
   public final int previousIndex() {
       return ((ListIterator) this.backingIterator).previousIndex();
   }

     @Override
   public void set(Object e) {
       throw new UnsupportedOperationException();
   }

    /**
     * The backing iterator must be a ListIterator, because the list methods cast it and would
     * otherwise throw ClassCastException.
     */
    public ForwardingListIterator(Iterator backingIterator) {
       super(backingIterator);
   }
}
