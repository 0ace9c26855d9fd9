/*
 * Defines the concrete Room database for seven station, timetable, runtime, realtime, transfer and
 * get-off tables, and hands out one shared DAO. createOpenHelper builds a delegate whose callbacks
 * the Room open helper calls as the file is created, migrated, opened or checked. createAllTables
 * builds the schema; onValidateSchema compares the stored tables against expected column,
 * foreign-key and index sets; dropAllTables removes them. onOpen stores the live handle in
 * mDatabase before starting the invalidation tracker. clearAllTables and metroDao run later,
 * against the helper that createOpenHelper returned.
 */
package com.dormeno.metro.data.db;

import android.content.Context;

import app.db.dao.MetroDao;
import app.db.dao.StationDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The same seven table names appear in createAllTables, dropAllTables, onValidateSchema,
 * clearAllTables and createInvalidationTracker. Adding, removing or renaming a table means editing
 * all five places, or creation, validation, clearing and change tracking will disagree about the
 * schema.
 */
public final class AppDatabase_Impl extends AppDatabase {

    // 쓰레드를 허용
    public volatile StationDaoImpl _stationDao;


    /**
     * The callback below handles each database event. The returned helper is whatever
     * configuration.sqliteOpenHelperFactory.create builds from the context, the name and this open
     * helper; it is not constructed here.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 테이블 생성을 위한 팩토리 클래스를 설정한다.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(97) {

            // 모든 테이블을 삭제한다.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops all seven tables, the same set that createAllTables creates and
                // createInvalidationTracker lists. No table declares a foreign key, so the drop
                // order does not matter. IF EXISTS lets this run on a database that lacks some of
                // the tables.
                _db.execSQL("DROP TABLE IF EXISTS `tb_station`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_station_map`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_station_time`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_runtime`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_realtime_station`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_transfer_gate`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_get_off`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int migrationCount = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < migrationCount; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();

                    }
                }
            }

            // The Room open helper calls this after createAllTables has built the schema in a
            // newly created file. The null check lets the database run with no registered
            // callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int migrationCount = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < migrationCount; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();

                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored first, then internalInitInvalidationTracker runs, then each
                // entry of mCallbacks gets onOpen(_db) in list order; keep the assignment first.
                // When mCallbacks is null, only the first two steps happen.
                AppDatabase_Impl.this.mDatabase = _db;
                // Invalidation tracking is set up on the same handle just stored in mDatabase,
                // before any callback sees the database.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int migrationCount = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < migrationCount; i++) {
                        // Each callback receives the same handle, in list order. The loop has no
                        // try block, so an exception thrown by one callback stops the ones after
                        // it and propagates out of onOpen.
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);

                    }
                }
            }

            // 테이블과 인덱스를 생성한다.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column here must match the expected map built in onValidateSchema in name,
                // type, NOT NULL and primary key position, or validation returns false for
                // tb_station. IF NOT EXISTS keeps a repeated run from failing on tables already
                // present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_station` (`code` TEXT NOT NULL, `line` TEXT NOT NULL, `ex_code` TEXT, `name` TEXT NOT NULL, `sub_name` TEXT, `division_name` TEXT, `en_name` TEXT, `zh_name` TEXT, `ja_name` TEXT, `latitude` REAL, `longitude` REAL, `tel_num` TEXT, `desc` TEXT, `up_code` TEXT, `down_code` TEXT, `platform` TEXT, `platform_type` TEXT, `falling_door` TEXT, `falling_door_type` TEXT, `toilet_position` TEXT, `toilet_position_type` TEXT, `crossing_possible` TEXT, `crossing_possible_type` TEXT, `address` TEXT, `roadAddress` TEXT, `exits` TEXT, `facilities` TEXT, `facilities_2` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // These three indexes must also match the set checked in onValidateSchema, by name
                // and by columns.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_station_name` ON `tb_station` (`name`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_station_region` ON `tb_station` (`region`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_station_division_name` ON `tb_station` (`division_name`)");
                // The primary key is the pair (code, type), so one code can have several rows that
                // differ by type. Inserting a second row with the same pair violates the key.
                // Unlike the other tables, this one has no region column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_station_map` (`code` TEXT NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`code`, `type`))");
                // time_id is generated by AUTOINCREMENT. code carries no key or unique rule, so
                // one station code can have many timetable rows. express_summary is NOT NULL with
                // no default, so an insert that omits it fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_station_time` (`time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `week` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `src_name` TEXT, `des_name` TEXT, `up_down` TEXT, `express` INTEGER NOT NULL, `train_no` TEXT, `region` TEXT NOT NULL, `express_summary` TEXT NOT NULL)");
                // Column order matters. Validation compares the index's column list in order, so
                // (train_no, week, region) and (week, train_no, region) would count as different
                // indexes.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_station_time_train_no_week_region` ON `tb_station_time` (`train_no`, `week`, `region`)");
                // This index has the columns of the one above plus code. Validation expects both,
                // so removing either one fails the check in onValidateSchema.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_station_time_train_no_week_region_code` ON `tb_station_time` (`train_no`, `week`, `region`, `code`)");
                // This index lists direction first, then week, then station code. It is compared
                // by exactly this name and column order at the matching entry in onValidateSchema.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_station_time_up_down_week_code` ON `tb_station_time` (`up_down`, `week`, `code`)");
                // runtime_id is generated. start_code, end_code, time and up_down may all be null;
                // only region is required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_runtime` (`runtime_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_code` TEXT, `end_code` TEXT, `time` INTEGER, `up_down` TEXT, `region` TEXT NOT NULL)");
                // Two-column index over the start and end codes. Its name and column order must
                // match the expected index built for tb_runtime during validation.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_runtime_start_code_end_code` ON `tb_runtime` (`start_code`, `end_code`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_runtime_region` ON `tb_runtime` (`region`)");
                // realtime_id is generated. Every column except it and region accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_realtime_station` (`realtime_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subway_id` TEXT, `statn_id` TEXT, `statn_nm` TEXT, `original_name` TEXT, `region` TEXT NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_realtime_station_statn_id` ON `tb_realtime_station` (`statn_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_realtime_station_region` ON `tb_realtime_station` (`region`)");
                // walk_time is an INTEGER NOT NULL with no default, so each inserted transfer row
                // must supply it. The six name and line columns and gate_data may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_transfer_gate` (`t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `station_name` TEXT, `pre_line` TEXT, `pre_name` TEXT, `next_line` TEXT, `next_name` TEXT, `gate_data` TEXT, `walk_time` INTEGER NOT NULL, `region` TEXT NOT NULL)");
                // This five-column index name must be spelled identically in the expected index
                // set for tb_transfer_gate, or validation fails even if the columns match.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_transfer_gate_station_name_pre_line_pre_name_next_line_next_name` ON `tb_transfer_gate` (`station_name`, `pre_line`, `pre_name`, `next_line`, `next_name`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_transfer_gate_region` ON `tb_transfer_gate` (`region`)");
                // Here code alone is the primary key, unlike tb_station_map, so inserting a second
                // row with an existing code violates the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_get_off` (`code` TEXT NOT NULL, `line` TEXT NOT NULL, `name` TEXT NOT NULL, `up_door` TEXT, `down_door` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // The master table holds a single row. id is the primary key and the insert always
                // uses the same id, so INSERT OR REPLACE overwrites the row instead of adding one.
                // The stored hash is the same literal passed as the first hash argument at the end
                // of createOpenHelper, so change both together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cda8763c9a0f256df56583b824fe13c')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before any migration runs, DBUtil.dropFtsSyncTriggers removes the FTS sync
                // triggers Room may have created. None of the tables created here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // 저장된 스키마가 엔티티 정의와 일치하는지 검증한다.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column is given as (name, type, not null, primary key position,
                // default, ...). Position 0 means the column is not part of the key. For example,
                // code is 1 here, and in tb_station_map code is 1 and type is 2. Each map's
                // capacity equals its column count, here 29.
                final HashMap<String, TableInfo.Column> _columnsTbStation = new HashMap<String, TableInfo.Column>(29);
                _columnsTbStation.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsTbStation.put("line", new TableInfo.Column("line", "TEXT", true, 0, null, 1));
                _columnsTbStation.put("ex_code", new TableInfo.Column("ex_code", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTbStation.put("sub_name", new TableInfo.Column("sub_name", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("division_name", new TableInfo.Column("division_name", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("zh_name", new TableInfo.Column("zh_name", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("ja_name", new TableInfo.Column("ja_name", "TEXT", false, 0, null, 1));
                // latitude and longitude are REAL and nullable, matching the REAL columns in the
                // CREATE statement. A station row may therefore lack coordinates.
                _columnsTbStation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsTbStation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsTbStation.put("tel_num", new TableInfo.Column("tel_num", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("up_code", new TableInfo.Column("up_code", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("down_code", new TableInfo.Column("down_code", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("platform_type", new TableInfo.Column("platform_type", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("falling_door", new TableInfo.Column("falling_door", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("falling_door_type", new TableInfo.Column("falling_door_type", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("toilet_position", new TableInfo.Column("toilet_position", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("toilet_position_type", new TableInfo.Column("toilet_position_type", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("crossing_possible", new TableInfo.Column("crossing_possible", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("crossing_possible_type", new TableInfo.Column("crossing_possible_type", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("roadAddress", new TableInfo.Column("roadAddress", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("exits", new TableInfo.Column("exits", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("facilities", new TableInfo.Column("facilities", "TEXT", false, 0, null, 1));
                _columnsTbStation.put("facilities_2", new TableInfo.Column("facilities_2", "TEXT", false, 0, null, 1));
                // region is NOT NULL in every table that has it; tb_station_map is the only table
                // here without a region column.
                _columnsTbStation.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                // An empty foreign-key set means the stored table must also declare none; a
                // foreign key added only to the CREATE statement would make equals fail.
                final HashSet _foreignKeysTbStation = new HashSet(0);
                // The capacity of 3 matches the three CREATE INDEX statements for tb_station. Each
                // entry is compared by name, uniqueness, column list and sort order.
                final HashSet<TableInfo.Index> _indicesTbStation = new HashSet<TableInfo.Index>(3);
                _indicesTbStation.add(new TableInfo.Index("index_tb_station_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
                _indicesTbStation.add(new TableInfo.Index("index_tb_station_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                _indicesTbStation.add(new TableInfo.Index("index_tb_station_division_name", false, Arrays.asList("division_name"), Arrays.asList("ASC")));
                final TableInfo _infoTbStation = new TableInfo("tb_station", _columnsTbStation, _foreignKeysTbStation, _indicesTbStation);
                // TableInfo.read reads the table's columns, foreign keys and indexes as they
                // actually exist in the opened file.
                final TableInfo _existingTbStation = TableInfo.read(_db, "tb_station");
                // Checks stop at the first table that differs, so the failure message names only
                // that table and prints both the expected and the found TableInfo through their
                // toString forms.
                if (!_infoTbStation.equals(_existingTbStation)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_station(com.dormeno.metro.data.db.entity.StationEntity).\n"
                            + " Expected:\n" + _infoTbStation + "\n"
                            + " Found:\n" + _existingTbStation);
                }
                // type has primary-key position 2 and code has position 1. Swapping those
                // positions here, or in the PRIMARY KEY clause, makes validation fail.
                final HashMap<String, TableInfo.Column> _columnsTbStationMap = new HashMap<String, TableInfo.Column>(4);
                _columnsTbStationMap.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsTbStationMap.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, 1));
                _columnsTbStationMap.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, 1));
                _columnsTbStationMap.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
                final HashSet _foreignKeysTbStationMap = new HashSet(0);
                // No indexes are expected, which matches createAllTables, where no CREATE INDEX
                // targets this table.
                final HashSet<TableInfo.Index> _indicesTbStationMap = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbStationMap = new TableInfo("tb_station_map", _columnsTbStationMap, _foreignKeysTbStationMap, _indicesTbStationMap);
                final TableInfo _existingTbStationMap = TableInfo.read(_db, "tb_station_map");
                if (!_infoTbStationMap.equals(_existingTbStationMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_station_map(com.dormeno.metro.data.db.entity.StationMapEntity).\n"
                            + " Expected:\n" + _infoTbStationMap + "\n"
                            + " Found:\n" + _existingTbStationMap);
                }
                // The capacity of 12 equals the twelve columns declared for tb_station_time.
                // time_id is the only key column, at position 1.
                final HashMap<String, TableInfo.Column> _columnsTbStationTime = new HashMap<String, TableInfo.Column>(12);
                _columnsTbStationTime.put("time_id", new TableInfo.Column("time_id", "INTEGER", true, 1, null, 1));
                _columnsTbStationTime.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsTbStationTime.put("week", new TableInfo.Column("week", "INTEGER", true, 0, null, 1));
                _columnsTbStationTime.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
                _columnsTbStationTime.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
                _columnsTbStationTime.put("src_name", new TableInfo.Column("src_name", "TEXT", false, 0, null, 1));
                _columnsTbStationTime.put("des_name", new TableInfo.Column("des_name", "TEXT", false, 0, null, 1));
                _columnsTbStationTime.put("up_down", new TableInfo.Column("up_down", "TEXT", false, 0, null, 1));
                _columnsTbStationTime.put("express", new TableInfo.Column("express", "INTEGER", true, 0, null, 1));
                _columnsTbStationTime.put("train_no", new TableInfo.Column("train_no", "TEXT", false, 0, null, 1));
                _columnsTbStationTime.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                _columnsTbStationTime.put("express_summary", new TableInfo.Column("express_summary", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTbStationTime = new HashSet(0);
                // The capacity of 3 covers the two train_no indexes and the up_down index. All
                // three must exist for equals to pass.
                final HashSet<TableInfo.Index> _indicesTbStationTime = new HashSet<TableInfo.Index>(3);
                // Index names, column order and ASC directions must equal the CREATE INDEX
                // statements in createAllTables exactly.
                _indicesTbStationTime.add(new TableInfo.Index("index_tb_station_time_train_no_week_region", false, Arrays.asList("train_no", "week", "region"), Arrays.asList("ASC", "ASC", "ASC")));
                _indicesTbStationTime.add(new TableInfo.Index("index_tb_station_time_train_no_week_region_code", false, Arrays.asList("train_no", "week", "region", "code"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                _indicesTbStationTime.add(new TableInfo.Index("index_tb_station_time_up_down_week_code", false, Arrays.asList("up_down", "week", "code"), Arrays.asList("ASC", "ASC", "ASC")));
                // Expected columns, the empty foreign-key set and the three indexes are combined
                // into one TableInfo and compared as a whole against the stored table.
                final TableInfo _infoTbStationTime = new TableInfo("tb_station_time", _columnsTbStationTime, _foreignKeysTbStationTime, _indicesTbStationTime);
                final TableInfo _existingTbStationTime = TableInfo.read(_db, "tb_station_time");
                if (!_infoTbStationTime.equals(_existingTbStationTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_station_time(com.dormeno.metro.data.db.entity.StationTimeEntity).\n"
                            + " Expected:\n" + _infoTbStationTime + "\n"
                            + " Found:\n" + _existingTbStationTime);
                }
                // time is declared not-null false here, matching the nullable time column in the
                // CREATE statement. Marking it true on one side only would fail the check.
                final HashMap<String, TableInfo.Column> _columnsTbRuntime = new HashMap<String, TableInfo.Column>(6);
                _columnsTbRuntime.put("runtime_id", new TableInfo.Column("runtime_id", "INTEGER", true, 1, null, 1));
                _columnsTbRuntime.put("start_code", new TableInfo.Column("start_code", "TEXT", false, 0, null, 1));
                _columnsTbRuntime.put("end_code", new TableInfo.Column("end_code", "TEXT", false, 0, null, 1));
                _columnsTbRuntime.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsTbRuntime.put("up_down", new TableInfo.Column("up_down", "TEXT", false, 0, null, 1));
                _columnsTbRuntime.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTbRuntime = new HashSet(0);
                // Two indexes are expected: the start/end code pair and region on its own.
                final HashSet<TableInfo.Index> _indicesTbRuntime = new HashSet<TableInfo.Index>(2);
                _indicesTbRuntime.add(new TableInfo.Index("index_tb_runtime_start_code_end_code", false, Arrays.asList("start_code", "end_code"), Arrays.asList("ASC", "ASC")));
                _indicesTbRuntime.add(new TableInfo.Index("index_tb_runtime_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                final TableInfo _infoTbRuntime = new TableInfo("tb_runtime", _columnsTbRuntime, _foreignKeysTbRuntime, _indicesTbRuntime);
                final TableInfo _existingTbRuntime = TableInfo.read(_db, "tb_runtime");
                if (!_infoTbRuntime.equals(_existingTbRuntime)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_runtime(com.dormeno.metro.data.db.entity.RuntimeEntity).\n"
                            + " Expected:\n" + _infoTbRuntime + "\n"
                            + " Found:\n" + _existingTbRuntime);
                }
                // The same pattern as above applies: six columns, with realtime_id as key position
                // 1 and region as the only other NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsTbRealtimeStation = new HashMap<String, TableInfo.Column>(6);
                _columnsTbRealtimeStation.put("realtime_id", new TableInfo.Column("realtime_id", "INTEGER", true, 1, null, 1));
                _columnsTbRealtimeStation.put("subway_id", new TableInfo.Column("subway_id", "TEXT", false, 0, null, 1));
                _columnsTbRealtimeStation.put("statn_id", new TableInfo.Column("statn_id", "TEXT", false, 0, null, 1));
                _columnsTbRealtimeStation.put("statn_nm", new TableInfo.Column("statn_nm", "TEXT", false, 0, null, 1));
                _columnsTbRealtimeStation.put("original_name", new TableInfo.Column("original_name", "TEXT", false, 0, null, 1));
                _columnsTbRealtimeStation.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTbRealtimeStation = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTbRealtimeStation = new HashSet<TableInfo.Index>(2);
                _indicesTbRealtimeStation.add(new TableInfo.Index("index_tb_realtime_station_statn_id", false, Arrays.asList("statn_id"), Arrays.asList("ASC")));
                _indicesTbRealtimeStation.add(new TableInfo.Index("index_tb_realtime_station_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                final TableInfo _infoTbRealtimeStation = new TableInfo("tb_realtime_station", _columnsTbRealtimeStation, _foreignKeysTbRealtimeStation, _indicesTbRealtimeStation);
                final TableInfo _existingTbRealtimeStation = TableInfo.read(_db, "tb_realtime_station");
                if (!_infoTbRealtimeStation.equals(_existingTbRealtimeStation)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_realtime_station(com.dormeno.metro.data.db.entity.RealtimeStationEntity).\n"
                            + " Expected:\n" + _infoTbRealtimeStation + "\n"
                            + " Found:\n" + _existingTbRealtimeStation);
                }
                // Nine expected columns. t_id is key position 1, and walk_time and region are the
                // NOT NULL ones.
                final HashMap<String, TableInfo.Column> _columnsTbTransferGate = new HashMap<String, TableInfo.Column>(9);
                _columnsTbTransferGate.put("t_id", new TableInfo.Column("t_id", "INTEGER", true, 1, null, 1));
                _columnsTbTransferGate.put("station_name", new TableInfo.Column("station_name", "TEXT", false, 0, null, 1));
                _columnsTbTransferGate.put("pre_line", new TableInfo.Column("pre_line", "TEXT", false, 0, null, 1));
                _columnsTbTransferGate.put("pre_name", new TableInfo.Column("pre_name", "TEXT", false, 0, null, 1));
                _columnsTbTransferGate.put("next_line", new TableInfo.Column("next_line", "TEXT", false, 0, null, 1));
                _columnsTbTransferGate.put("next_name", new TableInfo.Column("next_name", "TEXT", false, 0, null, 1));
                _columnsTbTransferGate.put("gate_data", new TableInfo.Column("gate_data", "TEXT", false, 0, null, 1));
                _columnsTbTransferGate.put("walk_time", new TableInfo.Column("walk_time", "INTEGER", true, 0, null, 1));
                _columnsTbTransferGate.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTbTransferGate = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTbTransferGate = new HashSet<TableInfo.Index>(2);
                _indicesTbTransferGate.add(new TableInfo.Index("index_tb_transfer_gate_station_name_pre_line_pre_name_next_line_next_name", false, Arrays.asList("station_name", "pre_line", "pre_name", "next_line", "next_name"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
                _indicesTbTransferGate.add(new TableInfo.Index("index_tb_transfer_gate_region", false, Arrays.asList("region"), Arrays.asList("ASC")));
                final TableInfo _infoTbTransferGate = new TableInfo("tb_transfer_gate", _columnsTbTransferGate, _foreignKeysTbTransferGate, _indicesTbTransferGate);
                final TableInfo _existingTbTransferGate = TableInfo.read(_db, "tb_transfer_gate");
                if (!_infoTbTransferGate.equals(_existingTbTransferGate)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_transfer_gate(com.dormeno.metro.data.db.entity.TransferGateEntity).\n"
                            + " Expected:\n" + _infoTbTransferGate + "\n"
                            + " Found:\n" + _existingTbTransferGate);
                }
                // tb_get_off is checked last. code is key position 1 and NOT NULL, like line, name
                // and region.
                final HashMap<String, TableInfo.Column> _columnsTbGetOff = new HashMap<String, TableInfo.Column>(6);
                _columnsTbGetOff.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsTbGetOff.put("line", new TableInfo.Column("line", "TEXT", true, 0, null, 1));
                _columnsTbGetOff.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTbGetOff.put("up_door", new TableInfo.Column("up_door", "TEXT", false, 0, null, 1));
                _columnsTbGetOff.put("down_door", new TableInfo.Column("down_door", "TEXT", false, 0, null, 1));
                _columnsTbGetOff.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTbGetOff = new HashSet(0);
                // No indexes are expected, which matches createAllTables, where none is created
                // for tb_get_off.
                final HashSet<TableInfo.Index> _indicesTbGetOff = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbGetOff = new TableInfo("tb_get_off", _columnsTbGetOff, _foreignKeysTbGetOff, _indicesTbGetOff);
                final TableInfo _existingTbGetOff = TableInfo.read(_db, "tb_get_off");
                if (!_infoTbGetOff.equals(_existingTbGetOff)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_get_off(com.dormeno.metro.data.db.entity.GetOffEntity).\n"
                            + " Expected:\n" + _infoTbGetOff + "\n"
                            + " Found:\n" + _existingTbGetOff);
                }
                // All seven tables matched, so the result is valid and carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3cda8763c9a0f256df56583b824fe13c", "160b76f70424f721d0350eb38d284bda");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Packs the context, name and open helper built above for sqliteOpenHelperFactory.create.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
        // The returned helper is produced by whatever factory the configuration holds. The
        // delegate above only takes effect once that helper opens the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row from the seven tables inside one transaction, then checkpoints the WAL and
     * vacuums. assertNotMainThread makes it refuse to run on the main thread unless the database
     * allows that.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so either every
            // table is emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_station`");
            _db.execSQL("DELETE FROM `tb_station_map`");
            _db.execSQL("DELETE FROM `tb_station_time`");
            _db.execSQL("DELETE FROM `tb_runtime`");
            _db.execSQL("DELETE FROM `tb_realtime_station`");
            _db.execSQL("DELETE FROM `tb_transfer_gate`");
            _db.execSQL("DELETE FROM `tb_get_off`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs on success and failure alike, so the checkpoint and the
            // VACUUM attempt also happen after a rolled-back clear.
            super.endTransaction();
            // The FULL checkpoint copies the write-ahead log into the main file. The cursor is
            // closed at once because its result is not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller still holds an outer
            // transaction, the vacuum is skipped and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // MetroDao is mapped to an empty list, so it requires no type converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MetroDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view depends on any table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must cover every table made in createAllTables. No shadow tables or views are
        // passed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_station","tb_station_map","tb_station_time","tb_runtime","tb_realtime_station","tb_transfer_gate","tb_get_off");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations exist, so the autoMigrationSpecs argument is ignored and an
        // empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on each call, because no automatic migration needs a spec
        // class.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }


    @Override
    public MetroDao metroDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock. The field is
        // volatile, so another thread sees the fully built instance.
        if (_stationDao != null) {
            return _stationDao;
        } else {
            // Two threads can both see null above. Locking on this database object and checking
            // again ensures only one StationDaoImpl is ever created.
            synchronized (this) {
                if (_stationDao == null) {
                    _stationDao = new StationDaoImpl(this);
                }
                // Inside the lock, the cached instance is returned whether this thread or an
                // earlier one created it.
                return _stationDao;
            }
        }
    }

}
