/*
 * One shared statement that deletes the tb_bookmark row whose bookmark_id equals the bound
 * argument; it takes a bare id, not an entity.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookmarkStatement extends SharedSQLiteStatement {
   public DeleteBookmarkStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM tb_bookmark WHERE bookmark_id = ?";
   }
}
