/*
 * Runs a prepared station query against the database held by StationDaoImpl and turns every result
 * row into a StationEntity, returning them as a list in cursor order. The constructor keeps the
 * DAO and the bound RoomSQLiteQuery. call opens a cursor, looks up the 29 tb_station columns by
 * name, reads each row with a null check per column and closes the cursor in every case. The query
 * object goes back to Room's pool only when this callable is finalized, so it stays usable for
 * every call made before then. An empty result gives an empty list, never null.
 */
package app.db.dao;

import android.database.Cursor;

import com.dormeno.metro.data.db.entity.StationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StationListCallable implements Callable {
  /**
   * Holds the DAO, not the RoomDatabase itself; call reaches the database through the DAO's
   * database field each time it runs.
   */
  public StationListCallable(StationDaoImpl stationDaoImpl, RoomSQLiteQuery query) {
    this.database = stationDaoImpl;
    this.query = query;
  }

  /**
   * Returns the query to Room's shared pool when this object is garbage collected. After that the
   * pool may hand the query out for another statement, so no reference to it should outlive this
   * callable.
   */
  @Override
  public final void finalize() {
    query.release();
  }

  /**
   * Returns a raw ArrayList of StationEntity. Any SQL or cursor error propagates to whoever runs
   * the callable, after the cursor has been closed.
   */
  @Override
  public final Object call() throws Exception {
    // The false flag asks DBUtil not to copy the cursor into memory, and the null means no
    // cancellation signal is attached to the query.
    final Cursor cursor = DBUtil.query(database.database, query, false, null);
    try {
      // Columns are found by name, so their order in the result does not matter. Each of the 29
      // must be present, though: getColumnIndexOrThrow throws IllegalArgumentException for a
      // missing one before any row is read.
      final int columnIndexOrThrow0 = CursorUtil.getColumnIndexOrThrow(cursor, "code");
      // The index names are offset. The unsuffixed one is line, and columnIndexOrThrowN holds
      // column N+2 of the list; for example, columnIndexOrThrow8 is latitude, the tenth column.
      final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "line");
      final int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ex_code");
      final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "sub_name");
      final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "division_name");
      final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "en_name");
      final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "zh_name");
      final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "ja_name");
      final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
      final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
      final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "tel_num");
      final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
      final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "up_code");
      final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "down_code");
      final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
      final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "platform_type");
      final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "falling_door");
      final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "falling_door_type");
      final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "toilet_position");
      final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "toilet_position_type");
      final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "crossing_possible");
      final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "crossing_possible_type");
      final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
      final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "roadAddress");
      final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "exits");
      final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "facilities");
      final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "facilities_2");
      final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "region");
      // The list is presized to the row count, so adding rows does not make it grow again.
      final ArrayList _result = new ArrayList(cursor.getCount());
      // moveToNext starts before the first row and returns false past the last, so a result with
      // zero rows skips the loop and yields the empty list.
      while (cursor.moveToNext()) {
        final StationEntity _item;
        final String _tmp;
        // Every column follows this pattern: a NULL cell becomes null, otherwise its value is
        // read. _tmp holds code and _tmp_k holds the (k+1)th column, so _tmp_28 is region.
        if (cursor.isNull(columnIndexOrThrow0)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(columnIndexOrThrow0);
        }
        final String _tmp_1;
        if (cursor.isNull(columnIndexOrThrow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(columnIndexOrThrow);
        }
        final String _tmp_2;
        if (cursor.isNull(columnIndexOrThrow1)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(columnIndexOrThrow1);
        }
        final String _tmp_3;
        if (cursor.isNull(columnIndexOrThrow2)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getString(columnIndexOrThrow2);
        }
        final String _tmp_4;
        if (cursor.isNull(columnIndexOrThrow3)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(columnIndexOrThrow3);
        }
        final String _tmp_5;
        if (cursor.isNull(columnIndexOrThrow4)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursor.getString(columnIndexOrThrow4);
        }
        final String _tmp_6;
        if (cursor.isNull(columnIndexOrThrow5)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursor.getString(columnIndexOrThrow5);
        }
        final String _tmp_7;
        if (cursor.isNull(columnIndexOrThrow6)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = cursor.getString(columnIndexOrThrow6);
        }
        final String _tmp_8;
        if (cursor.isNull(columnIndexOrThrow7)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = cursor.getString(columnIndexOrThrow7);
        }
        final Double _tmp_9;
        if (cursor.isNull(columnIndexOrThrow8)) {
          _tmp_9 = null;
        } else {
          // Latitude and longitude are read with getDouble and boxed into Double, which is why
          // they can carry null just like the strings.
          _tmp_9 = cursor.getDouble(columnIndexOrThrow8);
        }
        final Double _tmp_10;
        if (cursor.isNull(columnIndexOrThrow9)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = cursor.getDouble(columnIndexOrThrow9);
        }
        final String _tmp_11;
        if (cursor.isNull(columnIndexOrThrow10)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = cursor.getString(columnIndexOrThrow10);
        }
        final String _tmp_12;
        if (cursor.isNull(columnIndexOrThrow11)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = cursor.getString(columnIndexOrThrow11);
        }
        final String _tmp_13;
        if (cursor.isNull(columnIndexOrThrow12)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = cursor.getString(columnIndexOrThrow12);
        }
        final String _tmp_14;
        if (cursor.isNull(columnIndexOrThrow13)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = cursor.getString(columnIndexOrThrow13);
        }
        final String _tmp_15;
        if (cursor.isNull(columnIndexOrThrow14)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = cursor.getString(columnIndexOrThrow14);
        }
        final String _tmp_16;
        if (cursor.isNull(columnIndexOrThrow15)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = cursor.getString(columnIndexOrThrow15);
        }
        final String _tmp_17;
        if (cursor.isNull(columnIndexOrThrow16)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = cursor.getString(columnIndexOrThrow16);
        }
        final String _tmp_18;
        if (cursor.isNull(columnIndexOrThrow17)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = cursor.getString(columnIndexOrThrow17);
        }
        final String _tmp_19;
        if (cursor.isNull(columnIndexOrThrow18)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = cursor.getString(columnIndexOrThrow18);
        }
        final String _tmp_20;
        if (cursor.isNull(columnIndexOrThrow19)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = cursor.getString(columnIndexOrThrow19);
        }
        final String _tmp_21;
        if (cursor.isNull(columnIndexOrThrow20)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = cursor.getString(columnIndexOrThrow20);
        }
        final String _tmp_22;
        if (cursor.isNull(columnIndexOrThrow21)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = cursor.getString(columnIndexOrThrow21);
        }
        final String _tmp_23;
        if (cursor.isNull(columnIndexOrThrow22)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = cursor.getString(columnIndexOrThrow22);
        }
        final String _tmp_24;
        if (cursor.isNull(columnIndexOrThrow23)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = cursor.getString(columnIndexOrThrow23);
        }
        final String _tmp_25;
        if (cursor.isNull(columnIndexOrThrow24)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = cursor.getString(columnIndexOrThrow24);
        }
        final String _tmp_26;
        if (cursor.isNull(columnIndexOrThrow25)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = cursor.getString(columnIndexOrThrow25);
        }
        final String _tmp_27;
        if (cursor.isNull(columnIndexOrThrow26)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = cursor.getString(columnIndexOrThrow26);
        }
        final String _tmp_28;
        if (cursor.isNull(columnIndexOrThrow27)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = cursor.getString(columnIndexOrThrow27);
        }
        // Arguments go in column-list order, code first and region last. The constructor is
        // positional, so swapping two arguments of the same type would still compile but store
        // values under the wrong field.
        _item = new StationEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14, _tmp_15, _tmp_16, _tmp_17, _tmp_18, _tmp_19, _tmp_20, _tmp_21, _tmp_22, _tmp_23, _tmp_24, _tmp_25, _tmp_26, _tmp_27, _tmp_28);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor whether the loop finishes or a read throws.
      cursor.close();
    }
  }

  /**
   * The DAO whose database field supplies the RoomDatabase each time the query runs.
   */
  private final StationDaoImpl database;

  /**
   * The bound query, owned by this callable and released only in finalize.
   */
  private final RoomSQLiteQuery query;
}
