/*
 * One shared statement that deletes every tb_alarm_data row whose alarm_type equals the single
 * bound argument.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAlarmsByTypeStatement extends SharedSQLiteStatement {
   public DeleteAlarmsByTypeStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM tb_alarm_data WHERE alarm_type = ?";
   }
}
