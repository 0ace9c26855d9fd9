package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.StationMapEntity;

import y1.n_2;

/**
 * Index order 1 to 4 must match the column list in c().
 */
public final class StationMapInsertAdapter extends y1.e_2 {
  public StationMapInsertAdapter(n_2 roomDatabase) {
    super(roomDatabase, 1);
  }

  @Override
  public final String c() {
    final String query = "INSERT OR REPLACE INTO `tb_station_map` (`code`,`x`,`y`,`type`) VALUES (?,?,?,?)";
    return query;
  }

  @Override
  public final void e(f_2 connection, Object object) {
    StationMapEntity entity = (StationMapEntity) object;
    if (entity.getCode() == null) {
      connection.p0(1);
    } else {
      connection.t(1, entity.getCode());
    }
    // x and y have no null branch, unlike code and type.
    connection.N(2, entity.getX());
    connection.N(3, entity.getY());
    if (entity.getType() == null) {
      connection.p0(4);
    } else {
      connection.t(4, entity.getType());
    }
  }
}
