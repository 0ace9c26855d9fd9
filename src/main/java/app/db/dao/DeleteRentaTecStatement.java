package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Has no placeholder and no WHERE clause, so it always empties the whole last-subway table.
 */
public final class DeleteRentaTecStatement extends s_2 {
   public DeleteRentaTecStatement(n_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM tb_last_subway_data";
   }
}
