/*
 * Room migration from schema version 1 to 2 that adds a nullable integer marked column to
 * tb_bookmark.
 */
package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public Migration1To2() { super(1, 2); }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase db) { db.execSQL("ALTER TABLE tb_bookmark ADD marked INTEGER"); }
}
