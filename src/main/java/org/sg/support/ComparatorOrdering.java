/*
 * Wraps any Comparator as an Ordering. compare, equals, hashCode and toString all forward to the
 * wrapped comparator, so two instances holding equal comparators sort, compare equal and hash
 * alike.
 */
package org.sg.support;

import java.io.Serializable;
import java.util.Comparator;

import javax.annotation.CheckForNull;

public final class ComparatorOrdering extends Ordering implements Serializable {
  private static final long serialVersionUID = 0;
  final Comparator<Object> comparator;

  public ComparatorOrdering(Comparator comparator) {
    super(0);
    this.comparator = Preconditions.checkNotNull(comparator);
  }

  @Override
  public int compare(Object a, Object b) {
    return comparator.compare(a, b);
  }


  @Override
  public boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ComparatorOrdering) {
      ComparatorOrdering that = (ComparatorOrdering) object;
      // Equality looks only at the wrapped comparators, which keeps it consistent with hashCode,
      // since hashCode also uses nothing else.
      return this.comparator.equals(that.comparator);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return comparator.hashCode();
  }

  @Override
  public String toString() {
    return comparator.toString();
  }
}
