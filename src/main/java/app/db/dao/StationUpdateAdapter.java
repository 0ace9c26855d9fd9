/*
 * Rewrites an existing tb_station row from a station entity when Room's update adapter handles it.
 * The statement sets all 29 columns and matches the row by code. bind fills slots 1 to 29 exactly
 * as the insert adapter does, then binds code again as slot 30 for the WHERE clause. Because the
 * new code and the match key come from the same getter, this update cannot change a station's
 * code; it only rewrites the other fields of the row that already has that code.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.StationEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class StationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public StationUpdateAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    // OR ABORT stops the statement and undoes its change if a constraint fails, raising an error
    // instead of replacing or skipping the row. Updating with a code that no row holds changes
    // nothing.
    final String query = "UPDATE OR ABORT `tb_station` SET `code` = ?,`line` = ?,`ex_code` = ?,`name` = ?,`sub_name` = ?,`division_name` = ?,`en_name` = ?,`zh_name` = ?,`ja_name` = ?,`latitude` = ?,`longitude` = ?,`tel_num` = ?,`desc` = ?,`up_code` = ?,`down_code` = ?,`platform` = ?,`platform_type` = ?,`falling_door` = ?,`falling_door_type` = ?,`toilet_position` = ?,`toilet_position_type` = ?,`crossing_possible` = ?,`crossing_possible_type` = ?,`address` = ?,`roadAddress` = ?,`exits` = ?,`facilities` = ?,`facilities_2` = ?,`region` = ? WHERE `code` = ?";
    return query;
  }

  @Override
  public final void bind(SupportSQLiteStatement connection, Object object) {
    // Room calls bind once per entity before running the statement, and its handle methods return
    // how many rows changed, so 0 means no row held this code. Any object other than a
    // StationEntity throws ClassCastException here.
    StationEntity entity = (StationEntity) object;
    // Slots 1 to 29 mirror the column order of the SET list. A change there must be made here too,
    // with the WHERE slot moving so that it stays last.
    if (entity.getCode() == null) {
      connection.bindNull(1);
    } else {
      connection.bindString(1, entity.getCode());
    }
    if (entity.getLine() == null) {
      connection.bindNull(2);
    } else {
      connection.bindString(2, entity.getLine());
    }
    if (entity.getExCode() == null) {
      connection.bindNull(3);
    } else {
      connection.bindString(3, entity.getExCode());
    }
    if (entity.getName() == null) {
      connection.bindNull(4);
    } else {
      connection.bindString(4, entity.getName());
    }
    if (entity.getSubName() == null) {
      connection.bindNull(5);
    } else {
      connection.bindString(5, entity.getSubName());
    }
    if (entity.getDivisionName() == null) {
      connection.bindNull(6);
    } else {
      connection.bindString(6, entity.getDivisionName());
    }
    if (entity.getEnName() == null) {
      connection.bindNull(7);
    } else {
      connection.bindString(7, entity.getEnName());
    }
    if (entity.getZhName() == null) {
      connection.bindNull(8);
    } else {
      connection.bindString(8, entity.getZhName());
    }
    if (entity.getJaName() == null) {
      connection.bindNull(9);
    } else {
      connection.bindString(9, entity.getJaName());
    }
    if (entity.getLatitude() == null) {
      connection.bindNull(10);
    } else {
      // Coordinates are boxed Doubles: null binds NULL, otherwise the value is unboxed and written
      // as a REAL.
      connection.bindDouble(10, entity.getLatitude());
    }
    if (entity.getLongitude() == null) {
      connection.bindNull(11);
    } else {
      connection.bindDouble(11, entity.getLongitude());
    }
    if (entity.getTelNum() == null) {
      connection.bindNull(12);
    } else {
      connection.bindString(12, entity.getTelNum());
    }
    if (entity.getDesc() == null) {
      connection.bindNull(13);
    } else {
      connection.bindString(13, entity.getDesc());
    }
    if (entity.getUpCode() == null) {
      connection.bindNull(14);
    } else {
      connection.bindString(14, entity.getUpCode());
    }
    if (entity.getDownCode() == null) {
      connection.bindNull(15);
    } else {
      connection.bindString(15, entity.getDownCode());
    }
    if (entity.getPlatform() == null) {
      connection.bindNull(16);
    } else {
      connection.bindString(16, entity.getPlatform());
    }
    if (entity.getPlatformType() == null) {
      connection.bindNull(17);
    } else {
      connection.bindString(17, entity.getPlatformType());
    }
    if (entity.getFallingDoor() == null) {
      connection.bindNull(18);
    } else {
      connection.bindString(18, entity.getFallingDoor());
    }
    if (entity.getFallingDoorType() == null) {
      connection.bindNull(19);
    } else {
      connection.bindString(19, entity.getFallingDoorType());
    }
    if (entity.getToiletPosition() == null) {
      connection.bindNull(20);
    } else {
      connection.bindString(20, entity.getToiletPosition());
    }
    if (entity.getToiletPositionType() == null) {
      connection.bindNull(21);
    } else {
      connection.bindString(21, entity.getToiletPositionType());
    }
    if (entity.getCrossingPossible() == null) {
      connection.bindNull(22);
    } else {
      connection.bindString(22, entity.getCrossingPossible());
    }
    if (entity.getCrossingPossibleType() == null) {
      connection.bindNull(23);
    } else {
      connection.bindString(23, entity.getCrossingPossibleType());
    }
    if (entity.getAddress() == null) {
      connection.bindNull(24);
    } else {
      connection.bindString(24, entity.getAddress());
    }
    if (entity.getRoadAddress() == null) {
      connection.bindNull(25);
    } else {
      connection.bindString(25, entity.getRoadAddress());
    }
    if (entity.getExits() == null) {
      connection.bindNull(26);
    } else {
      connection.bindString(26, entity.getExits());
    }
    if (entity.getFacilities() == null) {
      connection.bindNull(27);
    } else {
      connection.bindString(27, entity.getFacilities());
    }
    if (entity.getFacilities2() == null) {
      connection.bindNull(28);
    } else {
      connection.bindString(28, entity.getFacilities2());
    }
    if (entity.getRegion() == null) {
      connection.bindNull(29);
    } else {
      connection.bindString(29, entity.getRegion());
    }
    // Slot 30 is the WHERE key. A null code binds NULL, and code = NULL is never true in SQL, so
    // no row is updated.
    if (entity.getCode() == null) {
      connection.bindNull(30);
    } else {
      connection.bindString(30, entity.getCode());
    }
  }
}
