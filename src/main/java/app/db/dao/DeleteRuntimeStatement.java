/*
 * Gives Room one reusable compiled statement that deletes every row of tb_runtime, since its SQL
 * carries no WHERE clause.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRuntimeStatement extends SharedSQLiteStatement {
  public DeleteRuntimeStatement(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM tb_runtime";
    return query;
  }
}
