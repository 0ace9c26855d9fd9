/*
 * Writes one entity as a tb_station_time row per insert call. createQuery gives twelve columns,
 * and bind fills slots 1 to 12 in the same order, binding absent string fields as NULL. OR REPLACE
 * lets a row that collides on a unique key replace the stored one.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class StationTimeInsertAdapter extends EntityInsertionAdapter {
  public StationTimeInsertAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "INSERT OR REPLACE INTO `tb_station_time` (`time_id`,`code`,`week`,`hour`,`minute`,`src_name`,`des_name`,`up_down`,`express`,`train_no`,`region`,`express_summary`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    return query;
  }

  @Override
  public final void bind(SupportSQLiteStatement connection, Object object) {
    StationTimeEntity entity = (StationTimeEntity) object;
    // Slot 1 passes through nullif(?, 0), so an id of 0 arrives as NULL. Any other id is kept as
    // given and may replace the row already holding it.
    connection.bindLong(1, entity.getId());
    if (entity.getCode() == null) {
      connection.bindNull(2);
    } else {
      connection.bindString(2, entity.getCode());
    }
    // Week, hour and minute have no null branch and are always written as integers, so the entity
    // must supply each one.
    connection.bindLong(3, entity.getWeek());
    connection.bindLong(4, entity.getHour());
    connection.bindLong(5, entity.getMinute());
    if (entity.getSrcName() == null) {
      connection.bindNull(6);
    } else {
      connection.bindString(6, entity.getSrcName());
    }
    if (entity.getDesName() == null) {
      connection.bindNull(7);
    } else {
      connection.bindString(7, entity.getDesName());
    }
    if (entity.getUpDown() == null) {
      connection.bindNull(8);
    } else {
      connection.bindString(8, entity.getUpDown());
    }
    // The express flag is stored as an integer: true gives 1 and false gives 0, so a reader must
    // treat 1 as express.
    final int _tmp = entity.isExpress() ? 1 : 0;
    connection.bindLong(9, _tmp);
    if (entity.getTrainNo() == null) {
      connection.bindNull(10);
    } else {
      connection.bindString(10, entity.getTrainNo());
    }
    if (entity.getRegion() == null) {
      connection.bindNull(11);
    } else {
      connection.bindString(11, entity.getRegion());
    }
    if (entity.getExpressSummary() == null) {
      connection.bindNull(12);
    } else {
      connection.bindString(12, entity.getExpressSummary());
    }
  }
}
