/*
 * List view over a RankedList; get picks by viewType: 0 gives an element, 1 a new IndexedEntry,
 * and any other value a key.
 */
package org.sg.support;

public final class IndexedListView extends AbstractIndexedList {
    public final int viewType;
    public final RankedList source;

    public IndexedListView(RankedList elements, int viewType) {
        super(elements);
        this.viewType = viewType;
        this.source = elements;
    }

    @Override
    public final Object get(int index) {
        switch (viewType) {
            case 0:
                // In case 0 and the default branch, an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                return source.elementArray()[index];
            case 1:
                return new IndexedEntry(source, index);
            default:
                return source.keyArray()[index];
        }
    }
}
