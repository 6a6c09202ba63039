/*
 * Presents two fixed values followed by an array's contents as one read-only list; the array is
 * held by reference, so later writes to it show through.
 */
package org.sg.support;

import java.util.AbstractList;

import javax.annotation.CheckForNull;

/** A list view of two leading values followed by the elements of an array. */
public final class LeadingValuesList extends AbstractList {

    public final Object[] elements;
    public final Object first;
    public final Object second;

    public LeadingValuesList(Object first, Object second, Object[] elements) {
        this.elements = elements;
        this.first = first;
        this.second = second;
    }

    @Override
    @CheckForNull public Object get(int index) {
        switch (index) {
            case 0:
                return first;
            case 1:
                return second;
            default:
                // Indexes past the leading pair shift down by two, so index 3 reads elements[1].
                return elements[index-2];
        }
    }

    @Override
    public int size() {
        // An empty array still yields size 2.
        return 2+elements.length;
    }

}
