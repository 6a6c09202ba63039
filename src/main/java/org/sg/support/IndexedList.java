/*
 * List contract with random access plus mutability control, letting callers query it, make it
 * immutable, or copy it with a given capacity.
 */
package org.sg.support;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    boolean isModifiable();

    void makeImmutable();

    IndexedList mutableCopyWithCapacity(int capacity);
}
