/*
 * Room migration from version 2 to 3 that adds a non-null metro_region text column to two tables.
 */
package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    public Migration2To3() { super(2, 3); }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite cannot add a NOT NULL column without a default, so existing rows in each table
        // are filled with 'Se'.
        db.execSQL(
                "ALTER TABLE tb_bookmark ADD metro_region TEXT NOT NULL DEFAULT 'Se'"
        );
        db.execSQL(
                "ALTER TABLE tb_last_subway_data ADD metro_region TEXT NOT NULL DEFAULT 'Se'"
        );
    }
}
