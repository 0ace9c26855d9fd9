/*
 * Maps a RentaTecDataEntity onto one tb_last_subway_data row for Room's insert path, binding the
 * five placeholders in column order.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class RentaTecInsertAdapter extends EntityInsertionAdapter {
   public RentaTecInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores an id of 0 as NULL, so the database picks the key when last_sw_id is
      // an auto-assigned INTEGER PRIMARY KEY. OR REPLACE overwrites a row with a conflicting key.
      return "INSERT OR REPLACE INTO `tb_last_subway_data` (`last_sw_id`,`last_src_st_cd`,`last_des_st_cd`,`route_type`,`metro_region`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      RentaTecDataEntity entity = (RentaTecDataEntity) o;
      statement.bindLong(1, entity.getId());
      if (entity.getLastSrcStationCd() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLastSrcStationCd());
      }

      if (entity.getLastDesStationCd() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getLastDesStationCd());
      }

      // getRouteType yields a primitive, so route_type is always bound as a number and never as
      // NULL.
      statement.bindLong(4, entity.getRouteType());
      if (entity.getMetroRegion() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getMetroRegion());
      }

   }
}
