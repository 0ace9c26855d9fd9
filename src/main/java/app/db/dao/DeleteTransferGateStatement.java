/*
 * Gives Room one reusable compiled statement that deletes every row of tb_transfer_gate, since its
 * SQL carries no WHERE clause.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTransferGateStatement extends SharedSQLiteStatement {
  public DeleteTransferGateStatement(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM tb_transfer_gate";
    return query;
  }
}
