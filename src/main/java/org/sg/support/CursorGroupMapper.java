/*
 * Groups the rows of a database cursor into a caller-supplied map from the long in column 0 to a
 * set of KeyValuePair built from columns 1 and 2. The map is filled in place and apply returns
 * null, so callers read the result from their own map.
 */
package org.sg.support;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CursorGroupMapper implements DatabaseFunction {
    public final Map map;

    public CursorGroupMapper(Map map) {
        this.map = map;
    }

    public static DatabaseFunction create(Map map) {
        return new CursorGroupMapper(map);
    }

    // Collects the (column 1, column 2) pair of each row into the set stored under the row's id.
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        StoreConfig config = AppConstants.DEFAULT_CONFIG;
        // moveToNext advances from the current position, so a fresh cursor yields every row and an
        // empty one leaves the map untouched.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) this.map.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet();
                this.map.put(Long.valueOf(j), set);
            }
            set.add(new KeyValuePair(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
