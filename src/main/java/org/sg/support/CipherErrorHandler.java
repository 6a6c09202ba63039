/*
 * SQLCipher DatabaseErrorHandler whose onCorruption callback has an empty body, so a corruption
 * report runs no code here.
 */
package org.sg.support;

import net.sqlcipher.DatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;

public final class CipherErrorHandler implements DatabaseErrorHandler {
    @Override // net.sqlcipher.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase database) {
    }
}
