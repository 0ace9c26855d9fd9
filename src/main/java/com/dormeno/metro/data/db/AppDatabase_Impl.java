package com.dormeno.metro.data.db;

import android.content.Context;

import app.db.dao.MetroDao;
import app.db.dao.StationDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y1.h_2;
import y1.o_2;

/**
 * Concrete database that builds an open helper with the schema for seven tables, checks an
 * existing schema against the expected one, and hands out one shared DAO instance.
 */
public final class AppDatabase_Impl extends AppDatabase {

    // 쓰레드를 허용
    public volatile StationDaoImpl _stationDao;


    /**
     * The callback below handles each database event. The returned helper is whatever
     * configuration.c.a produces from the context, the name and this open helper; it is not
     * constructed here.
     */
    @Override
    public c2.c_2 e(y1.c_2 configuration) {
        // 테이블 생성을 위한 팩토리 클래스를 설정한다.
        final o_2 _openHelper = new o_2(configuration, new o_2.a_2(97) {

            // 모든 테이블을 삭제한다.
            @Override
            public void b(d2.c_2 _db) {
                // Drops all seven tables, the same set that a creates and d lists. No table
                // declares a foreign key, so the drop order does not matter. IF EXISTS lets this
                // run on a database that lacks some of the tables.
                _db.s("DROP TABLE IF EXISTS `tb_station`");
                _db.s("DROP TABLE IF EXISTS `tb_station_map`");
                _db.s("DROP TABLE IF EXISTS `tb_station_time`");
                _db.s("DROP TABLE IF EXISTS `tb_runtime`");
                _db.s("DROP TABLE IF EXISTS `tb_realtime_station`");
                _db.s("DROP TABLE IF EXISTS `tb_transfer_gate`");
                _db.s("DROP TABLE IF EXISTS `tb_get_off`");
                if (AppDatabase_Impl.this.g != null) {
                    final int migrationCount = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < migrationCount; i++) {
                        AppDatabase_Impl.this.g.get(i).getClass();

                    }
                }
            }

            @Override
            public void c(d2.c_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    final int migrationCount = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < migrationCount; i++) {
                        AppDatabase_Impl.this.g.get(i).getClass();

                    }
                }
            }

