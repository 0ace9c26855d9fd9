package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.StationEntity;

import y1.n_2;

/**
 * Writes one StationEntity into tb_station per call. Bind indices 1 to 29 follow the column order
 * in c(), so adding or moving a column means changing both together.
 */
public final class StationInsertAdapter extends y1.e_2 {
  public StationInsertAdapter(n_2 roomDatabase) {
    super(roomDatabase, 1);
  }

  @Override
  public final String c() {
    // OR REPLACE: a row that clashes on a primary or unique key is deleted and the new one
    // written, so loading the same station twice overwrites it instead of failing.
    final String query = "INSERT OR REPLACE INTO `tb_station` (`code`,`line`,`ex_code`,`name`,`sub_name`,`division_name`,`en_name`,`zh_name`,`ja_name`,`latitude`,`longitude`,`tel_num`,`desc`,`up_code`,`down_code`,`platform`,`platform_type`,`falling_door`,`falling_door_type`,`toilet_position`,`toilet_position_type`,`crossing_possible`,`crossing_possible_type`,`address`,`roadAddress`,`exits`,`facilities`,`facilities_2`,`region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    return query;
  }

  @Override
  public final void e(f_2 connection, Object object) {
    // The cast assumes only StationEntity objects reach this adapter; any other type throws
    // ClassCastException here.
    StationEntity entity = (StationEntity) object;
    // Every field goes to its own index: through p0 when null, otherwise through t or D. All 29
    // slots are set on every call.
    if (entity.getCode() == null) {
      connection.p0(1);
    } else {
      connection.t(1, entity.getCode());
    }
    if (entity.getLine() == null) {
      connection.p0(2);
    } else {
      connection.t(2, entity.getLine());
    }
    if (entity.getExCode() == null) {
      connection.p0(3);
    } else {
      connection.t(3, entity.getExCode());
    }
    if (entity.getName() == null) {
      connection.p0(4);
    } else {
      connection.t(4, entity.getName());
    }
    if (entity.getSubName() == null) {
      connection.p0(5);
    } else {
      connection.t(5, entity.getSubName());
    }
    if (entity.getDivisionName() == null) {
      connection.p0(6);
    } else {
      connection.t(6, entity.getDivisionName());
    }
    if (entity.getEnName() == null) {
      connection.p0(7);
    } else {
      connection.t(7, entity.getEnName());
    }
    if (entity.getZhName() == null) {
      connection.p0(8);
    } else {
      connection.t(8, entity.getZhName());
    }
    if (entity.getJaName() == null) {
      connection.p0(9);
    } else {
      connection.t(9, entity.getJaName());
    }
    // Latitude and longitude are the only non-string fields here and go through D instead of t.
    if (entity.getLatitude() == null) {
      connection.p0(10);
    } else {
      connection.D(10, entity.getLatitude());
    }
    if (entity.getLongitude() == null) {
      connection.p0(11);
    } else {
      connection.D(11, entity.getLongitude());
    }
    if (entity.getTelNum() == null) {
      connection.p0(12);
    } else {
      connection.t(12, entity.getTelNum());
    }
    if (entity.getDesc() == null) {
      connection.p0(13);
    } else {
      connection.t(13, entity.getDesc());
    }
    if (entity.getUpCode() == null) {
      connection.p0(14);
    } else {
      connection.t(14, entity.getUpCode());
    }
    if (entity.getDownCode() == null) {
      connection.p0(15);
    } else {
      connection.t(15, entity.getDownCode());
    }
    if (entity.getPlatform() == null) {
      connection.p0(16);
    } else {
      connection.t(16, entity.getPlatform());
    }
    if (entity.getPlatformType() == null) {
      connection.p0(17);
    } else {
      connection.t(17, entity.getPlatformType());
    }
    if (entity.getFallingDoor() == null) {
      connection.p0(18);
    } else {
      connection.t(18, entity.getFallingDoor());
    }
    if (entity.getFallingDoorType() == null) {
      connection.p0(19);
    } else {
      connection.t(19, entity.getFallingDoorType());
    }
    if (entity.getToiletPosition() == null) {
      connection.p0(20);
    } else {
      connection.t(20, entity.getToiletPosition());
    }
    if (entity.getToiletPositionType() == null) {
      connection.p0(21);
    } else {
      connection.t(21, entity.getToiletPositionType());
    }
    if (entity.getCrossingPossible() == null) {
      connection.p0(22);
    } else {
      connection.t(22, entity.getCrossingPossible());
    }
    if (entity.getCrossingPossibleType() == null) {
      connection.p0(23);
    } else {
      connection.t(23, entity.getCrossingPossibleType());
    }
    if (entity.getAddress() == null) {
      connection.p0(24);
    } else {
      connection.t(24, entity.getAddress());
    }
    if (entity.getRoadAddress() == null) {
      connection.p0(25);
    } else {
      connection.t(25, entity.getRoadAddress());
    }
    if (entity.getExits() == null) {
      connection.p0(26);
    } else {
      connection.t(26, entity.getExits());
    }
    if (entity.getFacilities() == null) {
      connection.p0(27);
    } else {
      connection.t(27, entity.getFacilities());
    }
    if (entity.getFacilities2() == null) {
      connection.p0(28);
    } else {
      connection.t(28, entity.getFacilities2());
    }
    if (entity.getRegion() == null) {
      connection.p0(29);
    } else {
      connection.t(29, entity.getRegion());
    }
  }
}
