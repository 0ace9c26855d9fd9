/*
 * Writes a BookmarkEntity as one tb_bookmark row, with bind filling the seven placeholders in
 * column order. Each nullable field is stored as SQL NULL when it is absent.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.DateConverter;
import com.dormeno.metro.data.db.entity.BookmarkEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class BookmarkInsertAdapter extends EntityInsertionAdapter {
   public BookmarkInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Unlike the alarm and last-subway inserts, the id is bound as it is, without nullif, so an
      // id of 0 is stored as 0. OR REPLACE swaps out any row that already holds the same key.
      return "INSERT OR REPLACE INTO `tb_bookmark` (`bookmark_id`,`src_station_code`,`via_station_code`,`des_station_code`,`marked`,`create_time`,`metro_region`) VALUES (?,?,?,?,?,?,?)";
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

      // marked has three states: null stays NULL, true becomes 1 and false becomes 0. The read
      // methods turn any non-zero value back into true, and the bookmark queries select rows by
      // these three states.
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

   }
}
