package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Deletes at most one bookmark, matched on its id.
 */
public final class DeleteBookmarkStatement extends s_2 {
   public DeleteBookmarkStatement(n_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM tb_bookmark WHERE bookmark_id = ?";
   }
}
