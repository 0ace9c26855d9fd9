package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import y1.n_2;

/**
 * Binds last-subway data into five placeholders. Station codes and region may be null. route_type
 * is always bound as a number.
 */
public final class RentaTecInsertAdapter extends y1.e_2 {
   public RentaTecInsertAdapter(n_2 database) {
      super(database, 1);
   }

   @Override
   public final String c() {
      // Id 0 becomes NULL through nullif. A row with an existing last_sw_id is replaced rather
      // than rejected.
      return "INSERT OR REPLACE INTO `tb_last_subway_data` (`last_sw_id`,`last_src_st_cd`,`last_des_st_cd`,`route_type`,`metro_region`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      RentaTecDataEntity entity = (RentaTecDataEntity) o;
      statement.N(1, entity.getId());
      if (entity.getLastSrcStationCd() == null) {
         statement.p0(2);
      } else {
         statement.t(2, entity.getLastSrcStationCd());
      }

      if (entity.getLastDesStationCd() == null) {
         statement.p0(3);
      } else {
         statement.t(3, entity.getLastDesStationCd());
      }

      statement.N(4, entity.getRouteType());
      if (entity.getMetroRegion() == null) {
         statement.p0(5);
      } else {
         statement.t(5, entity.getMetroRegion());
      }

   }
}
