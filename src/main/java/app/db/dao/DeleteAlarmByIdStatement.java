/*
 * One shared statement that deletes the tb_alarm_data rows whose alarm_id equals the single bound
 * argument.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAlarmByIdStatement extends SharedSQLiteStatement {
   public DeleteAlarmByIdStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM tb_alarm_data WHERE alarm_id = ?";
   }
}
