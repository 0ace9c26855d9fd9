/*
 * Rewrites every column of an existing tb_bookmark row from a BookmarkEntity and finds the row by
 * its id. Placeholders 2 to 7 are bound exactly as the insert adapter binds them.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.DateConverter;
import com.dormeno.metro.data.db.entity.BookmarkEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class BookmarkUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public BookmarkUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation fail this statement with an exception. An id that
      // matches no row updates nothing and raises no error.
      return "UPDATE OR ABORT `tb_bookmark` SET `bookmark_id` = ?,`src_station_code` = ?,`via_station_code` = ?,`des_station_code` = ?,`marked` = ?,`create_time` = ?,`metro_region` = ? WHERE `bookmark_id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      BookmarkEntity entity = (BookmarkEntity) o;
      statement.bindLong(1, entity.getId());
      if (entity.getSrcStationCode() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getSrcStationCode());
      }

      if (entity.getViaStationCode() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getViaStationCode());
      }

      if (entity.getDesStationCode() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getDesStationCode());
      }

      final Integer _tmp = entity.getMarked() == null ? null : (entity.getMarked() ? 1 : 0);
      if (_tmp == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, _tmp);
      }

      final Long _tmp_1 = DateConverter.dateToTimestamp(entity.getCreateTime());
      if (_tmp_1 == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, _tmp_1);
      }

      if (entity.getMetroRegion() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getMetroRegion());
      }

      // The id is bound twice, as the new value and as the WHERE key, so the SET of bookmark_id
      // always writes back the same value and this adapter cannot change a row's id. For example,
      // id 42 binds 42 to both placeholder 1 and placeholder 8.
      statement.bindLong(8, entity.getId());
   }
}
