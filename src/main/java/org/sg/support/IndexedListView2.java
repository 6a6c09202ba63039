/*
 * Walks an ItemList by index from the given offset; the list size is read once, at construction.
 */
package org.sg.support;

public final class IndexedListView2 extends AbstractIndexedIterator {
    public final ItemList items;

    public IndexedListView2(ItemList items, int offset) {
        super(items.size(), offset);
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items.get(index);
    }
}