            @Override
            public void d(d2.c_2 _db) {
                // The handle is stored first, then m runs, then each entry of g gets a(_db) in
                // list order; keep the assignment first. When g is null, only the first two steps
                // happen.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.m(_db);
                if (AppDatabase_Impl.this.g != null) {
                    final int migrationCount = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < migrationCount; i++) {
                        AppDatabase_Impl.this.g.get(i).a(_db);

                    }
                }
            }

            // 테이블과 인덱스를 생성한다.
            @Override
            public void a(d2.c_2 _db) {
                // Every column here must match the expected map built in g in name, type, NOT NULL
                // and primary key position, or validation returns false for tb_station. IF NOT
                // EXISTS keeps a repeated run from failing on tables already present.
                _db.s("CREATE TABLE IF NOT EXISTS `tb_station` (`code` TEXT NOT NULL, `line` TEXT NOT NULL, `ex_code` TEXT, `name` TEXT NOT NULL, `sub_name` TEXT, `division_name` TEXT, `en_name` TEXT, `zh_name` TEXT, `ja_name` TEXT, `latitude` REAL, `longitude` REAL, `tel_num` TEXT, `desc` TEXT, `up_code` TEXT, `down_code` TEXT, `platform` TEXT, `platform_type` TEXT, `falling_door` TEXT, `falling_door_type` TEXT, `toilet_position` TEXT, `toilet_position_type` TEXT, `crossing_possible` TEXT, `crossing_possible_type` TEXT, `address` TEXT, `roadAddress` TEXT, `exits` TEXT, `facilities` TEXT, `facilities_2` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // These three indexes must also match the index set checked in g, by name and by
                // columns.
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_station_name` ON `tb_station` (`name`)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_station_region` ON `tb_station` (`region`)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_station_division_name` ON `tb_station` (`division_name`)");
                // Composite primary key: one code can have several rows as long as each has a
                // different type. In tb_station and tb_get_off, code alone is the key.
                _db.s("CREATE TABLE IF NOT EXISTS `tb_station_map` (`code` TEXT NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`code`, `type`))");
                // SQLite assigns time_id, and AUTOINCREMENT stops it from reusing the ids of
                // deleted rows.
                _db.s("CREATE TABLE IF NOT EXISTS `tb_station_time` (`time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `week` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `src_name` TEXT, `des_name` TEXT, `up_down` TEXT, `express` INTEGER NOT NULL, `train_no` TEXT, `region` TEXT NOT NULL, `express_summary` TEXT NOT NULL)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_station_time_train_no_week_region` ON `tb_station_time` (`train_no`, `week`, `region`)");
                // This index has the columns of the one above plus code. Validation expects both,
                // so removing either one fails the check in g.
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_station_time_train_no_week_region_code` ON `tb_station_time` (`train_no`, `week`, `region`, `code`)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_station_time_up_down_week_code` ON `tb_station_time` (`up_down`, `week`, `code`)");
                _db.s("CREATE TABLE IF NOT EXISTS `tb_runtime` (`runtime_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_code` TEXT, `end_code` TEXT, `time` INTEGER, `up_down` TEXT, `region` TEXT NOT NULL)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_runtime_start_code_end_code` ON `tb_runtime` (`start_code`, `end_code`)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_runtime_region` ON `tb_runtime` (`region`)");
                // Like every table in this schema, region is NOT NULL, so an insert without it
                // fails.
                _db.s("CREATE TABLE IF NOT EXISTS `tb_realtime_station` (`realtime_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subway_id` TEXT, `statn_id` TEXT, `statn_nm` TEXT, `original_name` TEXT, `region` TEXT NOT NULL)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_realtime_station_statn_id` ON `tb_realtime_station` (`statn_id`)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_realtime_station_region` ON `tb_realtime_station` (`region`)");
                _db.s("CREATE TABLE IF NOT EXISTS `tb_transfer_gate` (`t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `station_name` TEXT, `pre_line` TEXT, `pre_name` TEXT, `next_line` TEXT, `next_name` TEXT, `gate_data` TEXT, `walk_time` INTEGER NOT NULL, `region` TEXT NOT NULL)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_transfer_gate_station_name_pre_line_pre_name_next_line_next_name` ON `tb_transfer_gate` (`station_name`, `pre_line`, `pre_name`, `next_line`, `next_name`)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_tb_transfer_gate_region` ON `tb_transfer_gate` (`region`)");
                _db.s("CREATE TABLE IF NOT EXISTS `tb_get_off` (`code` TEXT NOT NULL, `line` TEXT NOT NULL, `name` TEXT NOT NULL, `up_door` TEXT, `down_door` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // The master table holds a single row. id is the primary key and the insert always
                // uses the same id, so INSERT OR REPLACE overwrites the row instead of adding one.
                // The stored hash is the same literal passed as the first hash argument at the end
                // of e, so change both together.
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cda8763c9a0f256df56583b824fe13c')");
            }

            @Override
            public void e() {

            }

            @Override
            public void f(d2.c_2 _db) {
                q9.b_2.B(_db);
            }

            // 저장된 스키마가 엔티티 정의와 일치하는지 검증한다.
            @Override
            public o_2.b_2 g(d2.c_2 _db) {
                // Each expected column is given as (primary key position, name, type, default, not
                // null, ...). Position 0 means the column is not part of the key. For example,
                // code is 1 here, and in tb_station_map code is 1 and type is 2. Each map's
                // capacity equals its column count, here 29.
                final HashMap<String, a2.a_2.a_3> _columnsTbStation = new HashMap<String, a2.a_2.a_3>(29);
                _columnsTbStation.put("code", new a2.a_2.a_3(1, "code", "TEXT", null, true, 1));
                _columnsTbStation.put("line", new a2.a_2.a_3(0, "line", "TEXT", null, true, 1));
                _columnsTbStation.put("ex_code", new a2.a_2.a_3(0, "ex_code", "TEXT", null, false, 1));
                _columnsTbStation.put("name", new a2.a_2.a_3(0, "name", "TEXT", null, true, 1));
                _columnsTbStation.put("sub_name", new a2.a_2.a_3(0, "sub_name", "TEXT", null, false, 1));
                _columnsTbStation.put("division_name", new a2.a_2.a_3(0, "division_name", "TEXT", null, false, 1));
                _columnsTbStation.put("en_name", new a2.a_2.a_3(0, "en_name", "TEXT", null, false, 1));
                _columnsTbStation.put("zh_name", new a2.a_2.a_3(0, "zh_name", "TEXT", null, false, 1));
                _columnsTbStation.put("ja_name", new a2.a_2.a_3(0, "ja_name", "TEXT", null, false, 1));
                _columnsTbStation.put("latitude", new a2.a_2.a_3(0, "latitude", "REAL", null, false, 1));
                _columnsTbStation.put("longitude", new a2.a_2.a_3(0, "longitude", "REAL", null, false, 1));
                _columnsTbStation.put("tel_num", new a2.a_2.a_3(0, "tel_num", "TEXT", null, false, 1));
                _columnsTbStation.put("desc", new a2.a_2.a_3(0, "desc", "TEXT", null, false, 1));
                _columnsTbStation.put("up_code", new a2.a_2.a_3(0, "up_code", "TEXT", null, false, 1));
                _columnsTbStation.put("down_code", new a2.a_2.a_3(0, "down_code", "TEXT", null, false, 1));
                _columnsTbStation.put("platform", new a2.a_2.a_3(0, "platform", "TEXT", null, false, 1));
                _columnsTbStation.put("platform_type", new a2.a_2.a_3(0, "platform_type", "TEXT", null, false, 1));
                _columnsTbStation.put("falling_door", new a2.a_2.a_3(0, "falling_door", "TEXT", null, false, 1));
                _columnsTbStation.put("falling_door_type", new a2.a_2.a_3(0, "falling_door_type", "TEXT", null, false, 1));
                _columnsTbStation.put("toilet_position", new a2.a_2.a_3(0, "toilet_position", "TEXT", null, false, 1));
                _columnsTbStation.put("toilet_position_type", new a2.a_2.a_3(0, "toilet_position_type", "TEXT", null, false, 1));
                _columnsTbStation.put("crossing_possible", new a2.a_2.a_3(0, "crossing_possible", "TEXT", null, false, 1));
                _columnsTbStation.put("crossing_possible_type", new a2.a_2.a_3(0, "crossing_possible_type", "TEXT", null, false, 1));
                _columnsTbStation.put("address", new a2.a_2.a_3(0, "address", "TEXT", null, false, 1));
                _columnsTbStation.put("roadAddress", new a2.a_2.a_3(0, "roadAddress", "TEXT", null, false, 1));
                _columnsTbStation.put("exits", new a2.a_2.a_3(0, "exits", "TEXT", null, false, 1));
                _columnsTbStation.put("facilities", new a2.a_2.a_3(0, "facilities", "TEXT", null, false, 1));
                _columnsTbStation.put("facilities_2", new a2.a_2.a_3(0, "facilities_2", "TEXT", null, false, 1));
                _columnsTbStation.put("region", new a2.a_2.a_3(0, "region", "TEXT", null, true, 1));
                // No table expects any foreign keys, which matches CREATE statements that declare
                // no REFERENCES.
                final HashSet _foreignKeysTbStation = new HashSet(0);
                final HashSet<a2.a_2.d_2> _indicesTbStation = new HashSet<a2.a_2.d_2>(3);
                _indicesTbStation.add(new a2.a_2.d_2("index_tb_station_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                _indicesTbStation.add(new a2.a_2.d_2("index_tb_station_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                _indicesTbStation.add(new a2.a_2.d_2("index_tb_station_division_name", false, Arrays.asList("division_name"), Arrays.asList("ASC")));
                final a2.a_2 _infoTbStation = new a2.a_2("tb_station", _columnsTbStation, _foreignKeysTbStation, _indicesTbStation);
                final a2.a_2 _existingTbStation = a2.a_2.a(_db, "tb_station");
                // The check stops at the first table that does not match. It reports that table
                // with its entity class name and both the expected and found descriptions; later
                // tables are not examined.
                if (!_infoTbStation.equals(_existingTbStation)) {
                    return new o_2.b_2(false, "tb_station(com.dormeno.metro.data.db.entity.StationEntity).\n"
                            + " Expected:\n" + _infoTbStation + "\n"
                            + " Found:\n" + _existingTbStation);
                }
                final HashMap<String, a2.a_2.a_3> _columnsTbStationMap = new HashMap<String, a2.a_2.a_3>(4);
                _columnsTbStationMap.put("code", new a2.a_2.a_3(1, "code", "TEXT", null, true, 1));
                _columnsTbStationMap.put("x", new a2.a_2.a_3(0, "x", "INTEGER", null, true, 1));
                _columnsTbStationMap.put("y", new a2.a_2.a_3(0, "y", "INTEGER", null, true, 1));
                _columnsTbStationMap.put("type", new a2.a_2.a_3(2, "type", "TEXT", null, true, 1));
                final HashSet _foreignKeysTbStationMap = new HashSet(0);
                // tb_station_map expects no indexes. Its composite primary key is checked through
                // the column positions above, not here.
                final HashSet<a2.a_2.d_2> _indicesTbStationMap = new HashSet<a2.a_2.d_2>(0);
                final a2.a_2 _infoTbStationMap = new a2.a_2("tb_station_map", _columnsTbStationMap, _foreignKeysTbStationMap, _indicesTbStationMap);
                final a2.a_2 _existingTbStationMap = a2.a_2.a(_db, "tb_station_map");
                if (!_infoTbStationMap.equals(_existingTbStationMap)) {
                    return new o_2.b_2(false, "tb_station_map(com.dormeno.metro.data.db.entity.StationMapEntity).\n"
                            + " Expected:\n" + _infoTbStationMap + "\n"
                            + " Found:\n" + _existingTbStationMap);
                }
                final HashMap<String, a2.a_2.a_3> _columnsTbStationTime = new HashMap<String, a2.a_2.a_3>(12);
                _columnsTbStationTime.put("time_id", new a2.a_2.a_3(1, "time_id", "INTEGER", null, true, 1));
                _columnsTbStationTime.put("code", new a2.a_2.a_3(0, "code", "TEXT", null, false, 1));
                _columnsTbStationTime.put("week", new a2.a_2.a_3(0, "week", "INTEGER", null, true, 1));
                _columnsTbStationTime.put("hour", new a2.a_2.a_3(0, "hour", "INTEGER", null, true, 1));
                _columnsTbStationTime.put("minute", new a2.a_2.a_3(0, "minute", "INTEGER", null, true, 1));
                _columnsTbStationTime.put("src_name", new a2.a_2.a_3(0, "src_name", "TEXT", null, false, 1));
                _columnsTbStationTime.put("des_name", new a2.a_2.a_3(0, "des_name", "TEXT", null, false, 1));
                _columnsTbStationTime.put("up_down", new a2.a_2.a_3(0, "up_down", "TEXT", null, false, 1));
                _columnsTbStationTime.put("express", new a2.a_2.a_3(0, "express", "INTEGER", null, true, 1));
                _columnsTbStationTime.put("train_no", new a2.a_2.a_3(0, "train_no", "TEXT", null, false, 1));
                _columnsTbStationTime.put("region", new a2.a_2.a_3(0, "region", "TEXT", null, true, 1));
                _columnsTbStationTime.put("express_summary", new a2.a_2.a_3(0, "express_summary", "TEXT", null, true, 1));
                final HashSet _foreignKeysTbStationTime = new HashSet(0);
                final HashSet<a2.a_2.d_2> _indicesTbStationTime = new HashSet<a2.a_2.d_2>(3);
                // Index names, column order and ASC directions must equal the CREATE INDEX
                // statements in a exactly.
                _indicesTbStationTime.add(new a2.a_2.d_2("index_tb_station_time_train_no_week_region", false, Arrays.asList("train_no", "week", "region"), Arrays.asList("ASC", "ASC", "ASC")));
                _indicesTbStationTime.add(new a2.a_2.d_2("index_tb_station_time_train_no_week_region_code", false, Arrays.asList("train_no", "week", "region", "code"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                _indicesTbStationTime.add(new a2.a_2.d_2("index_tb_station_time_up_down_week_code", false, Arrays.asList("up_down", "week", "code"), Arrays.asList("ASC", "ASC", "ASC")));
                final a2.a_2 _infoTbStationTime = new a2.a_2("tb_station_time", _columnsTbStationTime, _foreignKeysTbStationTime, _indicesTbStationTime);
                final a2.a_2 _existingTbStationTime = a2.a_2.a(_db, "tb_station_time");
                if (!_infoTbStationTime.equals(_existingTbStationTime)) {
                    return new o_2.b_2(false, "tb_station_time(com.dormeno.metro.data.db.entity.StationTimeEntity).\n"
                            + " Expected:\n" + _infoTbStationTime + "\n"
                            + " Found:\n" + _existingTbStationTime);
                }
                final HashMap<String, a2.a_2.a_3> _columnsTbRuntime = new HashMap<String, a2.a_2.a_3>(6);
                _columnsTbRuntime.put("runtime_id", new a2.a_2.a_3(1, "runtime_id", "INTEGER", null, true, 1));
                _columnsTbRuntime.put("start_code", new a2.a_2.a_3(0, "start_code", "TEXT", null, false, 1));
                _columnsTbRuntime.put("end_code", new a2.a_2.a_3(0, "end_code", "TEXT", null, false, 1));
                _columnsTbRuntime.put("time", new a2.a_2.a_3(0, "time", "INTEGER", null, false, 1));
                _columnsTbRuntime.put("up_down", new a2.a_2.a_3(0, "up_down", "TEXT", null, false, 1));
                _columnsTbRuntime.put("region", new a2.a_2.a_3(0, "region", "TEXT", null, true, 1));
                final HashSet _foreignKeysTbRuntime = new HashSet(0);
                final HashSet<a2.a_2.d_2> _indicesTbRuntime = new HashSet<a2.a_2.d_2>(2);
                _indicesTbRuntime.add(new a2.a_2.d_2("index_tb_runtime_start_code_end_code", false, Arrays.asList("start_code", "end_code"), Arrays.asList("ASC", "ASC")));
                _indicesTbRuntime.add(new a2.a_2.d_2("index_tb_runtime_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                final a2.a_2 _infoTbRuntime = new a2.a_2("tb_runtime", _columnsTbRuntime, _foreignKeysTbRuntime, _indicesTbRuntime);
                final a2.a_2 _existingTbRuntime = a2.a_2.a(_db, "tb_runtime");
                if (!_infoTbRuntime.equals(_existingTbRuntime)) {
                    return new o_2.b_2(false, "tb_runtime(com.dormeno.metro.data.db.entity.RuntimeEntity).\n"
                            + " Expected:\n" + _infoTbRuntime + "\n"
                            + " Found:\n" + _existingTbRuntime);
                }
                final HashMap<String, a2.a_2.a_3> _columnsTbRealtimeStation = new HashMap<String, a2.a_2.a_3>(6);
                _columnsTbRealtimeStation.put("realtime_id", new a2.a_2.a_3(1, "realtime_id", "INTEGER", null, true, 1));
                _columnsTbRealtimeStation.put("subway_id", new a2.a_2.a_3(0, "subway_id", "TEXT", null, false, 1));
                _columnsTbRealtimeStation.put("statn_id", new a2.a_2.a_3(0, "statn_id", "TEXT", null, false, 1));
                _columnsTbRealtimeStation.put("statn_nm", new a2.a_2.a_3(0, "statn_nm", "TEXT", null, false, 1));
                _columnsTbRealtimeStation.put("original_name", new a2.a_2.a_3(0, "original_name", "TEXT", null, false, 1));
                _columnsTbRealtimeStation.put("region", new a2.a_2.a_3(0, "region", "TEXT", null, true, 1));
                final HashSet _foreignKeysTbRealtimeStation = new HashSet(0);
                final HashSet<a2.a_2.d_2> _indicesTbRealtimeStation = new HashSet<a2.a_2.d_2>(2);
                _indicesTbRealtimeStation.add(new a2.a_2.d_2("index_tb_realtime_station_statn_id", false, Arrays.asList("statn_id"), Arrays.asList("ASC")));
                _indicesTbRealtimeStation.add(new a2.a_2.d_2("index_tb_realtime_station_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                final a2.a_2 _infoTbRealtimeStation = new a2.a_2("tb_realtime_station", _columnsTbRealtimeStation, _foreignKeysTbRealtimeStation, _indicesTbRealtimeStation);
                final a2.a_2 _existingTbRealtimeStation = a2.a_2.a(_db, "tb_realtime_station");
                if (!_infoTbRealtimeStation.equals(_existingTbRealtimeStation)) {
                    return new o_2.b_2(false, "tb_realtime_station(com.dormeno.metro.data.db.entity.RealtimeStationEntity).\n"
                            + " Expected:\n" + _infoTbRealtimeStation + "\n"
                            + " Found:\n" + _existingTbRealtimeStation);
                }
                final HashMap<String, a2.a_2.a_3> _columnsTbTransferGate = new HashMap<String, a2.a_2.a_3>(9);
                _columnsTbTransferGate.put("t_id", new a2.a_2.a_3(1, "t_id", "INTEGER", null, true, 1));
                _columnsTbTransferGate.put("station_name", new a2.a_2.a_3(0, "station_name", "TEXT", null, false, 1));
                _columnsTbTransferGate.put("pre_line", new a2.a_2.a_3(0, "pre_line", "TEXT", null, false, 1));
                _columnsTbTransferGate.put("pre_name", new a2.a_2.a_3(0, "pre_name", "TEXT", null, false, 1));
                _columnsTbTransferGate.put("next_line", new a2.a_2.a_3(0, "next_line", "TEXT", null, false, 1));
                _columnsTbTransferGate.put("next_name", new a2.a_2.a_3(0, "next_name", "TEXT", null, false, 1));
                _columnsTbTransferGate.put("gate_data", new a2.a_2.a_3(0, "gate_data", "TEXT", null, false, 1));
                _columnsTbTransferGate.put("walk_time", new a2.a_2.a_3(0, "walk_time", "INTEGER", null, true, 1));
                _columnsTbTransferGate.put("region", new a2.a_2.a_3(0, "region", "TEXT", null, true, 1));
                final HashSet _foreignKeysTbTransferGate = new HashSet(0);
                final HashSet<a2.a_2.d_2> _indicesTbTransferGate = new HashSet<a2.a_2.d_2>(2);
                _indicesTbTransferGate.add(new a2.a_2.d_2("index_tb_transfer_gate_station_name_pre_line_pre_name_next_line_next_name", false, Arrays.asList("station_name", "pre_line", "pre_name", "next_line", "next_name"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
                _indicesTbTransferGate.add(new a2.a_2.d_2("index_tb_transfer_gate_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                final a2.a_2 _infoTbTransferGate = new a2.a_2("tb_transfer_gate", _columnsTbTransferGate, _foreignKeysTbTransferGate, _indicesTbTransferGate);
                final a2.a_2 _existingTbTransferGate = a2.a_2.a(_db, "tb_transfer_gate");
                if (!_infoTbTransferGate.equals(_existingTbTransferGate)) {
                    return new o_2.b_2(false, "tb_transfer_gate(com.dormeno.metro.data.db.entity.TransferGateEntity).\n"
                            + " Expected:\n" + _infoTbTransferGate + "\n"
                            + " Found:\n" + _existingTbTransferGate);
                }
                final HashMap<String, a2.a_2.a_3> _columnsTbGetOff = new HashMap<String, a2.a_2.a_3>(6);
                _columnsTbGetOff.put("code", new a2.a_2.a_3(1, "code", "TEXT", null, true, 1));
                _columnsTbGetOff.put("line", new a2.a_2.a_3(0, "line", "TEXT", null, true, 1));
                _columnsTbGetOff.put("name", new a2.a_2.a_3(0, "name", "TEXT", null, true, 1));
                _columnsTbGetOff.put("up_door", new a2.a_2.a_3(0, "up_door", "TEXT", null, false, 1));
                _columnsTbGetOff.put("down_door", new a2.a_2.a_3(0, "down_door", "TEXT", null, false, 1));
                _columnsTbGetOff.put("region", new a2.a_2.a_3(0, "region", "TEXT", null, true, 1));
                final HashSet _foreignKeysTbGetOff = new HashSet(0);
                final HashSet<a2.a_2.d_2> _indicesTbGetOff = new HashSet<a2.a_2.d_2>(0);
                final a2.a_2 _infoTbGetOff = new a2.a_2("tb_get_off", _columnsTbGetOff, _foreignKeysTbGetOff, _indicesTbGetOff);
                final a2.a_2 _existingTbGetOff = a2.a_2.a(_db, "tb_get_off");
                if (!_infoTbGetOff.equals(_existingTbGetOff)) {
                    return new o_2.b_2(false, "tb_get_off(com.dormeno.metro.data.db.entity.GetOffEntity).\n"
                            + " Expected:\n" + _infoTbGetOff + "\n"
                            + " Found:\n" + _existingTbGetOff);
                }
                // Reached only when all seven tables matched.
                return new o_2.b_2(true, null);
            }
        }, "3cda8763c9a0f256df56583b824fe13c", "160b76f70424f721d0350eb38d284bda");
        final Context _context = configuration.a;
        final String _name = configuration.b;
        // Packs the context, database name and the open helper built above for configuration.c.a.
        final c2.c_2.b_2 _sqliteConfig = new c2.c_2.b_2(_context, _name, _openHelper, false, false);
        final c2.c_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // MetroDao is the only key, and it maps to an empty list.
        _typeConvertersMap.put(MetroDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public h_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table names must cover every table created in a. No shadow tables or views are
        // passed.
        return new h_2(this, _shadowTablesMap, _viewTables, "tb_station","tb_station_map","tb_station_time","tb_runtime","tb_realtime_station","tb_transfer_gate","tb_get_off");
    }

    @Override
    public List g(LinkedHashMap autoMigrationSpecs) {
        // Returns an empty list whatever is passed. Arrays.asList gives a fixed-size list, so
        // callers cannot add to it.
        return Arrays.asList(new z1.a_2[0]);
    }

    @Override
    public Set<Class<? extends q9.b_2>> i() {
        // Returns a new empty, mutable set on each call.
        return new HashSet<Class<? extends q9.b_2>>();
    }


    /**
     * Double-checked locking. The unlocked read of the volatile field skips the lock once the DAO
     * exists. The second check inside the lock stops two threads from each creating one, so this
     * method builds at most one StationDaoImpl per database instance.
     */
    @Override
    public MetroDao getStationDao() {
        if (_stationDao != null) {
            return _stationDao;
        } else {
            synchronized (this) {
                if (_stationDao == null) {
                    _stationDao = new StationDaoImpl(this);
                }
                return _stationDao;
            }
        }
    }

}
