/*
 * Single-method contract for a step that upgrades a SQLiteDatabase in place.
 */
package org.sg.support;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库升级脚本
 */
public interface DatabaseUpgrader {
    void upgrade(SQLiteDatabase database);
}
