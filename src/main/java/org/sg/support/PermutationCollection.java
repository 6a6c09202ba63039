/*
 * Collection view of every ordering of a fixed list, produced lazily by PermutationIterator rather
 * than stored. contains checks a List with ListComparisons.isPermutation, and size is the
 * factorial of the element count.
 */
package org.sg.support;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;

public final class PermutationCollection extends AbstractCollection {
    public final FixedList elements;

    public PermutationCollection(FixedList elements) {
        this.elements = elements;
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        if (obj instanceof List) {
            return ListComparisons.isPermutation(this.elements, (List) obj);
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Fixed to false, since even a list of zero elements has one ordering.
        return false;
    }

    @Override
    public Iterator<List<Object>> iterator() {
        return new PermutationIterator(this.elements);
    }

    @Override
    public int size() {
        // Three elements give 3! = 6 orderings.
        return IntArithmetic.factorial(this.elements.size());
    }

    @Override
    public String toString() {
        return "permutations(" + this.elements + ")";
    }
}
