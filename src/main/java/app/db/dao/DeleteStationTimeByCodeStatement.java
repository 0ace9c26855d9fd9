/*
 * Gives Room one reusable compiled statement that deletes only the tb_station_time rows whose code
 * equals the value bound at index 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStationTimeByCodeStatement extends SharedSQLiteStatement {
  public DeleteStationTimeByCodeStatement(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM tb_station_time WHERE code = ?";
    return query;
  }
}
