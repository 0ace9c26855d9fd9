package com.dormeno.metro.data.db;

import android.content.Context;

import if_.j_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDataDao;

import y1.h_2;
import y1.n_2;
import y1.o_2;

/**
 * Three tables are handled here: tb_alarm_data, tb_last_subway_data and tb_bookmark. Creation,
 * dropping, the check in g() and the list in d() all name the same three, so adding or renaming a
 * table means changing every one of those places.
 */
public final class AppUserDatabase_Impl extends AppUserDatabase {

    public volatile MetroDataDao appUserDao = null;

    @Override // y1.n_2
    public final c2.c_2 e(y1.c_2 configuration) {
        // The first string passed after this callback object is identical to the hash written into
        // room_master_table in a(). The two must change together.
        o_2 openHelper = new o_2(configuration, new o_2.a_2(3) {
            @Override
            public final void b(d2.c_2 db) {
                // IF EXISTS keeps these drops from failing when a table is absent. All rows in the
                // three tables are lost.
                db.s("DROP TABLE IF EXISTS `tb_alarm_data`");
                db.s("DROP TABLE IF EXISTS `tb_last_subway_data`");
                db.s("DROP TABLE IF EXISTS `tb_bookmark`");
                n_2 database = AppUserDatabase_Impl.this;
                List callbacks = database.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(d2.c_2 db) {
                n_2 database = AppUserDatabase_Impl.this;
                List callbacks = database.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(d2.c_2 db) {
                // The database is stored in the field before m(db) and the callbacks run, so
                // anything they reach through this object already finds it set.
                AppUserDatabase_Impl.this.a = db;
                AppUserDatabase_Impl.this.m(db);
                List callbacks = AppUserDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppUserDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void a(d2.c_2 db) {
                // IF NOT EXISTS leaves an existing table untouched, including its old columns. The
                // check in g() is what then compares those columns against the expected ones.
                db.s("CREATE TABLE IF NOT EXISTS `tb_alarm_data` (`alarm_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarm_title` TEXT, `alarm_message` TEXT, `alarm_type` INTEGER NOT NULL, `alarm_time` INTEGER)");
                db.s("CREATE TABLE IF NOT EXISTS `tb_last_subway_data` (`last_sw_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_src_st_cd` TEXT, `last_des_st_cd` TEXT, `route_type` INTEGER NOT NULL, `metro_region` TEXT NOT NULL)");
                // Unlike the other two tables, bookmark_id has no AUTOINCREMENT. The key is
                // whatever value is inserted, so two rows given the same id collide.
                db.s("CREATE TABLE IF NOT EXISTS `tb_bookmark` (`bookmark_id` INTEGER NOT NULL, `src_station_code` TEXT, `via_station_code` TEXT, `des_station_code` TEXT, `marked` INTEGER, `create_time` INTEGER, `metro_region` TEXT NOT NULL, PRIMARY KEY(`bookmark_id`))");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under the fixed id and overwrites any hash
                // stored earlier.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad1d8a2dc7dcee2fccff658b8661716e')");
            }

            @Override
            public final void e() {}

            @Override
            public final void f(d2.c_2 db) {
                q9.b_2.B(db);
            }

            // Compares each table on disk with the schema this database expects.
            @Override
            public final o_2.b_2 g(d2.c_2 db) {
                HashMap alarmColumns = new HashMap<>(5);
                // Each entry must agree with the tb_alarm_data CREATE TABLE statement in a(). Any
                // difference makes equals fail for the whole table.
                alarmColumns.put("alarm_id", new a2.a_2.a_3(1, "alarm_id", "INTEGER", null, true, 1));
                alarmColumns.put("alarm_title", new a2.a_2.a_3(0, "alarm_title", "TEXT", null, false, 1));
                alarmColumns.put("alarm_message", new a2.a_2.a_3(0, "alarm_message", "TEXT", null, false, 1));
                alarmColumns.put("alarm_type", new a2.a_2.a_3(0, "alarm_type", "INTEGER", null, true, 1));
                alarmColumns.put("alarm_time", new a2.a_2.a_3(0, "alarm_time", "INTEGER", null, false, 1));
                HashSet alarmForeignKeys = new HashSet<>(0);
                HashSet alarmIndices = new HashSet<>(0);
                a2.a_2 expectedAlarm = new a2.a_2("tb_alarm_data", alarmColumns, alarmForeignKeys, alarmIndices);
                a2.a_2 existingAlarm = a2.a_2.a(db, "tb_alarm_data");
                // This returns at the first table that differs. Later tables are not checked, and
                // the message describes only this one, with expected and found side by side.
                if (!expectedAlarm.equals(existingAlarm)) {
                    return new o_2.b_2(false,
                            "tb_alarm_data(com.dormeno.metro.data.db.entity.AlarmDataEntity).\n Expected:\n" + expectedAlarm
                            + "\n Found:\n" + existingAlarm);
                }
                HashMap rentaTecColumns = new HashMap<>(5);
                // Each entry must agree with the tb_last_subway_data statement in a(), including
                // metro_region being NOT NULL there.
                rentaTecColumns.put("last_sw_id", new a2.a_2.a_3(1, "last_sw_id", "INTEGER", null, true, 1));
                rentaTecColumns.put("last_src_st_cd", new a2.a_2.a_3(0, "last_src_st_cd", "TEXT", null, false, 1));
                rentaTecColumns.put("last_des_st_cd", new a2.a_2.a_3(0, "last_des_st_cd", "TEXT", null, false, 1));
                rentaTecColumns.put("route_type", new a2.a_2.a_3(0, "route_type", "INTEGER", null, true, 1));
                rentaTecColumns.put("metro_region", new a2.a_2.a_3(0, "metro_region", "TEXT", null, true, 1));
                HashSet rentaTecForeignKeys = new HashSet<>(0);
                HashSet rentaTecIndices = new HashSet<>(0);
                a2.a_2 expectedRentaTec = new a2.a_2("tb_last_subway_data", rentaTecColumns, rentaTecForeignKeys,
                        rentaTecIndices);
                a2.a_2 existingRentaTec = a2.a_2.a(db, "tb_last_subway_data");
                if (!expectedRentaTec.equals(existingRentaTec)) {
                    return new o_2.b_2(false,
                            "tb_last_subway_data(com.dormeno.metro.data.db.entity.RentaTecDataEntity).\n Expected:\n"
                            + expectedRentaTec + "\n Found:\n" + existingRentaTec);
                }
                HashMap bookmarkColumns = new HashMap<>(7);
                // Each entry must agree with the tb_bookmark statement in a(), where bookmark_id
                // is the primary key without AUTOINCREMENT.
                bookmarkColumns.put("bookmark_id", new a2.a_2.a_3(1, "bookmark_id", "INTEGER", null, true, 1));
                bookmarkColumns.put("src_station_code", new a2.a_2.a_3(0, "src_station_code", "TEXT", null, false, 1));
                bookmarkColumns.put("via_station_code", new a2.a_2.a_3(0, "via_station_code", "TEXT", null, false, 1));
                bookmarkColumns.put("des_station_code", new a2.a_2.a_3(0, "des_station_code", "TEXT", null, false, 1));
                bookmarkColumns.put("marked", new a2.a_2.a_3(0, "marked", "INTEGER", null, false, 1));
                bookmarkColumns.put("create_time", new a2.a_2.a_3(0, "create_time", "INTEGER", null, false, 1));
                bookmarkColumns.put("metro_region", new a2.a_2.a_3(0, "metro_region", "TEXT", null, true, 1));
                HashSet bookmarkForeignKeys = new HashSet<>(0);
                HashSet bookmarkIndices = new HashSet<>(0);
                a2.a_2 expectedBookmark = new a2.a_2("tb_bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
                a2.a_2 existingBookmark = a2.a_2.a(db, "tb_bookmark");
                if (!expectedBookmark.equals(existingBookmark)) {
                    return new o_2.b_2(false,
                            "tb_bookmark(com.dormeno.metro.data.db.entity.BookmarkEntity).\n Expected:\n" + expectedBookmark
                            + "\n Found:\n" + existingBookmark);
                }
                // Reached only when all three tables matched.
                return new o_2.b_2(true, null);
            }
        }, "ad1d8a2dc7dcee2fccff658b8661716e", "87df28a4ab75690b5a0fbfbd5ed92114");
        Context context = configuration.a;
        j_2.f(context, "context");
        String name = configuration.b;
        c2.c_2.b_2 helperConfig = new c2.c_2.b_2(context, name, openHelper, false, false);
        return configuration.c.a(helperConfig);
    }

    @Override // y1.n_2
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap map = new HashMap();
        // RentaTecDao is registered with an empty list of further classes.
        map.put(RentaTecDao.class, Collections.emptyList());
        return map;
    }

    @Override // y1.n_2
    public final List g(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new z1.a_2[0]);
    }

    @Override // y1.n_2
    public final Set<Class<? extends q9.b_2>> i() {
        return new HashSet();
    }

    @Override // y1.n_2
    public final h_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // These must be the same table names created in a().
        return new h_2(this, hashMap, hashMap2, "tb_alarm_data", "tb_last_subway_data", "tb_bookmark");
    }

    @Override // com.dormeno.metro.data.db.AppUserDatabase
    public final RentaTecDao getUserDao() {
        // This is double-checked lazy creation. The volatile field lets this unlocked read see
        // only a fully built instance. The second null check inside the lock stops two threads
        // that both saw null from each creating one.
        if (this.appUserDao != null) {
            return this.appUserDao;
        }
        synchronized (this) {
            if (this.appUserDao == null) {
                this.appUserDao = new MetroDataDao(this);
            }
            return this.appUserDao;
        }
    }
}
