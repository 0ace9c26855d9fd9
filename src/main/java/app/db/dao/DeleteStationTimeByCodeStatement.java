package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Removes only rows whose code equals the one bound value; a NULL value matches none.
 */
public final class DeleteStationTimeByCodeStatement extends s_2 {
  public DeleteStationTimeByCodeStatement(n_2 roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String c() {
    final String query = "DELETE FROM tb_station_time WHERE code = ?";
    return query;
  }
}
