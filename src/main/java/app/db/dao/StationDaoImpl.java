/*
 * Answers read-only lookups on a Room-managed SQLite database and turns each matching row into an
 * entity object. The tables cover stations, map points, timetable rows, runtimes, transfer gates,
 * realtime station names and get-off rows. Nearly every method runs the same sequence: acquire a
 * pooled RoomSQLiteQuery, bind values in placeholder order, refuse to run on the main thread,
 * query, map rows, then close the cursor and release the statement in finally. Single-result
 * methods return the first row or null, and list methods return an ArrayList that is empty when
 * nothing matches. observeStationsByRegion instead hands its statement to a Flow, and the database
 * field is the only state the methods share.
 */
package app.db.dao;

import android.database.Cursor;

import com.dormeno.metro.data.db.entity.GetOffEntity;
import com.dormeno.metro.data.db.entity.RealtimeStationEntity;
import com.dormeno.metro.data.db.entity.RuntimeEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.data.db.entity.TransferGateEntity;

import java.util.ArrayList;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * The warning suppression covers the whole class. All queries use positional ? placeholders, so
 * the order of the bind calls decides which value meets which condition, not the order of the Java
 * parameters. Several methods below take parameters in an order that differs from their SQL. Every
 * method only reads: each statement here is a SELECT.
 */
