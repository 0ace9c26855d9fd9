package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Sets marked to NULL on marked = 1 rows created before the bound cutoff. These rows then drop out
 * of getStations but still appear in getBookmarks.
 */
public final class ClearMarkedBookmarksStatement extends s_2 {
   public ClearMarkedBookmarksStatement(n_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "UPDATE tb_bookmark SET marked = null WHERE marked = 1 and create_time < ?";
   }
}
