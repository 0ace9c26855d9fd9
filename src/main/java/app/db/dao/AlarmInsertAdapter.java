package app.db.dao;

import c2.f_2;

import com.dormeno.metro.data.db.entity.AlarmDataEntity;

import y1.n_2;

/**
 * Binds an alarm into five placeholders, numbered from 1 in column order. Title, message and a
 * null time converted value become SQL NULL.
 */
public final class AlarmInsertAdapter extends y1.e_2 {
   public AlarmInsertAdapter(n_2 database) {
      super(database, 1);
   }

   @Override
   public final String c() {
      // nullif turns id 0 into NULL, so a new alarm can receive a generated key when alarm_id is
      // the integer primary key. OR REPLACE overwrites existing ids.
      return "INSERT OR REPLACE INTO `tb_alarm_data` (`alarm_id`,`alarm_title`,`alarm_message`,`alarm_type`,`alarm_time`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      AlarmDataEntity entity = (AlarmDataEntity) o;
      statement.N(1, entity.getId());
      if (entity.getAlarmTitle() == null) {
         statement.p0(2);
      } else {
         statement.t(2, entity.getAlarmTitle());
      }

      if (entity.getAlarmMessage() == null) {
         statement.p0(3);
      } else {
         statement.t(3, entity.getAlarmMessage());
      }

      statement.N(4, entity.getAlarmType());
      final Long _tmp = j7.a_2.u(entity.getAlarmTime());
      if (_tmp == null) {
         statement.p0(5);
      } else {
         statement.N(5, _tmp);
      }

   }
}
