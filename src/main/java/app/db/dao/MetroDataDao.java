/*
 * Runs the reads and writes on tb_alarm_data, tb_bookmark and tb_last_subway_data through one
 * RoomDatabase. Each write goes through an adapter or statement built in the constructor, inside
 * its own transaction, which commits only when the statement returns normally. Each read acquires
 * a pooled RoomSQLiteQuery, binds it, opens a cursor and maps rows to entities by column name.
 * Every public method calls assertNotMainThread before it touches the database, and each borrowed
 * statement, cursor and query is returned in a finally block. The bookmark methods share the
 * three-state marked column: two cleanup statements age rows out, and getBookmarks and getStations
 * select on it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.DateConverter;
import com.dormeno.metro.data.db.entity.AlarmDataEntity;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import java.util.ArrayList;
import java.util.Date;

public final class MetroDataDao implements RentaTecDao {
   /**
    * All adapters, statements and queries in this class run against this one database, and each
    * method makes its transaction calls on it.
    */
   public final RoomDatabase database;

   /**
    * Each adapter and statement field wraps one fixed SQL string and hands out a cached compiled
    * statement through acquire. A second acquire while that statement is still out compiles a
    * fresh one, so every acquire must be paired with release.
    */
   public final AlarmInsertAdapter alarmInsertAdapter;

   public final RentaTecInsertAdapter rentaTecInsertAdapter;

   public final BookmarkInsertAdapter bookmarkInsertAdapter;

   public final BookmarkDeleteAdapter bookmarkDeleteAdapter;

   public final BookmarkUpdateAdapter bookmarkUpdateAdapter;

   public final DeleteAlarmsByTypeStatement deleteAlarmsByTypeStatement;

   public final DeleteAlarmByIdStatement deleteAlarmByIdStatement;

   public final DeleteRentaTecStatement deleteRentaTecStatement;

   public final DeleteUnmarkedBookmarksStatement deleteUnmarkedBookmarksStatement;

   public final ClearMarkedBookmarksStatement clearMarkedBookmarksStatement;

   public final DeleteBookmarkStatement deleteBookmarkStatement;

   /**
    * Only builds the wrapper objects and passes each the same database. Constructing the DAO opens
    * no transaction.
    */
   public MetroDataDao(RoomDatabase database) {
      this.database = database;
      this.alarmInsertAdapter = new AlarmInsertAdapter(database);
      this.rentaTecInsertAdapter = new RentaTecInsertAdapter(database);
      this.bookmarkInsertAdapter = new BookmarkInsertAdapter(database);
      this.bookmarkDeleteAdapter = new BookmarkDeleteAdapter(database);
      this.bookmarkUpdateAdapter = new BookmarkUpdateAdapter(database);
      this.deleteAlarmsByTypeStatement = new DeleteAlarmsByTypeStatement(database);
      this.deleteAlarmByIdStatement = new DeleteAlarmByIdStatement(database);
      this.deleteRentaTecStatement = new DeleteRentaTecStatement(database);
      this.deleteUnmarkedBookmarksStatement = new DeleteUnmarkedBookmarksStatement(database);
      this.clearMarkedBookmarksStatement = new ClearMarkedBookmarksStatement(database);
      this.deleteBookmarkStatement = new DeleteBookmarkStatement(database);
   }

   // Removes the alarms of type 1.
   @Override
   public void clearAll() {
      // Every write follows the same order: bind the arguments, run the statement, call
      // setTransactionSuccessful() only if it succeeded, then call endTransaction() and release()
      // in finally.
      this.database.assertNotMainThread();
      final SupportSQLiteStatement _stmt = this.deleteAlarmsByTypeStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, 1);
      this.database.beginTransaction();

      // The finally block still calls endTransaction() and release() when the statement throws,
      // so a failed delete does not leave the helper unreturned.
      try {
         // The returned count of deleted rows is ignored, so deleting zero rows is not an error
         // and still commits.
         _stmt.executeUpdateDelete();
         // Reached only if the statement returned normally. A throwing statement skips
         // setTransactionSuccessful() and goes straight to finally.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAlarmsByTypeStatement.release(_stmt);
      }
   }

   /**
    * Deletes the alarm rows with the given id. An id with no row deletes nothing and the empty
    * transaction still commits.
    */
   @Override
   public void deleteAlarmById(long id) {
      this.database.assertNotMainThread();
      final SupportSQLiteStatement _stmt = this.deleteAlarmByIdStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAlarmByIdStatement.release(_stmt);
      }
   }

   /**
    * The cutoff is compared directly with create_time, so it must be in the units that
    * DateConverter.dateToTimestamp stores. For example, with rows marked 1 created at 100 and 200
    * and a cutoff of 150, the first row gets marked NULL and the second is unchanged. A reset row
    * then drops out of getStations but still appears in getBookmarks.
    */
   @Override
   public void clearMarkedBookmarks(long before) {
      this.database.assertNotMainThread();
      final SupportSQLiteStatement _stmt = this.clearMarkedBookmarksStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, before);
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearMarkedBookmarksStatement.release(_stmt);
      }
   }

   /**
    * Deletes by a bare id through the shared statement, whereas deleteBookmarks deletes by entity
    * through the deletion adapter; both match on bookmark_id.
    */
   @Override
   public void deleteBookmark(long id) {
      this.database.assertNotMainThread();
      final SupportSQLiteStatement _stmt = this.deleteBookmarkStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteBookmarkStatement.release(_stmt);
      }
   }

   /**
    * There is no argument to bind, so the statement runs right after acquire. It removes every
    * row, and getRentaTecData returns null until the next insert.
    */
   @Override
   public void deleteRentaTecData() {
      this.database.assertNotMainThread();
      final SupportSQLiteStatement _stmt = this.deleteRentaTecStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteRentaTecStatement.release(_stmt);
      }
   }

   /**
    * retentionPeriod is bound as a create_time cutoff: rows marked 0 that are older than it are
    * deleted. For example, a cutoff of 150 deletes a marked-0 row created at 100 but keeps one
    * created at 200, along with any row marked 1 or NULL.
    */
   @Override
   public void deleteStation(long retentionPeriod) {
      this.database.assertNotMainThread();
      final SupportSQLiteStatement _stmt = this.deleteUnmarkedBookmarksStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, retentionPeriod);
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteUnmarkedBookmarksStatement.release(_stmt);
      }
   }

   /**
    * Returns the earliest alarm strictly after startDate, or null when there is none. For example,
    * with alarm times 100, 200 and 300 and a startDate that converts to 200, the result is the
    * alarm at 300, because > excludes 200.
    */
   @Override
   public AlarmDataEntity getAlarmData(Date startDate) {
      final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM tb_alarm_data WHERE alarm_time > ? ORDER BY alarm_time LIMIT 1", 1);
      int _argIndex = 1;
      final Long _tmp = DateConverter.dateToTimestamp(startDate);
      // When the converter yields null, NULL is bound. Since alarm_time > NULL is never true in
      // SQL, the query returns no row and the method returns null.
      if (_tmp == null) {
         _sql.bindNull(_argIndex);
      } else {
         _sql.bindLong(_argIndex, _tmp);
      }

      // This runs before the query, so a call on the main thread throws before any read, unless
      // the database permits main-thread queries.
      this.database.assertNotMainThread();
      // false means the cursor is not copied into memory first, and null means no cancellation
      // signal; the cursor must be closed in the finally below.
      final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);

      AlarmDataEntity alarmData;
      try {
         // Columns are looked up by name, so the column order of SELECT * does not matter, and a
         // missing column throws here instead of filling the wrong field.
         final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_id");
         final int _cursorIndexOfAlarmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_title");
         final int _cursorIndexOfAlarmMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_message");
         final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_type");
         final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_time");
         final AlarmDataEntity _result;
         // moveToFirst is false on an empty result, which is how null is returned. With LIMIT 1
         // there is at most one row anyway.
         if (_cursor.moveToFirst()) {
            final long _tmpAlarmId;
            _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(_cursorIndexOfAlarmTitle)) {
               _tmpAlarmTitle = null;
            } else {
               _tmpAlarmTitle = _cursor.getString(_cursorIndexOfAlarmTitle);
            }

            final String _tmpAlarmMessage;
            if (_cursor.isNull(_cursorIndexOfAlarmMessage)) {
               _tmpAlarmMessage = null;
            } else {
               _tmpAlarmMessage = _cursor.getString(_cursorIndexOfAlarmMessage);
            }

            final int _tmpAlarmType;
            // alarm_id and alarm_type are read without a NULL check because the entity takes
            // primitives for them.
            _tmpAlarmType = (int)_cursor.getInt(_cursorIndexOfAlarmType);
            final Date _tmpAlarmTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getLong(_cursorIndexOfAlarmTime);
            }

            // alarm_time is carried as a nullable Long, so a NULL column reaches fromTimestamp as
            // null rather than as 0.
            _tmpAlarmTime = DateConverter.fromTimestamp(_tmp_1);
            _result = new AlarmDataEntity(_tmpAlarmId, _tmpAlarmTitle, _tmpAlarmMessage, _tmpAlarmType, _tmpAlarmTime);
         } else {
            _result = null;
         }

         alarmData = _result;
      } finally {
         // Closing the cursor and releasing the query both happen even when mapping throws.
         // release returns the RoomSQLiteQuery to Room's shared pool, so it must not be touched
         // afterwards.
         _cursor.close();
         _sql.release();
      }

      return alarmData;
   }

   /**
    * Returns up to 500 bookmarks for one region, newest create_time first, keeping rows whose
    * marked is NULL or 1 and skipping rows marked 0. A null region binds NULL, which metro_region
    * = NULL never matches, so the list comes back empty rather than null.
    */
   @Override
   public ArrayList<BookmarkEntity> getBookmarks(String metroRegion) {
      final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM tb_bookmark WHERE metro_region = ? and ( marked is null or marked = 1 ) ORDER BY create_time DESC LIMIT 500", 1);
      int _argIndex = 1;
      if (metroRegion == null) {
         _sql.bindNull(_argIndex);
      } else {
         _sql.bindString(_argIndex, metroRegion);
      }

      this.database.assertNotMainThread();
      final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);

      ArrayList<BookmarkEntity> bookmarks;
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
         final int _cursorIndexOfSrcStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_station_code");
         final int _cursorIndexOfViaStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "via_station_code");
         final int _cursorIndexOfDesStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "des_station_code");
         final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
         final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
         final int _cursorIndexOfMetroRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "metro_region");
         // Presized to the cursor's row count, which is at most 500 because of the LIMIT.
         final ArrayList<BookmarkEntity> _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSrcStationCode;
            if (_cursor.isNull(_cursorIndexOfSrcStationCode)) {
               _tmpSrcStationCode = null;
            } else {
               _tmpSrcStationCode = _cursor.getString(_cursorIndexOfSrcStationCode);
            }

            final String _tmpViaStationCode;
            if (_cursor.isNull(_cursorIndexOfViaStationCode)) {
               _tmpViaStationCode = null;
            } else {
               _tmpViaStationCode = _cursor.getString(_cursorIndexOfViaStationCode);
            }

            final String _tmpDesStationCode;
            if (_cursor.isNull(_cursorIndexOfDesStationCode)) {
               _tmpDesStationCode = null;
            } else {
               _tmpDesStationCode = _cursor.getString(_cursorIndexOfDesStationCode);
            }

            final Boolean _tmpMarked;
            final Integer _tmp;
            // marked maps back to three states: NULL becomes null, 0 becomes false and any other
            // value becomes true, which mirrors how the adapters bind it.
            if (_cursor.isNull(_cursorIndexOfMarked)) {
               _tmp = null;
            } else {
               _tmp = (int)_cursor.getInt(_cursorIndexOfMarked);
            }

            if (_tmp == null) {
               _tmpMarked = null;
            } else {
               _tmpMarked = _tmp != 0;
            }

            final Date _tmpCreateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }

            _tmpCreateTime = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpMetroRegion;
            if (_cursor.isNull(_cursorIndexOfMetroRegion)) {
               _tmpMetroRegion = null;
            } else {
               _tmpMetroRegion = _cursor.getString(_cursorIndexOfMetroRegion);
            }

            final BookmarkEntity _item = new BookmarkEntity(_tmpId, _tmpSrcStationCode, _tmpViaStationCode, _tmpDesStationCode, _tmpMarked, _tmpCreateTime, _tmpMetroRegion);
            // Rows are added in cursor order, so the list keeps the query's DESC ordering.
            _result.add(_item);
         }

         bookmarks = _result;
      } finally {
         _cursor.close();
         _sql.release();
      }

      return bookmarks;
   }

   /**
    * Looks up a bookmark by id and returns null when no row matches. Only the first row the cursor
    * yields is mapped.
    */
   @Override
   public BookmarkEntity getBookmark(long id) {
      final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM tb_bookmark WHERE bookmark_id = ?", 1);
      int _argIndex = 1;
      _sql.bindLong(_argIndex, id);

      this.database.assertNotMainThread();
      final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);

      BookmarkEntity bookmark;
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
         final int _cursorIndexOfSrcStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_station_code");
         final int _cursorIndexOfViaStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "via_station_code");
         final int _cursorIndexOfDesStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "des_station_code");
         final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
         final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
         final int _cursorIndexOfMetroRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "metro_region");
         final BookmarkEntity _result;
         if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSrcStationCode;
            if (_cursor.isNull(_cursorIndexOfSrcStationCode)) {
               _tmpSrcStationCode = null;
            } else {
               _tmpSrcStationCode = _cursor.getString(_cursorIndexOfSrcStationCode);
            }

            final String _tmpViaStationCode;
            if (_cursor.isNull(_cursorIndexOfViaStationCode)) {
               _tmpViaStationCode = null;
            } else {
               _tmpViaStationCode = _cursor.getString(_cursorIndexOfViaStationCode);
            }

            final String _tmpDesStationCode;
            if (_cursor.isNull(_cursorIndexOfDesStationCode)) {
               _tmpDesStationCode = null;
            } else {
               _tmpDesStationCode = _cursor.getString(_cursorIndexOfDesStationCode);
            }

            final Boolean _tmpMarked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMarked)) {
               _tmp = null;
            } else {
               _tmp = (int)_cursor.getInt(_cursorIndexOfMarked);
            }

            if (_tmp == null) {
               _tmpMarked = null;
            } else {
               _tmpMarked = _tmp != 0;
            }

            final Date _tmpCreateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }

            _tmpCreateTime = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpMetroRegion;
            if (_cursor.isNull(_cursorIndexOfMetroRegion)) {
               _tmpMetroRegion = null;
            } else {
               _tmpMetroRegion = _cursor.getString(_cursorIndexOfMetroRegion);
            }

            // Built with the same column mapping as getBookmarks and getStations, so a change to
            // the tb_bookmark columns has to be made in all three readers.
            _result = new BookmarkEntity(_tmpId, _tmpSrcStationCode, _tmpViaStationCode, _tmpDesStationCode, _tmpMarked, _tmpCreateTime, _tmpMetroRegion);
         } else {
            _result = null;
         }

         bookmark = _result;
      } finally {
         _cursor.close();
         _sql.release();
      }

      return bookmark;
   }

   /**
    * Unlike getBookmarks, this keeps rows whose marked is 0 or 1 and drops rows where it is NULL.
    * A row reset by clearMarkedBookmarks therefore leaves this list but stays in getBookmarks, and
    * a row marked 0 appears only here. The 500-row limit, newest-first order and empty result for
    * a null region are the same.
    */
   @Override
   public ArrayList<BookmarkEntity> getStations(String metroRegion) {
      final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM tb_bookmark WHERE metro_region = ? and marked is not null ORDER BY create_time DESC LIMIT 500", 1);
      int _argIndex = 1;
      if (metroRegion == null) {
         _sql.bindNull(_argIndex);
      } else {
         _sql.bindString(_argIndex, metroRegion);
      }

      this.database.assertNotMainThread();
      final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);

      ArrayList<BookmarkEntity> stations;
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_id");
         final int _cursorIndexOfSrcStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_station_code");
         final int _cursorIndexOfViaStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "via_station_code");
         final int _cursorIndexOfDesStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "des_station_code");
         final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
         final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
         final int _cursorIndexOfMetroRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "metro_region");
         final ArrayList<BookmarkEntity> _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSrcStationCode;
            if (_cursor.isNull(_cursorIndexOfSrcStationCode)) {
               _tmpSrcStationCode = null;
            } else {
               _tmpSrcStationCode = _cursor.getString(_cursorIndexOfSrcStationCode);
            }

            final String _tmpViaStationCode;
            if (_cursor.isNull(_cursorIndexOfViaStationCode)) {
               _tmpViaStationCode = null;
            } else {
               _tmpViaStationCode = _cursor.getString(_cursorIndexOfViaStationCode);
            }

            final String _tmpDesStationCode;
            if (_cursor.isNull(_cursorIndexOfDesStationCode)) {
               _tmpDesStationCode = null;
            } else {
               _tmpDesStationCode = _cursor.getString(_cursorIndexOfDesStationCode);
            }

            final Boolean _tmpMarked;
            final Integer _tmp;
            // Here the WHERE clause excludes NULL, so _tmp is never null and every item's marked
            // is true or false.
            if (_cursor.isNull(_cursorIndexOfMarked)) {
               _tmp = null;
            } else {
               _tmp = (int)_cursor.getInt(_cursorIndexOfMarked);
            }

            if (_tmp == null) {
               _tmpMarked = null;
            } else {
               _tmpMarked = _tmp != 0;
            }

            final Date _tmpCreateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }

            _tmpCreateTime = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpMetroRegion;
            if (_cursor.isNull(_cursorIndexOfMetroRegion)) {
               _tmpMetroRegion = null;
            } else {
               _tmpMetroRegion = _cursor.getString(_cursorIndexOfMetroRegion);
            }

            final BookmarkEntity _item = new BookmarkEntity(_tmpId, _tmpSrcStationCode, _tmpViaStationCode, _tmpDesStationCode, _tmpMarked, _tmpCreateTime, _tmpMetroRegion);
            _result.add(_item);
         }

         stations = _result;
      } finally {
         _cursor.close();
         _sql.release();
      }

      return stations;
   }

   /**
    * Reads the first row of tb_last_subway_data with no filter or ordering. When several rows
    * exist, SQLite decides which one comes back; an empty table returns null.
    */
   @Override
   public RentaTecDataEntity getRentaTecData() {
      final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM tb_last_subway_data", 0);
      this.database.assertNotMainThread();
      final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);

      RentaTecDataEntity rentaTecData;
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sw_id");
         final int _cursorIndexOfLastSrcStCd = CursorUtil.getColumnIndexOrThrow(_cursor, "last_src_st_cd");
         final int _cursorIndexOfLastDesStCd = CursorUtil.getColumnIndexOrThrow(_cursor, "last_des_st_cd");
         final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "route_type");
         final int _cursorIndexOfMetroRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "metro_region");
         final RentaTecDataEntity _result;
         if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLastSrcStCd;
            if (_cursor.isNull(_cursorIndexOfLastSrcStCd)) {
               _tmpLastSrcStCd = null;
            } else {
               _tmpLastSrcStCd = _cursor.getString(_cursorIndexOfLastSrcStCd);
            }

            final String _tmpLastDesStCd;
            if (_cursor.isNull(_cursorIndexOfLastDesStCd)) {
               _tmpLastDesStCd = null;
            } else {
               _tmpLastDesStCd = _cursor.getString(_cursorIndexOfLastDesStCd);
            }

            final int _tmpRouteType;
            _tmpRouteType = (int)_cursor.getInt(_cursorIndexOfRouteType);
            final String _tmpMetroRegion;
            if (_cursor.isNull(_cursorIndexOfMetroRegion)) {
               _tmpMetroRegion = null;
            } else {
               _tmpMetroRegion = _cursor.getString(_cursorIndexOfMetroRegion);
            }

            // The constructor takes metro region before route type, the reverse of the column
            // order in this query and in RentaTecInsertAdapter.
            _result = new RentaTecDataEntity(_tmpId, _tmpLastSrcStCd, _tmpLastDesStCd, _tmpMetroRegion, _tmpRouteType);
         } else {
            _result = null;
         }

         rentaTecData = _result;
      } finally {
         _cursor.close();
         _sql.release();
      }

      return rentaTecData;
   }

   /**
    * Inserts every alarm in one transaction, rebinding a single acquired statement for each item.
    * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back all
    * of them, including inserts already executed. A null list throws NullPointerException from the
    * loop, with the same cleanup.
    */
   @Override
   public void insertAlarmData(ArrayList<AlarmDataEntity> entity) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         final SupportSQLiteStatement _stmt = this.alarmInsertAdapter.acquire();
         try {
            // An empty list executes nothing, but setTransactionSuccessful() and endTransaction()
            // still run.
            for (AlarmDataEntity item : entity) {
               this.alarmInsertAdapter.bind(_stmt, item);
               // executeInsert returns the new row id, which is discarded. Because of OR REPLACE,
               // an entity whose id matches an existing row replaces that row.
               _stmt.executeInsert();
            }
         } finally {
            // The statement goes back through release() even if an item fails partway through the
            // loop.
            this.alarmInsertAdapter.release(_stmt);
         }
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * The adapter's insert acquires, binds, runs and releases its statement itself. Wrapping it in
    * a transaction means the row commits only if insert returns normally.
    */
   @Override
   public void insertBookmark(BookmarkEntity entity) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.bookmarkInsertAdapter.insert(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * An id of 0 becomes NULL in the adapter's SQL, so it cannot collide with an existing row's id.
    * OR REPLACE then replaces only on a real id or on another unique key.
    */
   @Override
   public void insertRentaTecData(RentaTecDataEntity entity) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.rentaTecInsertAdapter.insert(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * handleMultiple runs the id-only delete once per entity inside this one transaction. Either
    * all deletions commit or, if one throws, none do; an empty list commits with no changes.
    */
   @Override
   public void deleteBookmarks(ArrayList<BookmarkEntity> entity) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.bookmarkDeleteAdapter.handleMultiple(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Acquires, binds all eight placeholders, executes and releases in finally before the commit.
    * The update count is discarded, so an id with no row commits silently.
    */
   @Override
   public void updateBookmark(BookmarkEntity station) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         final SupportSQLiteStatement _stmt = this.bookmarkUpdateAdapter.acquire();
         try {
            this.bookmarkUpdateAdapter.bind(_stmt, station);
            _stmt.executeUpdateDelete();
         } finally {
            this.bookmarkUpdateAdapter.release(_stmt);
         }
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Each entity is updated in turn within one transaction. OR ABORT makes a constraint failure
    * throw, which skips setTransactionSuccessful and rolls back the updates already run for
    * earlier entities.
    */
   @Override
   public void updateBookmarks(ArrayList<BookmarkEntity> list) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.bookmarkUpdateAdapter.handleMultiple(list);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
