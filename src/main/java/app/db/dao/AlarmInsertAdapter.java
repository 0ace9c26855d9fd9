/*
 * Maps an AlarmDataEntity onto one row of tb_alarm_data for Room's insert path. createQuery
 * supplies the SQL, and bind fills its five placeholders for each entity before the caller
 * executes the statement.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.DateConverter;
import com.dormeno.metro.data.db.entity.AlarmDataEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AlarmInsertAdapter extends EntityInsertionAdapter {
   public AlarmInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE overwrites a row that conflicts on a key. nullif(?, 0) stores an id of 0 as
      // NULL, so the database picks the key when alarm_id is an auto-assigned INTEGER PRIMARY KEY.
      return "INSERT OR REPLACE INTO `tb_alarm_data` (`alarm_id`,`alarm_title`,`alarm_message`,`alarm_type`,`alarm_time`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      AlarmDataEntity entity = (AlarmDataEntity) o;
      statement.bindLong(1, entity.getId());
      if (entity.getAlarmTitle() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getAlarmTitle());
      }

      if (entity.getAlarmMessage() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getAlarmMessage());
      }

      statement.bindLong(4, entity.getAlarmType());
      final Long _tmp = DateConverter.dateToTimestamp(entity.getAlarmTime());
      if (_tmp == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, _tmp);
      }

   }
}
