/*
 * Wraps a NavigableSet so that each lookup, poll and range view creation runs while holding a
 * shared mutex. Range views and the descending view are wrapped again with that same mutex, so one
 * lock guards the parent and all its views. The three delegate accessors each return the one
 * wrapped set, cast to NavigableSet.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class SynchronizedNavigableSet extends SynchronizedSortedSet implements NavigableSet {
   /**
    * Built on first call to descendingSet and reused after that; being transient, it is null again
    * after deserialization and gets rebuilt on demand.
    */
   public transient SynchronizedNavigableSet descendingView;
   private static final long serialVersionUID = 0L;

   public SynchronizedNavigableSet(Object delegate, @CheckForNull Object mutex) {
      super(delegate, mutex);
   }

   @Override
   public final SortedSet delegate() {
      // The cast throws ClassCastException if the wrapped object is not a NavigableSet.
      return (NavigableSet)super.delegate();
   }

   @CheckForNull
   public Object ceiling(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)super.delegate()).ceiling(e);
      }
   }

   public Iterator descendingIterator() {
      return ((NavigableSet)super.delegate()).descendingIterator();
   }

   public NavigableSet descendingSet() {
      synchronized(this.mutex) {
         // The check and the create both happen inside the lock, so concurrent callers share one
         // cached view.
         SynchronizedNavigableSet result = this.descendingView;
         if (result == null) {
            SynchronizedNavigableSet created = new SynchronizedNavigableSet(((NavigableSet)super.delegate()).descendingSet(), this.mutex);
            result = created;
            this.descendingView = created;
         }

         return result;
      }
   }

   @CheckForNull
   public Object floor(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)super.delegate()).floor(e);
      }
   }

   public NavigableSet headSet(Object toElement, boolean inclusive) {
      synchronized(this.mutex) {
         // A new wrapper is made on each call with no caching, but it is bound to this set's
         // mutex.
         return new SynchronizedNavigableSet(((NavigableSet)super.delegate()).headSet(toElement, inclusive), this.mutex);
      }
   }

   @CheckForNull
   public Object higher(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)super.delegate()).higher(e);
      }
   }

   @CheckForNull
   public Object lower(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)super.delegate()).lower(e);
      }
   }

   @CheckForNull
   public Object pollFirst() {
      synchronized(this.mutex) {
         // This call removes as well as returns, so the lock guards a structural change; an empty
         // set gives null.
         return ((NavigableSet)super.delegate()).pollFirst();
      }
   }

   @CheckForNull
   public Object pollLast() {
      synchronized(this.mutex) {
         return ((NavigableSet)super.delegate()).pollLast();
      }
   }

   public NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      synchronized(this.mutex) {
         return new SynchronizedNavigableSet(((NavigableSet)super.delegate()).subSet(fromElement, fromInclusive, toElement, toInclusive), this.mutex);
      }
   }

   public NavigableSet tailSet(Object fromElement, boolean inclusive) {
      synchronized(this.mutex) {
         return new SynchronizedNavigableSet(((NavigableSet)super.delegate()).tailSet(fromElement, inclusive), this.mutex);
      }
   }

   public SortedSet headSet(Object toElement) {
      // The upper bound is exclusive, as in SortedSet: headSet(5) over {3,5,7} yields {3}.
      return this.headSet(toElement, false);
   }

   public SortedSet subSet(Object fromElement, Object toElement) {
      // The start is inclusive and the end exclusive: subSet(3,7) over {3,5,7} yields {3,5}.
      return this.subSet(fromElement, true, toElement, false);
   }

   public SortedSet tailSet(Object fromElement) {
      // The lower bound is inclusive: tailSet(5) over {3,5,7} yields {5,7}.
      return this.tailSet(fromElement, true);
   }

   @Override
   public final Set setDelegate() {
      return (NavigableSet)super.delegate();
   }

   @Override
   public final Collection collectionDelegate() {
      return (NavigableSet)super.delegate();
   }
}
