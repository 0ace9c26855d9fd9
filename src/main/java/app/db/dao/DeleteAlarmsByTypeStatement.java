package app.db.dao;

import y1.n_2;
import y1.s_2;

/**
 * Deletes every alarm of the bound type. clearAll binds the type value 1.
 */
public final class DeleteAlarmsByTypeStatement extends s_2 {
   public DeleteAlarmsByTypeStatement(n_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM tb_alarm_data WHERE alarm_type = ?";
   }
}
