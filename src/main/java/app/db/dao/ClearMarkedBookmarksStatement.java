/*
 * Resets marked to NULL on rows with marked = 1 and a create_time before the bound cutoff; all
 * other rows stay as they are.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearMarkedBookmarksStatement extends SharedSQLiteStatement {
   public ClearMarkedBookmarksStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE tb_bookmark SET marked = null WHERE marked = 1 and create_time < ?";
   }
}