@SuppressWarnings("unchecked")
public final class StationDaoImpl implements MetroDao {
    /**
     * The single database that every query runs against. Each query method calls its
     * assertNotMainThread and passes it to DBUtil.query, and observeStationsByRegion also hands it
     * to CoroutinesRoom.createFlow. It is final and set once in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Stores the database in the field that every query method reads. None of the query methods
     * below refers to the helper objects built next.
     */
    public StationDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Statement and adapter objects are created for the database but not kept
        new StationInsertAdapter(database);
        new StationMapInsertAdapter(database);
        new StationTimeInsertAdapter(database);
        new RuntimeInsertAdapter(database);
        new TransferGateInsertAdapter(database);
        new StationUpdateAdapter(database);
        new DeleteStationStatement(database);
        new DeleteStationMapStatement(database);
        new DeleteStationTimeByCodeStatement(database);
        new DeleteRuntimeStatement(database);
        new DeleteTransferGateStatement(database);
    }

    /**
     * Returns the first tb_station row whose name and region both equal the arguments, or null
     * when none does. A null argument is bound as SQL NULL. Because NULL = NULL is never true in
     * SQL, such a call finds nothing and returns null rather than matching rows with empty
     * columns. The SQL has no ORDER BY, so when several rows share a name and region, the row
     * returned is whichever SQLite yields first.
     */
    @Override
    public StationEntity findStationByName(final String name, final String region) {
        // Slot 1 is name and slot 2 is region, and the bind calls below fill them in that order.
        final String _sql = "SELECT * FROM tb_station WHERE name = ? AND region = ?";
        // acquire takes a query object from Room's shared pool. The finally block must release it
        // on every path that reaches the try, or it never goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Each nullable String goes through a branch like this one: bindNull writes an explicit
        // SQL NULL into the slot, and bindString receives only non-null values.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        // Room's guard against main-thread database work throws here, before the query runs, when
        // this is called on the main thread, unless the database was built to allow that. Callers
        // therefore run this method on a background thread.
        database.assertNotMainThread();
        // The cursor is opened before the try, so the finally block runs only once a cursor exists
        // and can always close it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name once per call, before any row is read.
            // getColumnIndexOrThrow throws if the result lacks a column, so renaming a column
            // makes this method fail loudly instead of reading the wrong field.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final StationEntity _result;
            // moveToFirst is false only for an empty result, and that is the only path that
            // returns null. Rows after the first are never read.
            if (_cursor.moveToFirst()) {
                // Passes 29 values in StationEntity's constructor order, from code to region, each
                // null when its column is SQL NULL. For latitude and longitude the conditional
                // mixes null with a primitive double, so Java types it as Double. A NULL
                // coordinate therefore arrives as null instead of 0.0, and no unboxing of null
                // happens.
                _result = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first. release then returns the statement to Room's pool, after
            // which it must not be bound or read again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a station by name and line, with region fixed to the literal "Se" rather than taken
     * from the caller. A null name becomes SQL NULL and matches nothing, so the method returns
     * null. Reading and mapping are the same as in findStationByName; only the WHERE clause and
     * the bindings differ.
     */
    @Override
    public StationEntity findStationByNameAndLine(final String name, final String line) {
        // Three conditions mean three slots: name, line, then the fixed region.
        final String _sql = "SELECT * FROM tb_station WHERE name = ? AND line = ? AND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Only name gets a null branch here. line and the region literal go straight to
        // bindString.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _statement.bindString(_argIndex, line);
        _argIndex = 3;
        // The third slot holds the fixed region. RoomSQLiteQuery.acquire's second argument counts
        // it, and in every method here that count equals the number of placeholders in the SQL.
        // Adding or removing a condition means changing both.
        _statement.bindString(_argIndex, "Se");
        database.assertNotMainThread();
        // If this query throws, the try below is never entered. The statement acquired above is
        // then not released by this method.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The same 29 tb_station columns as in the other station lookups. A column rename has
            // to be reflected in every one of them.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final StationEntity _result;
            // As in findStationByName, only the first matching row is mapped. Without ORDER BY,
            // which row that is when name, line and region repeat depends on SQLite's scan order.
            if (_cursor.moveToFirst()) {
                _result = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup order matches the other lookups: cursor first, then the pooled statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the first tb_station row with the given code in any region. Unlike
     * findStationByCodeAndRegion there is no region filter, so when the same code exists in more
     * than one region the result depends on SQLite's row order. A null code is bound as NULL and
     * returns null.
     */
    @Override
    public StationEntity findStationByCode(final String code) {
        // One placeholder, so acquire is asked for one slot.
        final String _sql = "SELECT * FROM tb_station WHERE code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // The same main-thread guard as the other lookups; it throws before any cursor is opened.
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The cursor from SELECT * carries every tb_station column, and each of the 29 used
            // below must be present.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final StationEntity _result;
            // An empty result leaves moveToFirst false and the method returns null. Nothing in
            // this query forces a single row, so any extra rows are skipped.
            if (_cursor.moveToFirst()) {
                _result = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when the StationEntity constructor throws, so the cursor and pooled
            // statement are still cleaned up.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as findStationByCode, narrowed by region. Example: if code "A" exists in
     * regions R1 and R2, passing R2 returns the R2 row, while findStationByCode("A") could return
     * either.
     */
    @Override
    public StationEntity findStationByCodeAndRegion(final String code, final String region) {
        // The placeholder order is code then region, matching the Java parameter order here.
        final String _sql = "SELECT * FROM tb_station WHERE code = ? AND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        _argIndex = 2;
        // A null region binds NULL, and region = NULL never holds, so the call returns null even
        // when the code exists.
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Index lookups run even when the result is empty, so a missing column throws before
            // the empty check.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final StationEntity _result;
            // Only the first row is considered. Duplicate code and region pairs resolve to
            // whichever SQLite returns first.
            if (_cursor.moveToFirst()) {
                _result = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The finally block also covers a failure inside getColumnIndexOrThrow.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every tb_station row in region whose division_name equals divisionName, in SQLite's
     * natural order since the SQL has no ORDER BY. A null divisionName or region binds NULL and
     * yields an empty list, never a null list.
     */
    @Override
    public ArrayList<StationEntity> listStationsByDivision(final String divisionName,
                                                           final String region) {
        // division_name must match exactly. This is plain equality, with no LIKE or case folding.
        final String _sql = "SELECT * FROM tb_station WHERE division_name = ? AND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Same null handling as the single-row lookups. Here a NULL produces an empty list.
        if (divisionName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, divisionName);
        }
        _argIndex = 2;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        // The main-thread guard runs after binding, so all arguments are in place before the
        // assertion can throw.
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The column lookup sequence is the same as in the single-row station methods, so one
            // StationEntity mapping serves both.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            // getCount sizes the list up front so adding each row never regrows it. The count also
            // equals the final size, because every row is added.
            final ArrayList<StationEntity> _result = new ArrayList<StationEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and does nothing on an empty cursor.
            while (_cursor.moveToNext()) {
                final StationEntity _item;
                _item = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                // Every row becomes one list element. There is no filtering or deduplication in
                // Java.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The list is fully built before the cursor closes. The returned list does not depend
            // on the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the division of the station with the given code in region, then returns every station
     * of region in that division, the station itself included. If no station has that code, the
     * subquery yields NULL, division_name = NULL matches nothing, and the list is empty.
     */
    @Override
    public ArrayList<StationEntity> listStationsInDivision(final String code, final String region) {
        // The inner SELECT is a scalar subquery: when several rows share code and region, SQLite
        // uses the division_name of the first one it finds. Example: if code C belongs to division
        // D, the outer query returns every station of the region whose division_name is D.
        final String _sql = "SELECT *\nFROM tb_station\nWHERE division_name = (\n      SELECT division_name \n      FROM tb_station \n      WHERE code = ?\n            AND region = ?\n)\nAND region = ?";
        // Three slots although there are only two parameters, because region is used twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null code makes the inner lookup find nothing, and the outer query then matches no
        // row.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        _argIndex = 2;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        // The third ? in the SQL belongs to the outer region filter, so the value bound at slot 2
        // is bound again here. Both steps therefore use the same region.
        _argIndex = 3;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            // The list holds the whole division, including the station whose code was passed in.
            final ArrayList<StationEntity> _result = new ArrayList<StationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationEntity _item;
                _item = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs after the list is complete, or after any failure while mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all tb_station rows for one region. It runs once per call, while
     * observeStationsByRegion runs the same SELECT and re-emits on changes.
     */
    @Override
    public ArrayList<StationEntity> listStationsByRegion(final String region) {
        // There is no ORDER BY, so list order is whatever SQLite yields.
        final String _sql = "SELECT * FROM tb_station WHERE region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // region has no null branch here and goes straight to bindString.
        _statement.bindString(_argIndex, region);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The column mapping matches the other station lists, so StationEntity needs no
            // per-method variant.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            // Can be large, since every station of the region is returned. Sizing from getCount
            // avoids repeated regrowth.
            final ArrayList<StationEntity> _result = new ArrayList<StationEntity>(_cursor.getCount());
            // One StationEntity per row; an empty region gives an empty list.
            while (_cursor.moveToNext()) {
                final StationEntity _item;
                _item = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement returns to the pool only after the last row is mapped.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns stations of region strictly inside a latitude/longitude box. All four comparisons
     * are strict, so a station exactly on an edge is left out, and a row whose latitude or
     * longitude is NULL never matches. Example: minLat 37.50, maxLat 37.60, minLng 126.90 and
     * maxLng 127.00 keep a station at (37.55, 126.95) and drop one at (37.50, 126.95). If minLat
     * is not below maxLat, or minLng not below maxLng, no row satisfies both sides and the list is
     * empty.
     */
    @Override
    public ArrayList<StationEntity> listStationsInBounds(final String region, final double minLat,
                                                         final double maxLat, final double minLng, final double maxLng) {
        // The placeholder order is region, latitude lower bound, latitude upper bound, longitude
        // upper bound, longitude lower bound. The binds below follow that order, which is why
        // maxLng comes before minLng.
        final String _sql = "SELECT * FROM tb_station WHERE region = ? AND latitude > ? AND latitude < ? AND longitude < ? AND longitude > ?";
        // Five slots for the five placeholders; the four doubles are bound with bindDouble.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // region is bound directly, with no null branch.
        _statement.bindString(_argIndex, region);
        _argIndex = 2;
        // Slots 2 and 3 bound latitude from below and above.
        _statement.bindDouble(_argIndex, minLat);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, maxLat);
        _argIndex = 4;
        // Slot 4 faces longitude < ?, so it takes the upper bound, and slot 5 takes the lower.
        // Exchanging them would ask for longitude below the minimum and above the maximum, which
        // no row meets.
        _statement.bindDouble(_argIndex, maxLng);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minLng);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfExCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
            final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
            final int _cursorIndexOfJaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ja_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_num");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "up_code");
            final int _cursorIndexOfDownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "down_code");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
            final int _cursorIndexOfFallingDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door");
            final int _cursorIndexOfFallingDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "falling_door_type");
            final int _cursorIndexOfToiletPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position");
            final int _cursorIndexOfToiletPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "toilet_position_type");
            final int _cursorIndexOfCrossingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible");
            final int _cursorIndexOfCrossingPossibleType = CursorUtil.getColumnIndexOrThrow(_cursor, "crossing_possible_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfRoadAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "roadAddress");
            final int _cursorIndexOfExits = CursorUtil.getColumnIndexOrThrow(_cursor, "exits");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfFacilities2 = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_2");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            // One element per station inside the box, with no distance ordering; callers that need
            // the nearest first must sort.
            final ArrayList<StationEntity> _result = new ArrayList<StationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationEntity _item;
                _item = new StationEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfExCode) ? null : _cursor.getString(_cursorIndexOfExCode),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName),_cursor.isNull(_cursorIndexOfDivisionName) ? null : _cursor.getString(_cursorIndexOfDivisionName),_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName),_cursor.isNull(_cursorIndexOfZhName) ? null : _cursor.getString(_cursorIndexOfZhName),_cursor.isNull(_cursorIndexOfJaName) ? null : _cursor.getString(_cursorIndexOfJaName),_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),_cursor.isNull(_cursorIndexOfTelNum) ? null : _cursor.getString(_cursorIndexOfTelNum),_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),_cursor.isNull(_cursorIndexOfUpCode) ? null : _cursor.getString(_cursorIndexOfUpCode),_cursor.isNull(_cursorIndexOfDownCode) ? null : _cursor.getString(_cursorIndexOfDownCode),_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform),_cursor.isNull(_cursorIndexOfPlatformType) ? null : _cursor.getString(_cursorIndexOfPlatformType),_cursor.isNull(_cursorIndexOfFallingDoor) ? null : _cursor.getString(_cursorIndexOfFallingDoor),_cursor.isNull(_cursorIndexOfFallingDoorType) ? null : _cursor.getString(_cursorIndexOfFallingDoorType),_cursor.isNull(_cursorIndexOfToiletPosition) ? null : _cursor.getString(_cursorIndexOfToiletPosition),_cursor.isNull(_cursorIndexOfToiletPositionType) ? null : _cursor.getString(_cursorIndexOfToiletPositionType),_cursor.isNull(_cursorIndexOfCrossingPossible) ? null : _cursor.getString(_cursorIndexOfCrossingPossible),_cursor.isNull(_cursorIndexOfCrossingPossibleType) ? null : _cursor.getString(_cursorIndexOfCrossingPossibleType),_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),_cursor.isNull(_cursorIndexOfRoadAddress) ? null : _cursor.getString(_cursorIndexOfRoadAddress),_cursor.isNull(_cursorIndexOfExits) ? null : _cursor.getString(_cursorIndexOfExits),_cursor.isNull(_cursorIndexOfFacilities) ? null : _cursor.getString(_cursorIndexOfFacilities),_cursor.isNull(_cursorIndexOfFacilities2) ? null : _cursor.getString(_cursorIndexOfFacilities2),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The same cleanup order as the other queries.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The inner query groups the region's stations by name and counts the non-NULL division_name
     * values in each group. The outer query keeps groups whose count is above 1 and returns one
     * division_name for each; SQLite takes such a bare column from one row of the group.
     * count(column) skips NULLs, so a name with two rows where one division_name is NULL has cnt 1
     * and is left out. Example: three rows named N with divisions D1, D1 and D2 give cnt 3 and one
     * list entry.
     */
    @Override
    public ArrayList<String> listDuplicateDivisionNames(final String region) {
        // The grouping is by name, while the returned column is division_name. The count threshold
        // of 1 means a name must appear on at least two rows with a division_name.
        final String _sql = "SELECT A.division_name\nFROM (\n    SELECT division_name, count(division_name) as cnt\n    FROM tb_station\n    WHERE region = ?\n    GROUP BY name\n) A\nWHERE A.cnt > 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null region binds NULL, so no row enters the grouping and the list is empty.
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // There is no column lookup by name: the SELECT yields one column, read at index 0.
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Null is kept as a list element when the division_name chosen for a group is SQL
                // NULL.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading fails.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every tb_station row across all regions. count(*) produces one row even for an empty
     * table, holding 0, so the else branch is not reached in that case.
     */
    @Override
    public int countStations() {
        // There are no placeholders, so acquire is given 0 and nothing is bound.
        final String _sql = "SELECT count(*) FROM tb_station";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // Reads the single aggregate value at column 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cleanup path matches the row-returning queries.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tb_station_map row for a station code and map type, or null. code and type may
     * come back null, while x and y go to StationMapEntity as plain ints.
     */
    @Override
    public StationMapEntity findStationMap(final String code, final String type) {
        // One row per code and type is expected by this lookup. With no ORDER BY, any duplicates
        // resolve to the first row.
        final String _sql = "SELECT * FROM tb_station_map WHERE code = ? AND type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        _argIndex = 2;
        // type goes directly into slot 2, with no null branch.
        _statement.bindString(_argIndex, type);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Four columns are mapped, by name, so their order within tb_station_map does not
            // matter.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final StationMapEntity _result;
            // No match returns null.
            if (_cursor.moveToFirst()) {
                // The argument order is code, x, y, type, following StationMapEntity's
                // constructor.
                _result = new StationMapEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfX),_cursor.getInt(_cursorIndexOfY),_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup covers the case where mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the map point of the given type closest to (x, y) within a square of half-width 100,
     * then returns the tb_station_map row for that point's code and type. Distance is compared as
     * a squared Euclidean value, which orders points the same way as true distance without a
     * square root. Returns null when no point of that type lies strictly inside the square.
     */
    @Override
    public StationMapEntity findNearestStationMap(final int x, final int y, final String type) {
        // The innermost level B computes width = A.x - x and height = A.y - y for points in the
        // open box. The next level adds distance = width² + height² and sorts ascending, LIMIT 1
        // keeps the first code, and the outer query fetches that code's row. Example: x 500, y 300
        // admit points with 400 < A.x < 600 and 200 < A.y < 400; a point at (460, 300) has
        // distance 1600 and is chosen over (530, 340) at 2500.
        final String _sql = "SELECT *\nFROM tb_station_map\nWHERE code = (\nSELECT code\n  FROM (\n      SELECT B.code, (B.width * B.width + B.height * B.height) as distance\n      FROM (\n        SELECT *, (A.x - ?) as width, (A.y - ?) as height\n        FROM tb_station_map A\n        WHERE A.x > (? - ?) and A.x < (? + ?)\n            and A.y > (? - ?) and A.y < (? + ?)\n            and A.type = ? ) as B \n      ORDER BY distance ASC\n  )\n  LIMIT 1\n)AND type = ?";
        // 12 slots: x and y for the offsets, then x, 100, x, 100, y, 100, y, 100 for the four box
        // edges, then type twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
        int _argIndex = 1;
        // Slots 1 and 2 feed the width and height columns, so they must be the same x and y that
        // centre the box.
        _statement.bindLong(_argIndex, x);
        _argIndex = 2;
        _statement.bindLong(_argIndex, y);
        _argIndex = 3;
        _statement.bindLong(_argIndex, x);
        _argIndex = 4;
        // 100 is the box half-width, in the same units as x and y, and it is bound four times.
        // Changing the search radius means changing slots 4, 6, 8 and 10 together, or the box
        // becomes lopsided.
        _statement.bindLong(_argIndex, 100);
        _argIndex = 5;
        _statement.bindLong(_argIndex, x);
        _argIndex = 6;
        _statement.bindLong(_argIndex, 100);
        _argIndex = 7;
        _statement.bindLong(_argIndex, y);
        _argIndex = 8;
        _statement.bindLong(_argIndex, 100);
        _argIndex = 9;
        _statement.bindLong(_argIndex, y);
        _argIndex = 10;
        _statement.bindLong(_argIndex, 100);
        _argIndex = 11;
        // Slot 11 limits the candidates to the requested type.
        _statement.bindString(_argIndex, type);
        _argIndex = 12;
        // Slot 12 makes the outer query return the row of that same type. Rows are keyed by code
        // and type together here, so without it a row of another type for the nearest code could
        // be returned.
        _statement.bindString(_argIndex, type);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final StationMapEntity _result;
            // When two points are equally far apart, whichever the sort yields first supplies the
            // code. When no point lies in the box, the code comparison is against NULL and the
            // cursor is empty.
            if (_cursor.moveToFirst()) {
                // Maps the nearest point's own row, so its x and y, not the query centre, come
                // back in the entity.
                _result = new StationMapEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfX),_cursor.getInt(_cursorIndexOfY),_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Joins tb_station to tb_station_map on code. Returns the map rows of the given type for
     * stations in region whose toilet_position_type is the text '1' or '4'. A station with several
     * map rows of that type contributes each of them.
     */
    @Override
    public ArrayList<StationMapEntity> listStationMapsWithToilet(final String region, final String type) {
        // Selecting B.* rather than * keeps tb_station's own code column out of the cursor, so the
        // "code" lookup below reads the map row's code. The two accepted values are literals in
        // the SQL, not bound arguments.
        final String _sql = "SELECT B.*\nFROM tb_station A, tb_station_map B\nWHERE \n\tA.code = B.code\n\tAND A.region = ? \n\tAND (A.toilet_position_type = '1' OR A.toilet_position_type = '4')\n\tAND B.type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Slot order is region, then type, matching the Java parameters.
        _statement.bindString(_argIndex, region);
        _argIndex = 2;
        _statement.bindString(_argIndex, type);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // These names resolve against tb_station_map columns only, because of the B.*
            // projection.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // One entity per station and map row pair that passed the join.
            final ArrayList<StationMapEntity> _result = new ArrayList<StationMapEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationMapEntity _item;
                _item = new StationMapEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfX),_cursor.getInt(_cursorIndexOfY),_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup after the joined result is fully read.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same join as listStationMapsWithToilet but keeps stations whose facilities text
     * contains name anywhere. The pattern is built in SQL as '%' || name || '%', so a % or _
     * inside name acts as a wildcard, and SQLite's LIKE ignores case for ASCII letters by default.
     * Example: name "lift" matches facilities "Lift, Toilet". A null name makes the concatenation
     * NULL, LIKE NULL is never true, and the list is empty.
     */
    @Override
    public ArrayList<StationMapEntity> listStationMapsWithFacility(final String name,
                                                                   final String region, final String type) {
        // Only the facilities column is searched; facilities_2 plays no part in this filter.
        final String _sql = "SELECT B.*\nFROM tb_station A, tb_station_map B\nWHERE \n\tA.code = B.code\n\tAND A.region = ? \n\tAND A.facilities like '%' || ? || '%'\n\tAND B.type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Slots follow the SQL: region, then the facility text, then map type. This differs from
        // the Java parameter order of name, region, type.
        int _argIndex = 1;
        _statement.bindString(_argIndex, region);
        _argIndex = 2;
        // name is the only nullable-checked argument here; region and type are bound directly.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 3;
        _statement.bindString(_argIndex, type);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list size equals the number of joined rows that passed the LIKE filter.
            final ArrayList<StationMapEntity> _result = new ArrayList<StationMapEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationMapEntity _item;
                _item = new StationMapEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfX),_cursor.getInt(_cursorIndexOfY),_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest tb_station_time row at stationCode for week day and direction upDown
     * that departs at or after minute, where minute counts from midnight as hour*60+minute. The
     * SQL has no LIMIT, so later rows are fetched but only the first, earliest by ORDER BY hour,
     * minute, is mapped. Example: minute 510 (8:30) skips 8:29 (509), accepts 8:30 (510) and
     * returns it ahead of 8:41.
     */
    @Override
    public StationTimeEntity findFirstTimeFromMinute(final int day, final int minute,
                                                     final String stationCode, final String upDown) {
        // The threshold uses the computed total, while the sort uses hour then minute. The two
        // agree as long as minute stays below 60.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE \n    hour*60+minute >= ?\n    and code = ?\n    and week = ?\n    and up_down = ?\nORDER BY hour, minute";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Binding follows the SQL's placeholders, minute, code, week, up_down, not the Java
        // parameter order, which starts with day.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Twelve columns map to StationTimeEntity. time_id is looked up like the others even
            // though it is only read, never filtered on.
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // Only the earliest row is turned into an entity; an empty result returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpTimeId;
                // time_id, week, hour and minute are read as primitives with no isNull check.
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                // express is stored as an integer and becomes a boolean: any non-zero value is
                // true and 0 is false.
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                // Twelve values in StationTimeEntity's constructor order. The temporaries above
                // exist to null-check each String column before the call.
                _result = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs whether or not a row was found.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * List form of findFirstTimeFromMinute: every departure at stationCode for week day and upDown
     * at or after minute, sorted by time. Its Java parameters start with minute and then day, the
     * reverse of findFirstTimeFromMinute, and its SQL places up_down before week; the binds follow
     * the SQL. Example: minute 1380 (23:00) with rows at 22:50, 23:00 and 23:15 returns the last
     * two.
     */
    @Override
    public ArrayList<StationTimeEntity> listTimesFromMinute(final int minute, final int day,
                                                            final String stationCode,
                                                            final String upDown) {
        // hour ASC, minute ASC gives chronological order within the day for the chosen week value.
        final String _sql = "SELECT * FROM tb_station_time WHERE hour*60+minute >= ? AND code = ? AND up_down = ? AND week = ? ORDER BY hour ASC, minute ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // The slot order is minute, code, up_down, week.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 4;
        _statement.bindLong(_argIndex, day);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // Sized to the cursor's row count so the list holds every departure without growing.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item;
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                // The same non-zero test for express as in the single-row mapping.
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                // Each entity is built from freshly null-checked temporaries for its own row.
                _item = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds its SQL at call time, because the NOT IN list needs one placeholder per entry of
     * desNames. Returns departures at or after minute for the station, direction and week whose
     * des_name is none of desNames, sorted by time. A null desNames throws NullPointerException at
     * desNames.length before any statement is acquired. Rows whose des_name is NULL fail a
     * non-empty NOT IN test and are left out.
     */
    @Override
    public ArrayList<StationTimeEntity> listTimesNotInDestinations(final int minute, final int day,
                                                                   final String stationCode,
                                                                   final String upDown,
                                                                   final String[] desNames) {
        // The fixed prefix ends with the opening parenthesis. appendPlaceholders adds the question
        // marks and separators for the list, and the suffix closes the list and sorts.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM tb_station_time WHERE hour*60+minute >= ? AND code = ? AND up_down = ? AND week = ? AND des_name not in (");
        // With an empty array the list gets no placeholders. SQLite accepts the empty list and NOT
        // IN () holds for every row, so the destination filter then drops nothing.
        final int _inputSize = desNames.length;
        // Writes exactly _inputSize placeholders, which keeps the SQL and the binding loop below
        // in step.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY hour ASC, minute ASC");
        final String _sql = _stringBuilder.toString();
        // 4 fixed placeholders plus one per destination. With desNames {"A", "B"} the SQL ends
        // "not in (?,?) ..." and _argCount is 6, so slots 5 and 6 take the destinations.
        final int _argCount = 4 + _inputSize;
        // The statement is sized to the computed count, so a different array length acquires a
        // statement of a different size on each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 4;
        _statement.bindLong(_argIndex, day);
        // The loop starts at slot 5, right after the four fixed values, and advances once per
        // element, so the last slot filled is 4 + desNames.length.
        _argIndex = 5;
        for (String _item : desNames) {
            // A null element binds SQL NULL. NOT IN can never be true when its list holds NULL, so
            // one null element makes the whole result empty.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Named _item_1 because _item is already taken by the binding loop variable above
                // in the same method.
                final StationTimeEntity _item_1;
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                // The remaining rows are mapped exactly as in listTimesFromMinute; only the
                // destination filter differs.
                _item_1 = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row counterpart of listTimesNotInDestinations: returns the earliest matching
     * departure, or null. Its SQL puts week before up_down and its Java signature starts with day,
     * so the bind order differs from the list version even though the filters are the same.
     */
    @Override
    public StationTimeEntity findFirstTimeNotInDestinations(final int day, final int minute,
                                                            final String stationCode,
                                                            final String upDown,
                                                            final String[] desNames) {
        // The same NOT IN construction as the list version, with the multi-line SQL text ending at
        // the opening parenthesis.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT *\nFROM tb_station_time\nWHERE \n    hour*60+minute >= ?\n    and code = ?\n    and week = ?\n    and up_down = ?\n    and des_name not in (");
        final int _inputSize = desNames.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")\nORDER BY hour, minute");
        final String _sql = _stringBuilder.toString();
        // Example: three destinations give 4 + 3 = 7 slots, filled as minute, code, week, up_down,
        // and then the three names at slots 5 to 7.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        // stationCode may be null here. It is bound as NULL, which matches no row and leads to a
        // null result.
        if (stationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stationCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 5;
        // Destinations start at slot 5; a null element empties the result, as in the list version.
        for (String _item : desNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // Rows arrive sorted by hour and minute, so the first row is the earliest qualifying
            // departure. The SQL fetches the rest, but they are never read.
            if (_cursor.moveToFirst()) {
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                _result = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The statement goes back to the pool after the single row is mapped or after a
            // failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds when one train, identified by trainNo, is at stationCode at or after minute on week
     * day in region, excluding rows whose des_name is in desNames. Returns the earliest such row,
     * or null. There is no up_down filter: the train number, station and time select the row.
     */
    @Override
    public StationTimeEntity findFirstTrainTimeNotInDestinations(final String stationCode,
                                                                 final String trainNo,
                                                                 final String[] desNames,
                                                                 final int day, final int minute,
                                                                 final String region) {
        // Placeholder order is train_no, time, week, region, code, then the list. That is why
        // trainNo is bound first although it is the second Java parameter.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM tb_station_time\nWHERE train_no = ?\n\tAND hour*60+minute >= ?\n\tAND week = ?\n\tAND region = ?\n\tAND code = ?\n\tAND des_name not in (");
        final int _inputSize = desNames.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")\nORDER BY hour asc, minute asc ");
        final String _sql = _stringBuilder.toString();
        // Example: a desNames of length 2 gives 5 + 2 = 7 slots. Changing the number of fixed
        // conditions means changing this 5 and the loop's starting slot 6 together.
        final int _argCount = 5 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // trainNo is bound directly, with no null branch.
        _statement.bindString(_argIndex, trainNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        // A null region or stationCode binds NULL and makes the lookup return null.
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        _argIndex = 5;
        if (stationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stationCode);
        }
        // Five fixed values precede the list here, one more than in the station-only variants.
        _argIndex = 6;
        for (String _item : desNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // Only the earliest row of that train at the station is mapped.
            if (_cursor.moveToFirst()) {
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                _result = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Mirror of listTimesNotInDestinations using IN: keeps only departures whose des_name is one
     * of desNames. A row with a NULL des_name never matches. A null element in desNames matches
     * nothing itself but leaves the other names working. With an empty array SQLite treats IN ()
     * as false for every row, so the list is empty.
     */
    @Override
    public ArrayList<StationTimeEntity> listTimesInDestinations(final int minute, final int day,
                                                                final String stationCode,
                                                                final String upDown,
                                                                final String[] desNames) {
        // The same prefix as the NOT IN version except for the operator. The remaining statement
        // building and binding are identical, with destinations from slot 5.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM tb_station_time WHERE hour*60+minute >= ? AND code = ? AND up_down = ? AND week = ? AND des_name in (");
        // A null desNames throws NullPointerException here, before any statement is acquired.
        final int _inputSize = desNames.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY hour ASC, minute ASC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 4;
        _statement.bindLong(_argIndex, day);
        _argIndex = 5;
        // Each destination takes the next slot after the four fixed values; the count matches
        // _argCount.
        for (String _item : desNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // The list holds only departures toward the listed destinations, in time order.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item_1;
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                _item_1 = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest departure at or after minute whose des_name is in desNames, or null.
     * Example: with minute 420 (7:00), desNames {"X"} and rows at 7:05 to Y and 7:12 to X, the
     * 7:12 row is returned because the 7:05 row fails the IN test.
     */
    @Override
    public StationTimeEntity findFirstTimeInDestinations(final int day, final int minute,
                                                         final String stationCode,
                                                         final String upDown,
                                                         final String[] desNames) {
        // The SQL orders week before up_down, as in findFirstTimeFromMinute, so the binds below
        // follow that order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT *\nFROM tb_station_time\nWHERE \n    hour*60+minute >= ?\n    and code = ?\n    and week = ?\n    and up_down = ?\n    and des_name in (");
        final int _inputSize = desNames.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")\nORDER BY hour, minute");
        final String _sql = _stringBuilder.toString();
        // The fixed part has four slots; the list length is added to it.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        // A null stationCode binds NULL and leads to a null result.
        if (stationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stationCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 5;
        // A null element binds NULL; inside IN it matches nothing but does not block the other
        // names.
        for (String _item : desNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // An empty result, including the case of an empty desNames, returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                _result = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StationTimeEntity findTrainTimeInDestinations(final String stationCode,
                                                         final String trainNo,
                                                         final String[] desNames, final int day,
                                                         final int minute, final String region) {
        // IN-list counterpart of findFirstTrainTimeNotInDestinations: returns the earliest row of
        // train trainNo at stationCode in region, at or after minute, whose des_name is listed.
        // The Java parameter order (stationCode, trainNo, desNames, day, minute, region) differs
        // from the slot order train_no, time, week, region, code, list.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM tb_station_time\nWHERE train_no = ?\n\tAND hour*60+minute >= ?\n\tAND week = ?\n\tAND region = ?\n\tAND code = ?\n\tAND des_name in (");
        final int _inputSize = desNames.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")\nORDER BY hour asc, minute asc ");
        final String _sql = _stringBuilder.toString();
        // Five fixed placeholders plus one per destination.
        final int _argCount = 5 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // trainNo takes slot 1 because train_no is the first condition in the SQL.
        _statement.bindString(_argIndex, trainNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        _argIndex = 5;
        if (stationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stationCode);
        }
        // Destinations start at slot 6, right after code.
        _argIndex = 6;
        for (String _item : desNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // Returns the first row of the time-sorted result, or null when the train has no
            // listed-destination row there after minute.
            if (_cursor.moveToFirst()) {
                final long _tmpTimeId;
                _tmpTimeId = _cursor.getLong(_cursorIndexOfTimeId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMinute;
                _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
                final String _tmpSrcName;
                if (_cursor.isNull(_cursorIndexOfSrcName)) {
                    _tmpSrcName = null;
                } else {
                    _tmpSrcName = _cursor.getString(_cursorIndexOfSrcName);
                }
                final String _tmpDesName;
                if (_cursor.isNull(_cursorIndexOfDesName)) {
                    _tmpDesName = null;
                } else {
                    _tmpDesName = _cursor.getString(_cursorIndexOfDesName);
                }
                final String _tmpUpDown;
                if (_cursor.isNull(_cursorIndexOfUpDown)) {
                    _tmpUpDown = null;
                } else {
                    _tmpUpDown = _cursor.getString(_cursorIndexOfUpDown);
                }
                final boolean _tmpExpress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpress);
                _tmpExpress = _tmp != 0;
                final String _tmpTrainNo;
                if (_cursor.isNull(_cursorIndexOfTrainNo)) {
                    _tmpTrainNo = null;
                } else {
                    _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpExpressSummary;
                if (_cursor.isNull(_cursorIndexOfExpressSummary)) {
                    _tmpExpressSummary = null;
                } else {
                    _tmpExpressSummary = _cursor.getString(_cursorIndexOfExpressSummary);
                }
                _result = new StationTimeEntity(_tmpTimeId,_tmpCode,_tmpWeek,_tmpHour,_tmpMinute,_tmpSrcName,_tmpDesName,_tmpUpDown,_tmpExpress,_tmpTrainNo,_tmpRegion,_tmpExpressSummary);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the tb_transfer_gate row for a station and a specific pair of lines, given by line
     * number and line name on each side, within region. All six values must match exactly.
     * findTransferGateByNames is the looser form that ignores the line numbers. With no ORDER BY,
     * duplicate matches resolve to whichever row SQLite returns first.
     */
    @Override
    public TransferGateEntity findTransferGate(final String stationName,
                                               final String preLineNum,
                                               final String preLineName,
                                               final String nextLineNum,
                                               final String nextLineName, final String region) {
        // The pre_* and next_* pairs are directional: swapping the previous and next lines looks
        // for a different row.
        final String _sql = "SELECT *\nFROM tb_transfer_gate\nWHERE station_name = ?\n\tAND pre_line = ?\n\tAND pre_name = ?\n\tAND next_line = ?\n\tAND next_name = ?\n\tAND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // The first five values are bound directly; only region gets a null branch.
        _statement.bindString(_argIndex, stationName);
        _argIndex = 2;
        _statement.bindString(_argIndex, preLineNum);
        _argIndex = 3;
        _statement.bindString(_argIndex, preLineName);
        _argIndex = 4;
        _statement.bindString(_argIndex, nextLineNum);
        _argIndex = 5;
        _statement.bindString(_argIndex, nextLineName);
        _argIndex = 6;
        // A null region binds NULL and the lookup returns null.
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Nine columns map to TransferGateEntity; t_id is read as a long.
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "station_name");
            final int _cursorIndexOfPreLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_line");
            final int _cursorIndexOfPreName = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_name");
            final int _cursorIndexOfNextLine = CursorUtil.getColumnIndexOrThrow(_cursor, "next_line");
            final int _cursorIndexOfNextName = CursorUtil.getColumnIndexOrThrow(_cursor, "next_name");
            final int _cursorIndexOfGateData = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_data");
            final int _cursorIndexOfWalkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "walk_time");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final TransferGateEntity _result;
            // Only the first matching gate row is returned.
            if (_cursor.moveToFirst()) {
                final long _tmpTId;
                _tmpTId = _cursor.getLong(_cursorIndexOfTId);
                final String _tmpStationName;
                if (_cursor.isNull(_cursorIndexOfStationName)) {
                    _tmpStationName = null;
                } else {
                    _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
                }
                final String _tmpPreLine;
                if (_cursor.isNull(_cursorIndexOfPreLine)) {
                    _tmpPreLine = null;
                } else {
                    _tmpPreLine = _cursor.getString(_cursorIndexOfPreLine);
                }
                final String _tmpPreName;
                if (_cursor.isNull(_cursorIndexOfPreName)) {
                    _tmpPreName = null;
                } else {
                    _tmpPreName = _cursor.getString(_cursorIndexOfPreName);
                }
                final String _tmpNextLine;
                if (_cursor.isNull(_cursorIndexOfNextLine)) {
                    _tmpNextLine = null;
                } else {
                    _tmpNextLine = _cursor.getString(_cursorIndexOfNextLine);
                }
                final String _tmpNextName;
                if (_cursor.isNull(_cursorIndexOfNextName)) {
                    _tmpNextName = null;
                } else {
                    _tmpNextName = _cursor.getString(_cursorIndexOfNextName);
                }
                final String _tmpGateData;
                if (_cursor.isNull(_cursorIndexOfGateData)) {
                    _tmpGateData = null;
                } else {
                    _tmpGateData = _cursor.getString(_cursorIndexOfGateData);
                }
                final int _tmpWalkTime;
                // walk_time is read as a plain int, while gate_data stays a String and is not
                // parsed here.
                _tmpWalkTime = _cursor.getInt(_cursorIndexOfWalkTime);
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                // The argument order follows TransferGateEntity's constructor: id, station, pre
                // line and name, next line and name, gate data, walk time, region.
                _result = new TransferGateEntity(_tmpTId,_tmpStationName,_tmpPreLine,_tmpPreName,_tmpNextLine,_tmpNextName,_tmpGateData,_tmpWalkTime,_tmpRegion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike listStationsByRegion, this runs nothing immediately: it binds region and returns a
     * Flow built by Room, which re-queries when tb_station is invalidated. A null region is bound
     * as NULL, and region = NULL matches no row of the SELECT.
     */
    @Override
    public Flow<ArrayList<StationEntity>> observeStationsByRegion(final String region) {
        // The SQL is the same as in listStationsByRegion, so both return the same set of rows for
        // a region.
        final String _sql = "SELECT * FROM tb_station WHERE region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // This method checks region for null, unlike listStationsByRegion, which binds it
        // directly.
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        // The table list tells Room which invalidations should trigger a new run. A query that
        // read more tables would need each of them listed here.
        final String[] _tableNames = {"tb_station"};
        // The statement goes to the callable together with this DAO instead of being released
        // here, which is why this method has no finally block.
        final StationListCallable _callable = new StationListCallable(this, _statement);
        // Fails with a Kotlin null-check error before the Flow is built if database is null.
        Intrinsics.checkNotNullParameter(database, "db");
        // Re-runs the query whenever tb_station changes
        return CoroutinesRoom.createFlow(database, false, _tableNames, _callable);
    }

    /**
     * Returns the latest express departure (express = 1) strictly before minute at the station for
     * the week and direction, or null. The descending sort with LIMIT 1 makes the database return
     * at most one row. Example: minute 600 (10:00) with express rows at 9:40, 9:58 and 10:00
     * returns 9:58; 10:00 is excluded by the strict <.
     */
    @Override
    public StationTimeEntity findLastExpressTimeBefore(final String stationCode, final int day,
                                                       final String upDown, final int minute) {
        // Descending by hour and then minute puts the latest time first, and LIMIT 1 keeps only
        // that row.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE \n\thour*60+minute < ?\n\tAND code = ?\n\tAND week = ?\n\tAND up_down = ?\n\tAND express = ?\nORDER BY hour desc, minute desc\nLIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Slot order is minute, code, week, up_down, express; the Java parameters are ordered
        // stationCode, day, upDown, minute.
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        if (stationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stationCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 5;
        // The express flag is bound as the number 1 rather than written into the SQL.
        _statement.bindLong(_argIndex, 1);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // No row means nothing departs as express earlier that day, and the method returns
            // null.
            if (_cursor.moveToFirst()) {
                // Single-expression mapping: each nullable String is checked inline, and express
                // becomes true for any non-zero value.
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts how many distinct express_summary values occur among departures at exactly
     * hour:minute for the station, week and direction. The inner query groups rows by
     * express_summary and the outer COUNT(*) counts the groups; GROUP BY puts all NULL summaries
     * into one group. Example: three 8:15 rows with summaries S, S and NULL form two groups, so
     * the method returns 2; with no rows at 8:15 it returns 0.
     */
    @Override
    public int countExpressSummariesAt(final int day, final int hour, final int minute,
                                       final String stationCode, final String upDown) {
        // hour and minute are matched separately here, not as hour*60+minute, so minute must be
        // within the hour, for example 15 for 8:15.
        final String _sql = "SELECT COUNT(*)\nFROM (\n    SELECT *\n    FROM tb_station_time\n    WHERE \n        hour = ?\n        and minute = ?\n        and code = ?\n        and week = ?\n        and up_down = ?\n    GROUP BY express_summary\n)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Slot order is hour, minute, code, week, up_down, which differs from the Java order that
        // begins with day.
        _statement.bindLong(_argIndex, hour);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 3;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 4;
        _statement.bindLong(_argIndex, day);
        _argIndex = 5;
        _statement.bindString(_argIndex, upDown);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) over the grouped subquery yields one row even when nothing matched, and
            // that row holds 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to five departures at stationCode for the week, direction and region, at or after
     * minute, earliest first. LIMIT 5 caps the list in SQL, so fewer come back near the end of
     * service. Example: minute 1430 (23:50) with departures only at 23:52 and 23:58 returns two
     * entries.
     */
    @Override
    public ArrayList<StationTimeEntity> listNextTimes(final int day, final int minute,
                                                      final String stationCode, final String upDown,
                                                      final String region) {
        // This query puts code first and the time test last, so minute is bound at slot 5 here,
        // unlike the other timetable queries that bind it first.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE code = ?\n         AND week = ?\n         AND up_down = ?\n         AND region = ?\n         AND (hour * 60 + minute) >= ?\nORDER BY\n          hour asc,\n          minute asc\nLIMIT 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 2;
        _statement.bindLong(_argIndex, day);
        _argIndex = 3;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 4;
        _statement.bindString(_argIndex, region);
        _argIndex = 5;
        // Binding the total minutes as the last value keeps it aligned with the final ? in the
        // WHERE clause.
        _statement.bindLong(_argIndex, minute);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // getCount is at most 5 because of the LIMIT.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item;
                // Rows are mapped in order, so index 0 of the list is the next departure.
                _item = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest departure at or after minute whose express_summary equals
     * expressSummary, or null. A null expressSummary is bound as NULL and finds nothing, because
     * express_summary = NULL is never true; rows whose summary is NULL cannot be reached through
     * this method.
     */
    @Override
    public StationTimeEntity findFirstTimeWithExpressSummary(final int day, final int minute,
                                                             final String stationCode,
                                                             final String upDown,
                                                             final String expressSummary) {
        // Same shape as findFirstTimeFromMinute with one more equality condition; there is no
        // LIMIT, and only the first row is read.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE \n    hour*60+minute >= ?\n    and code = ?\n    and week = ?\n    and up_down = ?\n    and express_summary = ?\nORDER BY hour, minute";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 5;
        // This is the only nullable-checked argument; stationCode and upDown are bound directly.
        if (expressSummary == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, expressSummary);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // Returns the earliest row of that summary, or null when none departs at or after
            // minute.
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the distinct statn_nm values in tb_realtime_station for an original_name and region.
     * GROUP BY statn_nm collapses duplicates, so each name appears once. A NULL statn_nm forms its
     * own group and comes back as a null element.
     */
    @Override
    public ArrayList<String> listRealtimeStationNames(final String originalName, final String region) {
        // Only one column is selected, so the result is read by position rather than through
        // column lookups.
        final String _sql = "SELECT statn_nm FROM tb_realtime_station WHERE original_name = ? AND region = ? GROUP BY statn_nm";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, originalName);
        _argIndex = 2;
        _statement.bindString(_argIndex, region);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The count of groups is the final list size.
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is statn_nm; a SQL NULL becomes a null String in the list.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes no arguments. The inner query picks the train_no of one express row (express = 1) at
     * code '4117' on week 1 whose src_name and des_name equal the fixed literals in the SQL. The
     * outer query returns every week-1 row of that train, sorted by time. If no row matches,
     * train_no = NULL selects nothing and the list is empty.
     */
    @Override
    public ArrayList<StationTimeEntity> listExpressTrainTimesTowardAirport() {
        // The inner LIMIT 1 has no ORDER BY, so if several trains match, SQLite decides which one
        // is used. The outer query has no region or code filter, so the list covers every station
        // of that train on week 1. listExpressTrainTimesFromAirport uses the same two name
        // literals with src_name and des_name exchanged.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE train_no = (\n\tSELECT train_no \n\tFROM tb_station_time \n\tWHERE code = '4117' AND week = 1 AND src_name = '\uc911\uc559\ubcf4\ud6c8\ubcd1\uc6d0' AND des_name = '\uae40\ud3ec\uacf5\ud56d' AND express = 1 LIMIT 1\n\t)\n\tand week = 1\nORDER BY hour ASC, minute ASC";
        // Every value is written into the SQL itself, so nothing is bound and acquire is given 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // The list holds all of that train's week-1 rows, across stations, in time order.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item;
                _item = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest row of train trainNo at stationCode in region on week day, at or after
     * minute, restricted to express = 1; null when that train has no such row there. findTrainTime
     * is the same query without the express condition.
     */
    @Override
    public StationTimeEntity findExpressTrainTime(final int day, final String stationCode,
                                                  final String trainNo, final String region,
                                                  final int minute) {
        // Six conditions, bound as train_no, time, week, region, code, express.
        final String _sql = "SELECT * FROM tb_station_time\nWHERE train_no = ?\n\tAND hour*60+minute >= ?\n\tAND week = ?\n\tAND region = ?\n\tAND code = ?\n\tAND express = ?\nORDER BY hour asc, minute asc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindString(_argIndex, trainNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        _argIndex = 5;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 6;
        // The express value 1 is bound like the other arguments and not written into the SQL.
        _statement.bindLong(_argIndex, 1);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // Only the earliest qualifying row is mapped.
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds when train trainNo is at stationCode at or after minute on week day in region.
     * Example: if train T is at the station at 7:10 and again at 19:10, minute 600 (10:00) returns
     * the 19:10 row and minute 1200 (20:00) returns null.
     */
    @Override
    public StationTimeEntity findTrainTime(final int day, final int minute, final String stationCode,
                                           final String trainNo, final String region) {
        // There is no express or up_down filter: any row of that train number at the station
        // qualifies.
        final String _sql = "SELECT * FROM tb_station_time\nWHERE train_no = ?\n\tAND hour*60+minute >= ?\n\tAND week = ?\n\tAND region = ?\n\tAND code = ?\nORDER BY hour asc, minute asc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Slot order is train_no, time, week, region, code, while the Java parameters begin with
        // day.
        _statement.bindString(_argIndex, trainNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        _argIndex = 5;
        _statement.bindString(_argIndex, stationCode);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // First row of the time-sorted result, or null.
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches statn_nm with LIKE against the caller's pattern, with region fixed to "Se".
     * Wildcards are up to the caller: without % or _ the pattern acts as an equality test that
     * ignores ASCII letter case, while "abc%" matches any name starting with abc. A null pattern
     * binds NULL and returns null. findRealtimeStation is the exact-match form.
     */
    @Override
    public RealtimeStationEntity findRealtimeStationLike(final String name) {
        // No wildcards are added in SQL, unlike listStationMapsWithFacility, so the caller's
        // string is the whole pattern.
        final String _sql = "SELECT * FROM tb_realtime_station WHERE statn_nm like ? AND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The pattern is the only argument that can be null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        // The region comes from this literal, not from a parameter.
        _statement.bindString(_argIndex, "Se");
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Six columns map to RealtimeStationEntity; realtime_id is read as a long.
            final int _cursorIndexOfRealtimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_id");
            final int _cursorIndexOfSubwayId = CursorUtil.getColumnIndexOrThrow(_cursor, "subway_id");
            final int _cursorIndexOfStatnId = CursorUtil.getColumnIndexOrThrow(_cursor, "statn_id");
            final int _cursorIndexOfStatnNm = CursorUtil.getColumnIndexOrThrow(_cursor, "statn_nm");
            final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final RealtimeStationEntity _result;
            if (_cursor.moveToFirst()) {
                // The argument order is id, subway id, station id, station name, original name,
                // region.
                _result = new RealtimeStationEntity(_cursor.getLong(_cursorIndexOfRealtimeId),_cursor.isNull(_cursorIndexOfSubwayId) ? null : _cursor.getString(_cursorIndexOfSubwayId),_cursor.isNull(_cursorIndexOfStatnId) ? null : _cursor.getString(_cursorIndexOfStatnId),_cursor.isNull(_cursorIndexOfStatnNm) ? null : _cursor.getString(_cursorIndexOfStatnNm),_cursor.isNull(_cursorIndexOfOriginalName) ? null : _cursor.getString(_cursorIndexOfOriginalName),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same lookup as findTrainTime with an extra up_down condition, so a train number that
     * serves the station in both directions resolves to the requested one. Six slots: train_no,
     * time, week, region, code, up_down.
     */
    @Override
    public StationTimeEntity findTrainTimeByDirection(final String stationCode, final String trainNo,
                                                      final String upDown, final int day,
                                                      final int minute, final String region) {
        // up_down is the last condition, so upDown is bound at slot 6 even though it is the third
        // Java parameter.
        final String _sql = "SELECT * FROM tb_station_time\nWHERE train_no = ?\n\tAND hour*60+minute >= ?\n\tAND week = ?\n\tAND region = ?\n\tAND code = ?\n\tAND up_down = ?\nORDER BY hour asc, minute asc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindString(_argIndex, trainNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        _argIndex = 5;
        if (stationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stationCode);
        }
        _argIndex = 6;
        // upDown is bound directly, with no null branch.
        _statement.bindString(_argIndex, upDown);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // The earliest row in the requested direction is returned, or null.
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A looser transfer-gate lookup that matches station name, the two line names and region while
     * ignoring pre_line and next_line. When one station has several rows that differ only in line
     * numbers, the first row SQLite returns wins.
     */
    @Override
    public TransferGateEntity findTransferGateByNames(final String stationName, final String preLineName,
                                                      final String nextLineName, final String region) {
        // Four conditions, so four slots; the line-number columns are read back but not filtered
        // on.
        final String _sql = "SELECT *\nFROM tb_transfer_gate\nWHERE station_name = ?\n\tAND pre_name = ?\n\tAND next_name = ?\n\tAND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindString(_argIndex, stationName);
        _argIndex = 2;
        _statement.bindString(_argIndex, preLineName);
        _argIndex = 3;
        _statement.bindString(_argIndex, nextLineName);
        _argIndex = 4;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The mapping is the same as in findTransferGate, so both lookups produce identical
            // entities for the same row.
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "station_name");
            final int _cursorIndexOfPreLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_line");
            final int _cursorIndexOfPreName = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_name");
            final int _cursorIndexOfNextLine = CursorUtil.getColumnIndexOrThrow(_cursor, "next_line");
            final int _cursorIndexOfNextName = CursorUtil.getColumnIndexOrThrow(_cursor, "next_name");
            final int _cursorIndexOfGateData = CursorUtil.getColumnIndexOrThrow(_cursor, "gate_data");
            final int _cursorIndexOfWalkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "walk_time");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final TransferGateEntity _result;
            if (_cursor.moveToFirst()) {
                // walk_time is read as an int and region is null-checked inline.
                _result = new TransferGateEntity(_cursor.getLong(_cursorIndexOfTId),_cursor.isNull(_cursorIndexOfStationName) ? null : _cursor.getString(_cursorIndexOfStationName),_cursor.isNull(_cursorIndexOfPreLine) ? null : _cursor.getString(_cursorIndexOfPreLine),_cursor.isNull(_cursorIndexOfPreName) ? null : _cursor.getString(_cursorIndexOfPreName),_cursor.isNull(_cursorIndexOfNextLine) ? null : _cursor.getString(_cursorIndexOfNextLine),_cursor.isNull(_cursorIndexOfNextName) ? null : _cursor.getString(_cursorIndexOfNextName),_cursor.isNull(_cursorIndexOfGateData) ? null : _cursor.getString(_cursorIndexOfGateData),_cursor.getInt(_cursorIndexOfWalkTime),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same two-step query as listExpressTrainTimesTowardAirport, with the source and
     * destination literals exchanged. It picks one week-1 express train at code '4117' and returns
     * all of that train's week-1 rows by time, or an empty list when no such train exists.
     */
    @Override
    public ArrayList<StationTimeEntity> listExpressTrainTimesFromAirport() {
        // As in the other direction, the inner LIMIT 1 has no ORDER BY and the outer query filters
        // only by train_no and week.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE train_no = (\n\tSELECT train_no \n\tFROM tb_station_time \n\tWHERE code = '4117' AND week = 1 AND src_name = '\uae40\ud3ec\uacf5\ud56d' AND des_name = '\uc911\uc559\ubcf4\ud6c8\ubcd1\uc6d0' AND express = 1 LIMIT 1\n\t)\n\tand week = 1\nORDER BY hour ASC, minute ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // Sized to the train's row count across all stations.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item;
                _item = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest departure strictly after minute, whereas findFirstTimeFromMinute also
     * accepts a departure exactly at minute. Example: with minute 510 and rows at 8:30 and 8:34,
     * this returns 8:34 and findFirstTimeFromMinute returns 8:30. LIMIT 1 keeps the result set to
     * one row.
     */
    @Override
    public StationTimeEntity findNextTimeAfter(final int day, final int minute,
                                               final String stationCode, final String upDown) {
        // The > comparison is what excludes the departure at the given minute.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE \n\thour*60+minute > ?\n\tAND code = ?\n\tAND week = ?\n\tAND up_down = ?\nORDER BY hour asc, minute asc\nLIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Slot order is minute, code, week, up_down.
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // An empty result means nothing departs later that day in this direction, and null is
            // returned.
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every tb_runtime row for a region, in SQLite's order. Integer.valueOf is applied
     * only to non-NULL time values, so a missing time reaches RuntimeEntity as null.
     */
    @Override
    public ArrayList<RuntimeEntity> listRuntimes(final String region) {
        // A null region binds NULL and gives an empty list.
        final String _sql = "SELECT * FROM tb_runtime WHERE region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Six columns map to RuntimeEntity; runtime_id is read as a long.
            final int _cursorIndexOfRuntimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_id");
            final int _cursorIndexOfStartCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_code");
            final int _cursorIndexOfEndCode = CursorUtil.getColumnIndexOrThrow(_cursor, "end_code");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final ArrayList<RuntimeEntity> _result = new ArrayList<RuntimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RuntimeEntity _item;
                // time is the only numeric column passed as a nullable Integer; start_code,
                // end_code, up_down and region are nullable Strings.
                _item = new RuntimeEntity(_cursor.getLong(_cursorIndexOfRuntimeId),_cursor.isNull(_cursorIndexOfStartCode) ? null : _cursor.getString(_cursorIndexOfStartCode),_cursor.isNull(_cursorIndexOfEndCode) ? null : _cursor.getString(_cursorIndexOfEndCode),_cursor.isNull(_cursorIndexOfTime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTime)),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest express departure (express = 1) at or after minute for the station,
     * week and direction, or null. It is the forward-looking partner of findLastExpressTimeBefore.
     * Example: with minute 600 and express rows at 9:58 and 10:05, this returns 10:05 and
     * findLastExpressTimeBefore returns 9:58.
     */
    @Override
    public StationTimeEntity findFirstExpressTime(final String stationCode, final int day,
                                                  final String upDown, final int minute) {
        // There is no LIMIT, so every qualifying row is fetched, but only the first is read.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE \n    hour*60+minute >= ?\n    and code = ?\n    and week = ?\n    and up_down = ?\n    and express = ?\nORDER BY hour, minute";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Slot order is minute, code, week, up_down, express; the Java order is stationCode, day,
        // upDown, minute.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 5;
        // The express flag is bound as 1, as in the other express queries.
        _statement.bindLong(_argIndex, 1);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tb_get_off row for a station code, with up_door and down_door kept as raw
     * strings; null when no row has that code. No region filter applies.
     */
    @Override
    public GetOffEntity findGetOff(final String code) {
        // code alone selects the row; duplicates resolve to the first row returned.
        final String _sql = "SELECT * FROM tb_get_off WHERE code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Six columns, every one mapped as a nullable String.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUpDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "up_door");
            final int _cursorIndexOfDownDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "down_door");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final GetOffEntity _result;
            // The empty result case returns null.
            if (_cursor.moveToFirst()) {
                _result = new GetOffEntity(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.isNull(_cursorIndexOfLine) ? null : _cursor.getString(_cursorIndexOfLine),_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),_cursor.isNull(_cursorIndexOfUpDoor) ? null : _cursor.getString(_cursorIndexOfUpDoor),_cursor.isNull(_cursorIndexOfDownDoor) ? null : _cursor.getString(_cursorIndexOfDownDoor),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the departures within one hour at the station for the week and direction. Ordering by
     * minute alone is enough because hour is fixed. Example: hour 8 returns rows at 8:03, 8:11 and
     * 8:27 in that order, and nothing at 7:59 or 9:00.
     */
    @Override
    public ArrayList<StationTimeEntity> listTimesInHour(final int day, final int hour,
                                                        final String stationCode, final String upDown) {
        // There is no total-minute arithmetic here, only equality on hour.
        final String _sql = "SELECT * FROM tb_station_time WHERE code = ? AND up_down = ? AND week = ? AND hour = ? ORDER BY minute ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Slot order is code, up_down, week, hour, while the Java parameters begin with day and
        // hour.
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 2;
        _statement.bindString(_argIndex, upDown);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        // hour takes the last slot, matching the final ? before ORDER BY.
        _statement.bindLong(_argIndex, hour);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // An hour with no departures gives an empty list.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item;
                _item = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tb_runtime row running from startCode to endCode, or null. Direction matters:
     * swapping the codes looks for a different row. There is no region or up_down filter, so with
     * several matching rows the first SQLite returns is used.
     */
    @Override
    public RuntimeEntity findRuntime(final String startCode, final String endCode) {
        // Both codes must match exactly.
        final String _sql = "SELECT *\nFROM tb_runtime\nWHERE start_code=?\nAND end_code=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both codes are bound directly, with no null branch.
        _statement.bindString(_argIndex, startCode);
        _argIndex = 2;
        _statement.bindString(_argIndex, endCode);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRuntimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime_id");
            final int _cursorIndexOfStartCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_code");
            final int _cursorIndexOfEndCode = CursorUtil.getColumnIndexOrThrow(_cursor, "end_code");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final RuntimeEntity _result;
            // time becomes a null Integer when the column is NULL, as in listRuntimes.
            if (_cursor.moveToFirst()) {
                _result = new RuntimeEntity(_cursor.getLong(_cursorIndexOfRuntimeId),_cursor.isNull(_cursorIndexOfStartCode) ? null : _cursor.getString(_cursorIndexOfStartCode),_cursor.isNull(_cursorIndexOfEndCode) ? null : _cursor.getString(_cursorIndexOfEndCode),_cursor.isNull(_cursorIndexOfTime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTime)),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the latest departure of any kind strictly before minute for the station, week and
     * direction, using a descending sort with LIMIT 1; null if nothing departs earlier that day.
     * Example: minute 0 can match no row, since hour*60+minute is not below 0 for non-negative
     * hours and minutes.
     */
    @Override
    public StationTimeEntity findLastTimeBefore(final int day, final int minute,
                                                final String stationCode, final String upDown) {
        // The < comparison excludes a departure exactly at minute, mirroring the > in
        // findNextTimeAfter.
        final String _sql = "SELECT *\nFROM tb_station_time\nWHERE \n\thour*60+minute < ?\n\tAND code = ?\n\tAND week = ?\n\tAND up_down = ?\nORDER BY hour desc, minute desc\nLIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Slot order is minute, code, week, up_down.
        _statement.bindLong(_argIndex, minute);
        _argIndex = 2;
        _statement.bindString(_argIndex, stationCode);
        _argIndex = 3;
        _statement.bindLong(_argIndex, day);
        _argIndex = 4;
        _statement.bindString(_argIndex, upDown);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            final StationTimeEntity _result;
            // The single row from LIMIT 1 is the latest earlier departure.
            if (_cursor.moveToFirst()) {
                _result = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of one train number on week day in region, sorted by time and covering all
     * stations and directions recorded for that train number. A null region binds NULL and yields
     * an empty list.
     */
    @Override
    public ArrayList<StationTimeEntity> listTrainTimes(final int day, final String trainNo,
                                                       final String region) {
        // There is no station or time filter, unlike findTrainTime.
        final String _sql = "SELECT * FROM tb_station_time\nWHERE train_no = ?\n\tAND week = ?\n\tAND region = ?\nORDER BY hour asc, minute asc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, trainNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, day);
        _argIndex = 3;
        // region is the only nullable-checked argument; trainNo is bound directly.
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
            final int _cursorIndexOfSrcName = CursorUtil.getColumnIndexOrThrow(_cursor, "src_name");
            final int _cursorIndexOfDesName = CursorUtil.getColumnIndexOrThrow(_cursor, "des_name");
            final int _cursorIndexOfUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "up_down");
            final int _cursorIndexOfExpress = CursorUtil.getColumnIndexOrThrow(_cursor, "express");
            final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfExpressSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "express_summary");
            // The size equals the number of rows for that train on that week.
            final ArrayList<StationTimeEntity> _result = new ArrayList<StationTimeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StationTimeEntity _item;
                _item = new StationTimeEntity(_cursor.getLong(_cursorIndexOfTimeId),_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),_cursor.getInt(_cursorIndexOfWeek),_cursor.getInt(_cursorIndexOfHour),_cursor.getInt(_cursorIndexOfMinute),_cursor.isNull(_cursorIndexOfSrcName) ? null : _cursor.getString(_cursorIndexOfSrcName),_cursor.isNull(_cursorIndexOfDesName) ? null : _cursor.getString(_cursorIndexOfDesName),_cursor.isNull(_cursorIndexOfUpDown) ? null : _cursor.getString(_cursorIndexOfUpDown),_cursor.getInt(_cursorIndexOfExpress) != 0,_cursor.isNull(_cursorIndexOfTrainNo) ? null : _cursor.getString(_cursorIndexOfTrainNo),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion),_cursor.isNull(_cursorIndexOfExpressSummary) ? null : _cursor.getString(_cursorIndexOfExpressSummary));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Exact-match form of findRealtimeStationLike: statn_nm must equal name, and region is again
     * the fixed "Se". Returns the first matching row, or null.
     */
    @Override
    public RealtimeStationEntity findRealtimeStation(final String name) {
        // Plain equality, so letter case must match exactly.
        final String _sql = "SELECT * FROM tb_realtime_station WHERE statn_nm = ? AND region = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        _argIndex = 2;
        // The fixed region literal fills slot 2, as in findRealtimeStationLike.
        _statement.bindString(_argIndex, "Se");
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRealtimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_id");
            final int _cursorIndexOfSubwayId = CursorUtil.getColumnIndexOrThrow(_cursor, "subway_id");
            final int _cursorIndexOfStatnId = CursorUtil.getColumnIndexOrThrow(_cursor, "statn_id");
            final int _cursorIndexOfStatnNm = CursorUtil.getColumnIndexOrThrow(_cursor, "statn_nm");
            final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final RealtimeStationEntity _result;
            // Only the first matching row is mapped.
            if (_cursor.moveToFirst()) {
                _result = new RealtimeStationEntity(_cursor.getLong(_cursorIndexOfRealtimeId),_cursor.isNull(_cursorIndexOfSubwayId) ? null : _cursor.getString(_cursorIndexOfSubwayId),_cursor.isNull(_cursorIndexOfStatnId) ? null : _cursor.getString(_cursorIndexOfStatnId),_cursor.isNull(_cursorIndexOfStatnNm) ? null : _cursor.getString(_cursorIndexOfStatnNm),_cursor.isNull(_cursorIndexOfOriginalName) ? null : _cursor.getString(_cursorIndexOfOriginalName),_cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The last cleanup in the class follows the same order as every other query: cursor
            // first, then statement release.
            _cursor.close();
            _statement.release();
        }
    }
}
