/*
 * Builds a user database by hand at schema version 1 with raw SQLite, puts one row in each of its
 * three tables, then opens the same file through Room with both migrations registered. Room sees
 * the stored version 1 and runs the 1-to-2 and 2-to-3 migrations in order before the first DAO
 * call returns. The assertions then check that the old rows survive and that the columns added
 * later read back with the values the migrations give them.
 */
package com.dormeno.metro.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.RentaTecDao;
import app.migration.Migration1To2;
import app.migration.Migration2To3;

import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A version-1 user database (no marked, no metro_region) migrates to 3 and keeps its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDatabaseMigrationTest {
    @Test
    public void migratesFromVersion1To3() {
        Context context = ApplicationProvider.getApplicationContext();
        // The name must match the one passed to Room.databaseBuilder below, or Room would open a
        // different, empty file instead of migrating this one.
        File file = context.getDatabasePath("user_metro_database.db");
        // The databases folder may not exist yet in a fresh test sandbox, so it is made before the
        // file is opened.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE IF NOT EXISTS `tb_alarm_data` (`alarm_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarm_title` TEXT, `alarm_message` TEXT, `alarm_type` INTEGER NOT NULL, `alarm_time` INTEGER)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `tb_last_subway_data` (`last_sw_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_src_st_cd` TEXT, `last_des_st_cd` TEXT, `route_type` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `tb_bookmark` (`bookmark_id` INTEGER NOT NULL, `src_station_code` TEXT, `via_station_code` TEXT, `des_station_code` TEXT, `create_time` INTEGER, PRIMARY KEY(`bookmark_id`))");
        // Bookmark 77 has an empty via code and create_time 1000 ms; after migrating it must read
        // back as Date(1000) with the later marked column null.
        v1.execSQL("INSERT INTO tb_bookmark VALUES (?, ?, ?, ?, ?)", new Object[] {77L, "237", "", "2526", 1000L});
        v1.execSQL("INSERT INTO tb_last_subway_data (last_src_st_cd, last_des_st_cd, route_type) VALUES (?, ?, ?)", new Object[] {"240", "4102", 2});
        v1.execSQL("INSERT INTO tb_alarm_data (alarm_title, alarm_message, alarm_type, alarm_time) VALUES (?, ?, ?, ?)", new Object[] {"arrive", "get off", 1, 5000L});
        // With the version left at 0 the open helper would treat the file as new and call onCreate
        // instead of the migrations.
        v1.setVersion(1);
        v1.close();

        AppUserDatabase db = Room.databaseBuilder(context, AppUserDatabase.class, "user_metro_database.db")
                .addMigrations(new Migration1To2())
                .addMigrations(new Migration2To3())
                .allowMainThreadQueries()
                .build();
        RentaTecDao dao = db.getUserDao();

        // Querying with region Se still returns the row written before the region column existed,
        // so after migrating that row must match Se.
        ArrayList<BookmarkEntity> bookmarks = dao.getBookmarks("Se");
        assertEquals(1, bookmarks.size());
        BookmarkEntity bookmark = bookmarks.get(0);
        assertEquals(77L, bookmark.getId());
        assertEquals("2526", bookmark.getDesStationCode());
        assertNull(bookmark.getMarked());
        assertEquals(new Date(1000L), bookmark.getCreateTime());

        // tb_last_subway_data had no region column at version 1, so reading Se back shows the
        // migrations filled it for the existing row.
        RentaTecDataEntity pair = dao.getRentaTecData();
        assertEquals("240", pair.getLastSrcStationCd());
        assertEquals("Se", pair.getMetroRegion());
        assertEquals(2, pair.getRouteType());

        // Asked for alarms from time 0, the DAO returns the one stored at 5000 ms.
        assertEquals("arrive", dao.getAlarmData(new Date(0L)).getAlarmTitle());
        // getVersion reads SQLite's user_version, which is 3 only once both migrations have run.
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
        db.close();
    }
}
