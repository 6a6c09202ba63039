/*
 * Checks, as a database callback, whether any row in the events table belongs to the given context
 * key. It first resolves the key to a context id and then runs an existence query, mapping the
 * resulting cursor to a Boolean.
 */
package org.sg.support;

import android.database.sqlite.SQLiteDatabase;

public final class ContextEventChecker implements DatabaseFunction {
    public final AppConstants repository;
    public final ContextKey contextKey;

    public ContextEventChecker(AppConstants repository, ContextKey contextKey) {
        this.repository = repository;
        this.contextKey = contextKey;
    }

    public static DatabaseFunction lambdaFactory$(AppConstants repository, ContextKey contextKey) {
        return new ContextEventChecker(repository, contextKey);
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        DatabaseHolder databaseHolder = AppConstants.databaseHolder;
        AppConstants repository = this.repository;
        // getClass() throws NullPointerException here if the repository is null, before any lookup
        // runs.
        repository.getClass();
        Long contextId = AppConstants.findContextId(database, this.contextKey);
        Boolean result = Boolean.FALSE;
        // An unknown context key yields false without querying the events table.
        if (contextId == null) {
            return result;
        }
        // The query runs on the repository's database. LIMIT 1 stops it at the first matching row,
        // and CursorExistsMapper turns the cursor into the Boolean result.
        return (Boolean) AppConstants.mapCursor(repository.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorExistsMapper.lambdaFactory$());
    }
}
