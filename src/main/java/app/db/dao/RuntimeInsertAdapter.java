package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.RuntimeEntity;

import y1.n_2;

public final class RuntimeInsertAdapter extends y1.e_2 {
  public RuntimeInsertAdapter(n_2 roomDatabase) {
    super(roomDatabase, 1);
  }

  @Override
  public final String c() {
    // nullif(?, 0) writes an id of 0 as NULL, so id 0 is stored as NULL and id 7 as 7.
    final String query = "INSERT OR REPLACE INTO `tb_runtime` (`runtime_id`,`start_code`,`end_code`,`time`,`up_down`,`region`) VALUES (nullif(?, 0),?,?,?,?,?)";
    return query;
  }

  @Override
  public final void e(f_2 connection, Object object) {
    RuntimeEntity entity = (RuntimeEntity) object;
    connection.N(1, entity.getId());
    if (entity.getStartCode() == null) {
      connection.p0(2);
    } else {
      connection.t(2, entity.getStartCode());
    }
    if (entity.getEndCode() == null) {
      connection.p0(3);
    } else {
      connection.t(3, entity.getEndCode());
    }
    // Null is tested first because intValue() on a null reference would throw
    // NullPointerException.
    if (entity.getTime() == null) {
      connection.p0(4);
    } else {
      connection.N(4, entity.getTime().intValue());
    }
    if (entity.getUpDown() == null) {
      connection.p0(5);
    } else {
      connection.t(5, entity.getUpDown());
    }
    if (entity.getRegion() == null) {
      connection.p0(6);
    } else {
      connection.t(6, entity.getRegion());
    }
  }
}
