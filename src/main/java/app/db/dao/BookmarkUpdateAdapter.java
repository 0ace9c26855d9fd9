package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.BookmarkEntity;

import y1.n_2;

/**
 * Binds seven SET values, and the same id again for WHERE. Placeholder 8 must stay the entity id,
 * or the wrong row would be matched.
 */
public final class BookmarkUpdateAdapter extends y1.e_2 {
   public BookmarkUpdateAdapter(n_2 database) {
      super(database, 0);
   }

   @Override
   public final String c() {
      // OR ABORT makes a constraint violation fail the statement. Setting bookmark_id to its own
      // value leaves the key unchanged.
      return "UPDATE OR ABORT `tb_bookmark` SET `bookmark_id` = ?,`src_station_code` = ?,`via_station_code` = ?,`des_station_code` = ?,`marked` = ?,`create_time` = ?,`metro_region` = ? WHERE `bookmark_id` = ?";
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

      // The same id bound at placeholder 1 rewrites the key to its current value, so the row keeps
      // its key.
      statement.N(8, entity.getId());
   }
}
