/*
 * Deletes rows of the "events" table whose timestamp_ms is below the stored cutoff and returns the
 * deleted-row count from SQLiteDatabase.delete.
 */
package org.sg.support;

import android.database.sqlite.SQLiteDatabase;

public final class EventPruner implements DatabaseFunction {
    public final long timestampMs;

    public EventPruner(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public static DatabaseFunction create(long timestampMs) {
        return new EventPruner(timestampMs);
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventEncoding encoding = AppConstants.DEFAULT_ENCODING;
        // Strict less-than: with a cutoff of 1000 a row at 999 is removed and a row at 1000 stays.
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(this.timestampMs)});
    }
}
