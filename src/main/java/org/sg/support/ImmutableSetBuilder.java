package org.sg.support;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/**
 * A builder for creating immutable set instances.
 *
 * Elements appear in the resulting set in the same order they were originally added.
 *
 */

public class ImmutableSetBuilder extends ArrayBasedBuilder {
  /**
   * Creates a new builder.
   */
  public ImmutableSetBuilder() {
    super(4);
  }

  public ImmutableSetBuilder(int capacity) {
    super(capacity);
  }

  /**
   * Open-addressing hash table used to skip duplicates while adding; null once it is no longer
   * maintained.
   */
  public Object[] table;
  /** Sum of the hash codes of the elements stored in {@code table}. */
  public int hashSum;

  @Override
  public ImmutableSetBuilder add(Object element) {
    Preconditions.checkNotNull(element);
    // The table is used only while chooseTableSize(size) still fits its length. Once it does not,
    // the table is dropped for good, and later adds append without removing duplicates. build()
    // then removes them.
    if (table != null && ImmutableSet.chooseTableSize(size) <= table.length) {
      addTable(element);
      return this;
    }
    table = null;
    super.add(element);
    return this;
  }

  @Override
  public ImmutableSetBuilder add(Object... elements) {
    // Without a table, elements go to the superclass in bulk, with no duplicate check.
    if (table != null) {
      for (Object e : elements) {
        add(e);
      }
      return this;
    }
    super.add(elements);
    return this;
  }

  @Override
  public ImmutableSetBuilder addAll(Iterable<Object> elements) {
    Preconditions.checkNotNull(elements);
    if (table != null) {
      for (Object e : elements) {
        add(e);
      }
      return this;
    }
    super.addAll(elements);
    return this;
  }

  @Override
  public ImmutableSetBuilder addAll(Iterator<Object> elements) {
    Preconditions.checkNotNull(elements);
    while (elements.hasNext()) {
      add(elements.next());
    }
    return this;
  }

  /**
   * Returns a newly-created {@code ImmutableSet} based on the contents of the {@code
   * ImmutableSetBuilder}.
   */
  @Override
  public ImmutableSet build() {
    Object result;
    switch (size) {
      case 0:
        return ImmutableSet.of();
      case 1:
        Object onlyElement = contents[0];
        Objects.requireNonNull(onlyElement);
        return ImmutableSet.of(onlyElement);
      default:
        // The table is reused only if its length is exactly the size build would choose. Otherwise
        // construct() removes duplicates, and size is reset to the count that remains.
        if (table != null && ImmutableSet.chooseTableSize(size) == table.length) {
          // Contents are trimmed when less than three quarters full. For example, with length 16
          // the limit is 8 + 4 = 12, so size 10 is copied and size 12 shares the array.
          Object[] elements =
              size < (contents.length >> 1) + (contents.length >> 2)
                  ? Arrays.copyOf(contents, size)
                  : contents;
          result =
              new RegularImmutableSet(
                  elements,
                  table,
                  hashSum,
                  /* mask= */ table.length - 1,
                  size);
        } else {
          result = ImmutableSet.construct(size, contents);
          size = ((ImmutableSet) result).size();
        }
    }
    // Set after building because the result may share contents and table.
    forceCopy = true;
    table = null;
    return (ImmutableSet) result;
  }


  private ImmutableSetBuilder addTable(Object element) {
    Objects.requireNonNull(table);
    int mask = table.length - 1;
    int hash = element.hashCode();
    // Linear probing from the spread hash, wrapping through mask. This needs a power-of-two table
    // length. A duplicate returns without changing hashSum or contents.
    for (int i = Hashing.spread(hash); ; i++) {
      i &= mask;
      Object value = table[i];
      if (value == null) {
        table[i] = element;
        hashSum += hash;
        super.add(element);
        return this;
      } else if (value.equals(element)) {
        return this;
      }
    }
  }
}
