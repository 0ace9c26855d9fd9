package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * No WHERE clause, so running this removes every row of tb_station.
 */
public final class DeleteStationStatement extends s_2 {
  public DeleteStationStatement(n_2 roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String c() {
    final String query = "DELETE FROM tb_station";
    return query;
  }
}
