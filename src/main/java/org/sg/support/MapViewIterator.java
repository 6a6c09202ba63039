/*
 * Iterator adapter over map entries that turns each entry into its key, its value or a new
 * EntryView, according to a mode fixed at construction, so one class backs all three views.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.Map;

public final class MapViewIterator extends AbstractTransformIterator {
    public final int mode;

    public MapViewIterator(Iterator iterator, int mode) {
        super(iterator);
        this.mode = mode;
    }

    // Mode 0 yields keys, mode 1 values, any other mode wrapped entries.
    @Override
    public final Object transform(Object item) {
        Object result;
        switch(this.mode) {
            case 0:
                // Every element from the wrapped iterator must be a Map.Entry; in any mode the
                // cast throws otherwise.
                Map.Entry keyEntry = (Map.Entry)item;
                result = keyEntry.getKey();
                break;
            case 1:
                Map.Entry valueEntry = (Map.Entry)item;
                result = valueEntry.getValue();
                break;
            default:
                Map.Entry entry = (Map.Entry)item;
                // A new EntryView is allocated for each element and is never reused.
                result = new EntryView(entry);
        }

        return result;
    }
}
