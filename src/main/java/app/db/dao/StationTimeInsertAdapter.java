package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

import y1.n_2;

public final class StationTimeInsertAdapter extends y1.e_2 {
  public StationTimeInsertAdapter(n_2 roomDatabase) {
    super(roomDatabase, 1);
  }

  @Override
  public final String c() {
    // nullif(?, 0) writes an id of 0 as NULL. For example, id 0 is stored as NULL and id 15 as 15.
    // The other eleven values bind in column order.
    final String query = "INSERT OR REPLACE INTO `tb_station_time` (`time_id`,`code`,`week`,`hour`,`minute`,`src_name`,`des_name`,`up_down`,`express`,`train_no`,`region`,`express_summary`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    return query;
  }

  @Override
  public final void e(f_2 connection, Object object) {
    StationTimeEntity entity = (StationTimeEntity) object;
    connection.N(1, entity.getId());
    if (entity.getCode() == null) {
      connection.p0(2);
    } else {
      connection.t(2, entity.getCode());
    }
    // Like the id, week, hour and minute have no null branch.
    connection.N(3, entity.getWeek());
    connection.N(4, entity.getHour());
    connection.N(5, entity.getMinute());
    if (entity.getSrcName() == null) {
      connection.p0(6);
    } else {
      connection.t(6, entity.getSrcName());
    }
    if (entity.getDesName() == null) {
      connection.p0(7);
    } else {
      connection.t(7, entity.getDesName());
    }
    if (entity.getUpDown() == null) {
      connection.p0(8);
    } else {
      connection.t(8, entity.getUpDown());
    }
    // express is stored as an integer: true becomes 1 and false becomes 0.
    final int _tmp = entity.isExpress() ? 1 : 0;
    connection.N(9, _tmp);
    if (entity.getTrainNo() == null) {
      connection.p0(10);
    } else {
      connection.t(10, entity.getTrainNo());
    }
    if (entity.getRegion() == null) {
      connection.p0(11);
    } else {
      connection.t(11, entity.getRegion());
    }
    if (entity.getExpressSummary() == null) {
      connection.p0(12);
    } else {
      connection.t(12, entity.getExpressSummary());
    }
  }
}
