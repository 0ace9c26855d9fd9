package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Removes only marked = 0 rows created before the cutoff. Rows with marked NULL or 1 are kept
 * whatever their age.
 */
public final class DeleteUnmarkedBookmarksStatement extends s_2 {
   public DeleteUnmarkedBookmarksStatement(n_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM tb_bookmark WHERE create_time < ? and marked = 0";
   }
}
