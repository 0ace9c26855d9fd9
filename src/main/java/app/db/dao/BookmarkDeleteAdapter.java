/*
 * Deletes one tb_bookmark row per entity, matched on bookmark_id. bind reads only the id, so the
 * entity's other fields have no effect on which row is removed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.BookmarkEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class BookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public BookmarkDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `tb_bookmark` WHERE `bookmark_id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      statement.bindLong(1, ((BookmarkEntity) o).getId());
   }
}
