package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Deletes at most one alarm, matched on alarm_id.
 */
public final class DeleteAlarmByIdStatement extends s_2 {
   public DeleteAlarmByIdStatement(n_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM tb_alarm_data WHERE alarm_id = ?";
   }
}
