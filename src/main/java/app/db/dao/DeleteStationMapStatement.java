/*
 * Gives Room one reusable compiled statement that deletes every row of tb_station_map, since its
 * SQL carries no WHERE clause.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStationMapStatement extends SharedSQLiteStatement {
  public DeleteStationMapStatement(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM tb_station_map";
    return query;
  }
}
