/*
 * Writes one entity as a tb_transfer_gate row per insert call. bind fills nine slots in the column
 * order of createQuery, binding string fields as NULL when they are absent. OR REPLACE lets a row
 * that collides on a unique key replace the stored one.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.TransferGateEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TransferGateInsertAdapter extends EntityInsertionAdapter {
  public TransferGateInsertAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "INSERT OR REPLACE INTO `tb_transfer_gate` (`t_id`,`station_name`,`pre_line`,`pre_name`,`next_line`,`next_name`,`gate_data`,`walk_time`,`region`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    return query;
  }

  @Override
  public final void bind(SupportSQLiteStatement connection, Object object) {
    TransferGateEntity entity = (TransferGateEntity) object;
    // Slot 1 goes through nullif(?, 0), so an id of 0 arrives as NULL. Any other id is written as
    // given and may replace the row already holding it.
    connection.bindLong(1, entity.getId());
    if (entity.getStationName() == null) {
      connection.bindNull(2);
    } else {
      connection.bindString(2, entity.getStationName());
    }
    if (entity.getPreLine() == null) {
      connection.bindNull(3);
    } else {
      connection.bindString(3, entity.getPreLine());
    }
    if (entity.getPreName() == null) {
      connection.bindNull(4);
    } else {
      connection.bindString(4, entity.getPreName());
    }
    if (entity.getNextLine() == null) {
      connection.bindNull(5);
    } else {
      connection.bindString(5, entity.getNextLine());
    }
    if (entity.getNextName() == null) {
      connection.bindNull(6);
    } else {
      connection.bindString(6, entity.getNextName());
    }
    if (entity.getGateData() == null) {
      connection.bindNull(7);
    } else {
      connection.bindString(7, entity.getGateData());
    }
    // Walk time has no null branch and is always stored as an integer, so the entity must supply
    // it.
    connection.bindLong(8, entity.getWalkTime());
    if (entity.getRegion() == null) {
      connection.bindNull(9);
    } else {
      connection.bindString(9, entity.getRegion());
    }
  }
}
