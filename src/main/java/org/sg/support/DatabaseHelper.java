/*
 * SQLite helper base that opens either the standard helper database or, when a file is set, that
 * file directly. Both open paths call onCreate afterwards, so subclass setup runs on every call;
 * onCreate and onUpgrade do nothing here.
 */
package org.sg.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
    private File databaseFile = null;

    public DatabaseHelper(Context context) {
        // Name and version are fixed, and because onUpgrade is empty a version change performs no
        // migration here.
        super(context, "cl_jm_database.db",null, 2458);
    }

    // Opens either the default database or the explicit file, then runs onCreate on every open.
    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database;
        if (this.databaseFile == null) {
            database = super.getReadableDatabase();
        } else {
            // Opening the file directly skips the base helper's version check, so onUpgrade is
            // never reached on this path.
            database = SQLiteDatabase.openOrCreateDatabase(this.databaseFile, (SQLiteDatabase.CursorFactory)null);
        }

        // On a newly created default database the base helper has already called onCreate, so it
        // runs a second time here; subclass setup must tolerate an existing schema.
        this.onCreate(database);
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database;
        if (this.databaseFile == null) {
            database = super.getWritableDatabase();
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(this.databaseFile, (SQLiteDatabase.CursorFactory)null);
        }

        this.onCreate(database);
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
