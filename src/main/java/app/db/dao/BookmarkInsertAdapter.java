package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.BookmarkEntity;

import y1.n_2;

/**
 * Binds all seven bookmark columns, numbered from 1, in the order of the INSERT column list.
 */
public final class BookmarkInsertAdapter extends y1.e_2 {
   public BookmarkInsertAdapter(n_2 database) {
      super(database, 1);
   }

   @Override
   public final String c() {
      // There is no nullif here, so id 0 is stored as 0 and does not get a generated key. A
      // repeated id replaces the existing row.
      return "INSERT OR REPLACE INTO `tb_bookmark` (`bookmark_id`,`src_station_code`,`via_station_code`,`des_station_code`,`marked`,`create_time`,`metro_region`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      BookmarkEntity entity = (BookmarkEntity) o;
      statement.N(1, entity.getId());
      if (entity.getSrcStationCode() == null) {
         statement.p0(2);
      } else {
         statement.t(2, entity.getSrcStationCode());
      }

      if (entity.getViaStationCode() == null) {
         statement.p0(3);
      } else {
         statement.t(3, entity.getViaStationCode());
      }

      if (entity.getDesStationCode() == null) {
         statement.p0(4);
      } else {
         statement.t(4, entity.getDesStationCode());
      }

      // Maps the Boolean to 1 or 0. A null Boolean is bound as NULL, which keeps the three marked
      // states that the queries filter on.
      final Integer _tmp = entity.getMarked() == null ? null : (entity.getMarked() ? 1 : 0);
      if (_tmp == null) {
         statement.p0(5);
      } else {
         statement.N(5, _tmp);
      }

      final Long _tmp_1 = j7.a_2.u(entity.getCreateTime());
      if (_tmp_1 == null) {
         statement.p0(6);
      } else {
         statement.N(6, _tmp_1);
      }

      if (entity.getMetroRegion() == null) {
         statement.p0(7);
      } else {
         statement.t(7, entity.getMetroRegion());
      }

   }
}
