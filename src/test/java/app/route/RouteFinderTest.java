/*
 * Robolectric tests of RouteFinder on the network in the asset database. findRoutes gives the
 * station paths between two station codes. buildRoute times one path from a clock time and a day
 * type (1 and 2 here), and findLastTrainRoute finds the latest timing that still reaches the end.
 * open builds a new database before each test and close shuts it afterwards. The finder helper
 * looks up both stations by code and always uses region Se.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.MetroDao;

import com.dormeno.metro.data.db.AppDatabase;
import com.dormeno.metro.data.db.entity.StationTimeEntity;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prefs.PreferenceStore;

/** RouteFinder on the asset network: finds the paths, times them, finds the last train. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteFinderTest {
    private AppDatabase db;
    private MetroDao dao;
    private Context context;

    @Before
    public void open() {
        context = ApplicationProvider.getApplicationContext();
        // fallbackToDestructiveMigration rebuilds the database on a schema version mismatch
        // instead of failing to open. allowMainThreadQueries lets the finder query on the test
        // thread.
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

    private RouteFinder finder(String startCode, String endCode) {
        // A new PreferenceStore each time, so the finder reads the settings in effect for the
        // test.
        return new RouteFinder(context, dao, new PreferenceStore(context),
                dao.findStationByCode(startCode), null, dao.findStationByCode(endCode), "Se");
    }

    private static String names(ArrayList<? extends RouteAlert> route) {
        StringBuilder names = new StringBuilder();
        // A comma goes before every name except the first, so three stops give "a,b,c".
        for (RouteAlert stop : route) names.append(names.length() == 0 ? "" : ",").append(stop.station.getName());
        return names.toString();
    }

    private static String time(RouteStop stop) {
        StationTimeEntity time = stop.time;
        // The timetable's hour is printed as stored, so a late train shows as "24:21", not
        // "00:21". A stop without a time gives null.
        return time == null ? null : String.format("%02d:%02d", time.getHour(), time.getMinute());
    }

    private static Calendar at(int hour, int minute) {
        // Only hour and minute are set; the date, seconds and milliseconds stay those of the
        // moment the test runs.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar;
    }

    @Test
    public void findsRoutesOnOneLineAndWithATransfer() {
        ArrayList<ArrayList<RouteAlert>> direct = finder("238", "240").findRoutes();
        // Two stations on one line give one route of three stops.
        assertEquals(1, direct.size());
        assertEquals("합정,홍대입구,신촌", names(direct.get(0)));

        ArrayList<ArrayList<RouteAlert>> transfer = finder("238", "4117").findRoutes();
        assertEquals(1, transfer.size());
        // The transfer station appears twice, once for each line, so four stops cover three
        // stations.
        assertEquals("합정,당산,당산,노량진", names(transfer.get(0)));
    }

    @Test
    public void timesARouteAgainstTheTimetableOfTheDayType() {
        RouteFinder finder = finder("238", "4117");
        ArrayList<RouteAlert> path = finder.findRoutes().get(0);

        // Weekday: line 2 every 10 minutes, a 4-minute walk at 당산 (tb_transfer_gate), line 9.
        TimedRoute weekday = finder.buildRoute(0, path, 1, at(8, 0), null, null);
        assertEquals("08:07", time(weekday.stops.get(0)));
        assertEquals("08:10", time(weekday.stops.get(1)));
        assertEquals("08:14", time(weekday.stops.get(2)));
        assertEquals(Integer.valueOf(4), weekday.stops.get(2).getWalkMinute());
        assertEquals("4-3, 7-2", weekday.stops.get(2).transferName);
        assertEquals("08:19", time(weekday.stops.get(3)));
        assertEquals(1, weekday.transferCount);
        // Arrival 08:19 minus departure 08:07 gives the 12-minute total.
        assertEquals(Integer.valueOf(12), weekday.totalTime);
        assertEquals("2", weekday.sectors.get(0).lineCode);
        // One sector per line, in travel order, and one transfer between them.
        assertEquals("9", weekday.sectors.get(1).lineCode);

        // Saturday: every 12 minutes.
        TimedRoute saturday = finder.buildRoute(0, path, 2, at(8, 0), null, null);
        // On day type 2 the first departure after 08:00 is 08:01, and the walk leaves 당산 at 08:08.
        assertEquals("08:01", time(saturday.stops.get(0)));
        assertEquals("08:08", time(saturday.stops.get(2)));
        assertEquals("08:13", time(saturday.stops.get(3)));
    }

    @Test
    public void lastTrainIsTheLastDepartureThatStillArrives() {
        RouteFinder finder = finder("2526", "240");
        ArrayList<RouteAlert> path = finder.findRoutes().get(0);
        assertEquals("여의도,영등포구청,영등포구청,당산,합정,홍대입구,신촌", names(path));

        // The last line-5 train (24:31) reaches 영등포구청 after the last line-2 train has left;
        // the one before it (24:21) still arrives at 신촌.
        assertNull(finder.buildRoute(0, path, 1, at(0, 31), null, null).stops.get(6).time);
        // The current time is passed, and the test expects the same times whatever it is.
        TimedRoute last = finder.findLastTrainRoute(0, path, 1, Calendar.getInstance());
        assertNotNull(last);
        assertEquals("24:21", time(last.stops.get(0)));
        assertEquals("24:30", time(last.stops.get(2)));
        // Leaving at 24:21, the route reaches the transfer at 24:30 and 신촌 at 24:39.
        assertEquals("24:39", time(last.stops.get(6)));
    }
}
