/*
 * Maps one entity onto a row of tb_runtime. Room's insertion adapter compiles the SQL from
 * createQuery and calls bind for each entity. Bind fills the six placeholders in the order the
 * columns are listed, and a null field is bound as SQL NULL.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormeno.metro.data.db.entity.RuntimeEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class RuntimeInsertAdapter extends EntityInsertionAdapter {
  public RuntimeInsertAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    final String query = "INSERT OR REPLACE INTO `tb_runtime` (`runtime_id`,`start_code`,`end_code`,`time`,`up_down`,`region`) VALUES (nullif(?, 0),?,?,?,?,?)";
    return query;
  }

  @Override
  public final void bind(SupportSQLiteStatement connection, Object object) {
    RuntimeEntity entity = (RuntimeEntity) object;
    // Slot 1 goes through nullif(?, 0), so an id of 0 reaches the table as NULL rather than 0.
    // With OR REPLACE, a row that collides on a unique key is replaced.
    connection.bindLong(1, entity.getId());
    if (entity.getStartCode() == null) {
      connection.bindNull(2);
    } else {
      connection.bindString(2, entity.getStartCode());
    }
    if (entity.getEndCode() == null) {
      connection.bindNull(3);
    } else {
      connection.bindString(3, entity.getEndCode());
    }
    if (entity.getTime() == null) {
      connection.bindNull(4);
    } else {
      // The time is bound through intValue(), so only its int value is written.
      connection.bindLong(4, entity.getTime().intValue());
    }
    if (entity.getUpDown() == null) {
      connection.bindNull(5);
    } else {
      connection.bindString(5, entity.getUpDown());
    }
    if (entity.getRegion() == null) {
      connection.bindNull(6);
    } else {
      connection.bindString(6, entity.getRegion());
    }
  }
}
