/*
 * Robolectric tests of MetroDao queries against the Room database built from the bundled asset,
 * plus a Parcel round trip of StationEntity. open builds a new database before each test and close
 * shuts it afterwards, so no test sees another's state. The checks test the shape of each answer:
 * counts, ordering, matching fields and a positive runtime. Only a few named stations such as 당산
 * and 영등포구청 are assumed to exist. Each DAO call runs on the test thread.
 */
package com.dormeno.metro.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.MetroDao;

import com.dormeno.metro.data.db.entity.RuntimeEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The station database opens from the asset with the app's builder settings and answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationDatabaseTest {
    private AppDatabase db;
    private MetroDao dao;

    @Before
    public void open() {
        Context context = ApplicationProvider.getApplicationContext();
        // Same settings as SingletonComponentImpl case 2.
        db = Room.databaseBuilder(context, AppDatabase.class, "metro_database.db")
                .createFromAsset("db/metro_database.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
        dao = db.metroDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void findsStationByNameAndLine() {
        // The table is not empty, and looking a station up by its own code returns the same code.
        assertTrue(dao.countStations() > 0);
        StationEntity station = dao.findStationByNameAndLine("당산", "2");
        assertNotNull(station);
        assertEquals("2", station.getLine());
        assertEquals("당산", station.getName());
        assertEquals("Se", station.getRegion());
        assertEquals(station.getCode(), dao.findStationByCode(station.getCode()).getCode());
    }

    @Test
    public void listsStationsOfALineAndTransfers() {
        ArrayList<StationEntity> all = dao.listStationsByRegion("Se");
        int onLine2 = 0;
        for (StationEntity s : all) {
            if ("2".equals(s.getLine())) onLine2++;
        }
        // At least two line-2 rows in region Se.
        assertTrue(onLine2 >= 2);
        StationEntity transfer = dao.findStationByNameAndLine("영등포구청", "2");
        ArrayList<StationEntity> siblings = dao.listStationsInDivision(transfer.getCode(), "Se");
        // The transfer station's division holds at least two stations, and every one of them has
        // the transfer's division name.
        assertTrue(siblings.size() >= 2);
        for (StationEntity s : siblings) {
            assertEquals(transfer.getDivisionName(), s.getDivisionName());
        }
    }

    @Test
    public void nextDeparturesAfterATime() {
        StationEntity station = dao.findStationByNameAndLine("당산", "2");
        // Minutes since midnight: 8 × 60 = 480 is 08:00.
        int minute = 8 * 60;
        ArrayList<StationTimeEntity> next = dao.listNextTimes(1, minute, station.getCode(), "U", "Se");
        assertFalse(next.isEmpty());
        assertTrue(next.size() <= 5);
        // Starting from 480 means the first time must not be before 08:00, and each later time
        // must not be before the one ahead of it.
        int last = minute;
        for (StationTimeEntity t : next) {
            int at = t.getHour() * 60 + t.getMinute();
            assertTrue(at >= last);
            last = at;
        }
        // With only "-" excluded as a destination, the first time has the same hour as the first
        // from listNextTimes. Only the hour is compared.
        assertEquals(next.get(0).getHour(), dao.listTimesNotInDestinations(minute, 1, station.getCode(), "U", new String[] {"-"}).get(0).getHour());
        StationTimeEntity first = dao.findFirstTimeFromMinute(1, minute, station.getCode(), "U");
        // Both times are turned into minutes of the day, so 08:03 becomes 483 on each side.
        assertEquals(next.get(0).getHour() * 60 + next.get(0).getMinute(), first.getHour() * 60 + first.getMinute());
    }

    @Test
    public void stationSurvivesAParcel() {
        StationEntity station = dao.findStationByNameAndLine("당산", "2");
        Parcel parcel = Parcel.obtain();
        station.writeToParcel(parcel, 0);
        // Resetting the position to 0 is needed before reading, or CREATOR would start reading
        // after the written data.
        parcel.setDataPosition(0);
        StationEntity copy = StationEntity.CREATOR.createFromParcel(parcel);
        // The Parcel is recycled only after the copy has read it.
        parcel.recycle();
        assertEquals(station.getCode(), copy.getCode());
        assertEquals(station.getLatitude(), copy.getLatitude());
        assertEquals(station.getFacilities2(), copy.getFacilities2());
        assertEquals(station.getRegion(), copy.getRegion());
    }

    @Test
    public void runtimeBetweenStations() {
        StationEntity from = dao.findStationByNameAndLine("영등포구청", "2");
        StationEntity to = dao.findStationByNameAndLine("당산", "2");
        RuntimeEntity runtime = dao.findRuntime(from.getCode(), to.getCode());
        assertNotNull(runtime);
        assertTrue(runtime.getTime() > 0);
        assertFalse(dao.listRuntimes("Se").isEmpty());
    }
}
