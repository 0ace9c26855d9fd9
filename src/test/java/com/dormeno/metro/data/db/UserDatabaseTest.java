/*
 * Round-trips each kind of user data through the Room DAO: bookmarks with insert, update and both
 * forms of delete, alarms as a batch, and the single last-train pair. Every test gets a database
 * built in open() with the same two migrations and main-thread queries allowed, so DAO calls run
 * synchronously on the test thread, and close() shuts it after each test.
 */
package com.dormeno.metro.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.RentaTecDao;
import app.migration.Migration1To2;
import app.migration.Migration2To3;

import com.dormeno.metro.data.db.entity.AlarmDataEntity;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bookmarks, alarms and the last-train pair go in and come back out of the user database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDatabaseTest {
    private AppUserDatabase db;
    private RentaTecDao dao;

    @Before
    public void open() {
        Context context = ApplicationProvider.getApplicationContext();
        // Same settings as SingletonComponentImpl case 3.
        db = Room.databaseBuilder(context, AppUserDatabase.class, "user_metro_database.db")
                .addMigrations(new Migration1To2())
                .addMigrations(new Migration2To3())
                .allowMainThreadQueries()
                .build();
        dao = db.getUserDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void bookmarksInsertUpdateDelete() {
        // generateId must run before insert, since getBookmark and deleteBookmark below look the
        // row up by the id it sets.
        BookmarkEntity bookmark = new BookmarkEntity(0L, "237", "", "4113", Boolean.TRUE, new Date(1000L), "Se");
        bookmark.generateId();
        dao.insertBookmark(bookmark);
        assertEquals(1, dao.getBookmarks("Se").size());
        // getStations returns this bookmark only while marked is TRUE; once marked is cleared
        // below, the same query returns nothing.
        assertEquals(1, dao.getStations("Se").size());

        BookmarkEntity stored = dao.getBookmark(bookmark.getId());
        assertEquals(bookmark, stored);
        stored.setMarked(null);
        dao.updateBookmark(stored);
        assertNull(dao.getBookmark(bookmark.getId()).getMarked());
        assertEquals(0, dao.getStations("Se").size());

        // A second bookmark, marked FALSE, is removed through the list form of delete; looking it
        // up by its generated id then gives null.
        BookmarkEntity recent = new BookmarkEntity(0L, "236", "", "240", Boolean.FALSE, new Date(2000L), "Se");
        recent.generateId();
        dao.insertBookmark(recent);
        ArrayList<BookmarkEntity> list = new ArrayList<>();
        list.add(recent);
        dao.deleteBookmarks(list);
        assertNull(dao.getBookmark(recent.getId()));

        // Removing the first bookmark by id leaves region Se with no bookmarks.
        dao.deleteBookmark(bookmark.getId());
        assertTrue(dao.getBookmarks("Se").isEmpty());
    }

    @Test
    public void alarmsInsertAndDeleteById() {
        ArrayList<AlarmDataEntity> alarms = new ArrayList<>();
        // Both alarms go in with id 0 in one call and must get distinct ids, since the delete by
        // id below removes only the first.
        alarms.add(new AlarmDataEntity(0L, "transfer", "get ready", 1, new Date(5000L)));
        alarms.add(new AlarmDataEntity(0L, "arrive", "get off", 1, new Date(9000L)));
        dao.insertAlarmData(alarms);

        // Asked for the alarm after 1000 ms, the DAO returns the earlier one at 5000 ms rather
        // than the one at 9000 ms.
        AlarmDataEntity next = dao.getAlarmData(new Date(1000L));
        assertNotNull(next);
        assertEquals("transfer", next.getAlarmTitle());
        assertEquals(new Date(5000L), next.getAlarmTime());

        dao.deleteAlarmById(next.getId());
        assertEquals("arrive", dao.getAlarmData(new Date(1000L)).getAlarmTitle());
        // clearAll empties the alarms, so even a query from time 0 finds none.
        dao.clearAll();
        assertNull(dao.getAlarmData(new Date(0L)));
    }

    @Test
    public void lastTrainPairStoredAndRead() {
        // A fresh database has no pair, and the getter returns null rather than failing.
        assertNull(dao.getRentaTecData());
        dao.insertRentaTecData(new RentaTecDataEntity(0L, "237", "2526", "Se", 1));
        RentaTecDataEntity pair = dao.getRentaTecData();
        assertEquals("237", pair.getLastSrcStationCd());
        assertEquals("2526", pair.getLastDesStationCd());
        assertEquals(1, pair.getRouteType());
        dao.deleteRentaTecData();
        assertNull(dao.getRentaTecData());
    }
}
