/*
 * Writes one entity as a tb_station_map row per insert call, binding code, x, y and type to the
 * four placeholders in that order. OR REPLACE swaps out any row that collides on a unique key.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.StationMapEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class StationMapInsertAdapter extends EntityInsertionAdapter {
  public StationMapInsertAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "INSERT OR REPLACE INTO `tb_station_map` (`code`,`x`,`y`,`type`) VALUES (?,?,?,?)";
    return query;
  }

  @Override
  public final void bind(SupportSQLiteStatement connection, Object object) {
    StationMapEntity entity = (StationMapEntity) object;
    if (entity.getCode() == null) {
      connection.bindNull(1);
    } else {
      connection.bindString(1, entity.getCode());
    }
    // x and y are bound with no null branch, so the entity must always supply both; they are
    // stored as integers through bindLong.
    connection.bindLong(2, entity.getX());
    connection.bindLong(3, entity.getY());
    if (entity.getType() == null) {
      connection.bindNull(4);
    } else {
      connection.bindString(4, entity.getType());
    }
  }
}
