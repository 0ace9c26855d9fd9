/*
 * Empties tb_last_subway_data entirely. The statement has no WHERE clause and no placeholders, so
 * nothing is bound before it runs.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRentaTecStatement extends SharedSQLiteStatement {
   public DeleteRentaTecStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM tb_last_subway_data";
   }
}
