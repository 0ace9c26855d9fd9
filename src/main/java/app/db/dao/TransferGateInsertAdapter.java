package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.TransferGateEntity;

import y1.n_2;

public final class TransferGateInsertAdapter extends y1.e_2 {
  public TransferGateInsertAdapter(n_2 roomDatabase) {
    super(roomDatabase, 1);
  }

  @Override
  public final String c() {
    // nullif(?, 0) writes an id of 0 as NULL; any other id is stored as given. The nine values
    // bind in column order.
    final String query = "INSERT OR REPLACE INTO `tb_transfer_gate` (`t_id`,`station_name`,`pre_line`,`pre_name`,`next_line`,`next_name`,`gate_data`,`walk_time`,`region`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    return query;
  }

  @Override
  public final void e(f_2 connection, Object object) {
    TransferGateEntity entity = (TransferGateEntity) object;
    connection.N(1, entity.getId());
    if (entity.getStationName() == null) {
      connection.p0(2);
    } else {
      connection.t(2, entity.getStationName());
    }
    if (entity.getPreLine() == null) {
      connection.p0(3);
    } else {
      connection.t(3, entity.getPreLine());
    }
    if (entity.getPreName() == null) {
      connection.p0(4);
    } else {
      connection.t(4, entity.getPreName());
    }
    if (entity.getNextLine() == null) {
      connection.p0(5);
    } else {
      connection.t(5, entity.getNextLine());
    }
    if (entity.getNextName() == null) {
      connection.p0(6);
    } else {
      connection.t(6, entity.getNextName());
    }
    if (entity.getGateData() == null) {
      connection.p0(7);
    } else {
      connection.t(7, entity.getGateData());
    }
    // walk_time is the only value here bound with no null branch.
    connection.N(8, entity.getWalkTime());
    if (entity.getRegion() == null) {
      connection.p0(9);
    } else {
      connection.t(9, entity.getRegion());
    }
  }
}
