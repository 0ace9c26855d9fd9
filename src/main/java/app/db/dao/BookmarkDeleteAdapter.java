package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.BookmarkEntity;

import y1.n_2;

/**
 * Only the id of each entity is bound. Every other field is ignored when choosing the row to
 * delete.
 */
public final class BookmarkDeleteAdapter extends y1.e_2 {
   public BookmarkDeleteAdapter(n_2 database) {
      super(database, 0);
   }

   @Override
   public final String c() {
      return "DELETE FROM `tb_bookmark` WHERE `bookmark_id` = ?";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      statement.N(1, ((BookmarkEntity) o).getId());
   }
}
