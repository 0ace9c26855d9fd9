/*
 * Deletes tb_bookmark rows with marked = 0 and a create_time before the bound cutoff; rows marked
 * 1 or NULL are kept.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUnmarkedBookmarksStatement extends SharedSQLiteStatement {
   public DeleteUnmarkedBookmarksStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM tb_bookmark WHERE create_time < ? and marked = 0";
   }
}
