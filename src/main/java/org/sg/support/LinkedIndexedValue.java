/*
 * Extends IndexedValue2 with a fixed reference to a following IndexedValue2, which getNext
 * returns, so instances can form a chain.
 */
package org.sg.support;

public final class LinkedIndexedValue extends IndexedValue2 {
    public final IndexedValue2 next;

    @Override
    public IndexedValue2 getNext() {
        return this.next;
    }

    public LinkedIndexedValue(Object obj, int i, IndexedValue2 IndexedValue2) {
        super(obj, i);
        this.next = IndexedValue2;
    }
}
