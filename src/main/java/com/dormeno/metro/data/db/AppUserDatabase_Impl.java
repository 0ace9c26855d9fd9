/*
 * Builds and manages the SQLite database behind AppUserDatabase with three tables: tb_alarm_data,
 * tb_last_subway_data and tb_bookmark. createOpenHelper wraps a callback delegate in a
 * RoomOpenHelper. On first use the delegate creates the tables, and on each open RoomOpenHelper
 * validates them against the expected schema before onOpen stores the connection and starts
 * invalidation tracking. clearAllTables empties the same three tables, createInvalidationTracker
 * watches those three names, and getUserDao lazily creates a single DAO instance bound to this
 * database.
 */
package com.dormeno.metro.data.db;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDataDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppUserDatabase_Impl extends AppUserDatabase {

    /**
     * Cached DAO, built on the first getUserDao call; volatile so the unsynchronized first read in
     * getUserDao sees an instance fully published by another thread.
     */
    public volatile MetroDataDao appUserDao = null;

    @Override // RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(3) sets schema version 3. The two strings after the delegate are the identity
        // and legacy hashes that RoomOpenHelper checks against room_master_table on open, and the
        // first must equal the value createAllTables writes there.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the three app tables; room_master_table is not touched here.
                db.execSQL("DROP TABLE IF EXISTS `tb_alarm_data`");
                db.execSQL("DROP TABLE IF EXISTS `tb_last_subway_data`");
                db.execSQL("DROP TABLE IF EXISTS `tb_bookmark`");
                AppUserDatabase_Impl database = AppUserDatabase_Impl.this;
                List callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                AppUserDatabase_Impl database = AppUserDatabase_Impl.this;
                List callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks run, so both work on this connection.
                AppUserDatabase_Impl.this.mDatabase = db;
                AppUserDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AppUserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppUserDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every statement uses IF NOT EXISTS, so running this on a database that already
                // holds the tables leaves them and their rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_alarm_data` (`alarm_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarm_title` TEXT, `alarm_message` TEXT, `alarm_type` INTEGER NOT NULL, `alarm_time` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_last_subway_data` (`last_sw_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_src_st_cd` TEXT, `last_des_st_cd` TEXT, `route_type` INTEGER NOT NULL, `metro_region` TEXT NOT NULL)");
                // Unlike the other two tables, bookmark_id is declared without AUTOINCREMENT and
                // keyed through a separate PRIMARY KEY clause.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_bookmark` (`bookmark_id` INTEGER NOT NULL, `src_station_code` TEXT, `via_station_code` TEXT, `des_station_code` TEXT, `marked` INTEGER, `create_time` INTEGER, `metro_region` TEXT NOT NULL, PRIMARY KEY(`bookmark_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash; it must stay identical to the first hash passed
                // to RoomOpenHelper below, or a later open sees a different schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad1d8a2dc7dcee2fccff658b8661716e')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {}

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table on disk with the schema this database expects.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column is built from name, SQL type, notNull, primary key position, default
                // value and origin. For example, alarm_id is INTEGER, not null, the first key
                // column and has no default, while alarm_title is nullable and not part of the
                // key.
                HashMap alarmColumns = new HashMap<>(5);
                alarmColumns.put("alarm_id", new TableInfo.Column("alarm_id", "INTEGER", true, 1, null, 1));
                alarmColumns.put("alarm_title", new TableInfo.Column("alarm_title", "TEXT", false, 0, null, 1));
                alarmColumns.put("alarm_message", new TableInfo.Column("alarm_message", "TEXT", false, 0, null, 1));
                alarmColumns.put("alarm_type", new TableInfo.Column("alarm_type", "INTEGER", true, 0, null, 1));
                alarmColumns.put("alarm_time", new TableInfo.Column("alarm_time", "INTEGER", false, 0, null, 1));
                HashSet alarmForeignKeys = new HashSet<>(0);
                HashSet alarmIndices = new HashSet<>(0);
                TableInfo expectedAlarm = new TableInfo("tb_alarm_data", alarmColumns, alarmForeignKeys, alarmIndices);
                // TableInfo.read inspects the live table, and equals compares columns, foreign
                // keys and indices. Any added, dropped or retyped column fails here, and the
                // result carries both descriptions.
                TableInfo existingAlarm = TableInfo.read(db, "tb_alarm_data");
                if (!expectedAlarm.equals(existingAlarm)) {
                    // Returns on the first mismatching table, so tables after it are not checked
                    // once one fails.
                    return new RoomOpenHelper.ValidationResult(false,
                            "tb_alarm_data(com.dormeno.metro.data.db.entity.AlarmDataEntity).\n Expected:\n" + expectedAlarm
                            + "\n Found:\n" + existingAlarm);
                }
                HashMap rentaTecColumns = new HashMap<>(5);
                rentaTecColumns.put("last_sw_id", new TableInfo.Column("last_sw_id", "INTEGER", true, 1, null, 1));
                rentaTecColumns.put("last_src_st_cd", new TableInfo.Column("last_src_st_cd", "TEXT", false, 0, null, 1));
                rentaTecColumns.put("last_des_st_cd", new TableInfo.Column("last_des_st_cd", "TEXT", false, 0, null, 1));
                rentaTecColumns.put("route_type", new TableInfo.Column("route_type", "INTEGER", true, 0, null, 1));
                // metro_region is not null here, matching the NOT NULL in createAllTables;
                // changing one without the other makes every open fail this check.
                rentaTecColumns.put("metro_region", new TableInfo.Column("metro_region", "TEXT", true, 0, null, 1));
                HashSet rentaTecForeignKeys = new HashSet<>(0);
                HashSet rentaTecIndices = new HashSet<>(0);
                TableInfo expectedRentaTec = new TableInfo("tb_last_subway_data", rentaTecColumns, rentaTecForeignKeys,
                        rentaTecIndices);
                TableInfo existingRentaTec = TableInfo.read(db, "tb_last_subway_data");
                if (!expectedRentaTec.equals(existingRentaTec)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "tb_last_subway_data(com.dormeno.metro.data.db.entity.RentaTecDataEntity).\n Expected:\n"
                            + expectedRentaTec + "\n Found:\n" + existingRentaTec);
                }
                HashMap bookmarkColumns = new HashMap<>(7);
                bookmarkColumns.put("bookmark_id", new TableInfo.Column("bookmark_id", "INTEGER", true, 1, null, 1));
                bookmarkColumns.put("src_station_code", new TableInfo.Column("src_station_code", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("via_station_code", new TableInfo.Column("via_station_code", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("des_station_code", new TableInfo.Column("des_station_code", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("marked", new TableInfo.Column("marked", "INTEGER", false, 0, null, 1));
                bookmarkColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                bookmarkColumns.put("metro_region", new TableInfo.Column("metro_region", "TEXT", true, 0, null, 1));
                HashSet bookmarkForeignKeys = new HashSet<>(0);
                HashSet bookmarkIndices = new HashSet<>(0);
                TableInfo expectedBookmark = new TableInfo("tb_bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
                TableInfo existingBookmark = TableInfo.read(db, "tb_bookmark");
                if (!expectedBookmark.equals(existingBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "tb_bookmark(com.dormeno.metro.data.db.entity.BookmarkEntity).\n Expected:\n" + expectedBookmark
                            + "\n Found:\n" + existingBookmark);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ad1d8a2dc7dcee2fccff658b8661716e", "87df28a4ab75690b5a0fbfbd5ed92114");
        Context context = configuration.context;
        // Throws if the configuration has no context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        String name = configuration.name;
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The configured factory builds the concrete helper, so the SQLite driver in use is
        // whatever that factory supplies.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three DELETEs share one transaction, so either all tables are emptied or, if one
            // fails, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_alarm_data`");
            _db.execSQL("DELETE FROM `tb_last_subway_data`");
            _db.execSQL("DELETE FROM `tb_bookmark`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, even when a DELETE failed; the cursor is
            // closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when this call sits
            // within an outer transaction that is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // RentaTecDao is registered with an empty list of further classes.
        map.put(RentaTecDao.class, Collections.emptyList());
        return map;
    }

    @Override // RoomDatabase
    public final List getAutoMigrations(Map linkedHashMap) {
        // No automatic migrations are declared; the argument is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override // RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps mean no shadow tables and no views are tracked, so change
        // notifications come only from the three listed tables.
        return new InvalidationTracker(this, hashMap, hashMap2, "tb_alarm_data", "tb_last_subway_data", "tb_bookmark");
    }

    @Override // com.dormeno.metro.data.db.AppUserDatabase
    public final RentaTecDao getUserDao() {
        // Fast path without locking once the DAO exists.
        if (this.appUserDao != null) {
            return this.appUserDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check still
            // create only one MetroDataDao.
            if (this.appUserDao == null) {
                this.appUserDao = new MetroDataDao(this);
            }
            return this.appUserDao;
        }
    }
}
