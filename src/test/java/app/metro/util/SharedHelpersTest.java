/*
 * Robolectric tests of the shared helpers. Two PreferenceStore objects on one context are checked
 * to share their values. MetroLineUtils is checked to map regions and lines to codes, colors and
 * map images by the default locale. ListUtils and MetroLineUtils are checked to query the Room
 * database copied from the bundled asset. VersionParser and NotificationFactory get one check
 * each. Two tests change the JVM-wide default locale, so setUp saves it and tearDown puts it back;
 * otherwise a later test would run under KOREA or US.
 */
package app.metro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.MetroDao;
import app.util.VersionParser;

import calendar.LineStations;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.AppDatabase;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.model.RegionItemKt;

import java.util.List;
import java.util.Locale;

import notification.NotificationFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prefs.PreferenceStore;

import util.ListUtils;

/** The shared helpers the screens rest on: settings, region and map types, lines, stations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedHelpersTest {
    /**
     * The application context Robolectric provides; the stores, the region list and the database
     * are all built on it.
     */
    private Context context;
    private Locale locale;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Saved before any test can call Locale.setDefault.
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so a failing locale test cannot leak its locale.
        Locale.setDefault(locale);
    }

    @Test
    public void settingsWrittenUnderOneNameAreReadUnderTheOthers() {
        // The injected store and the one LocaleActivity reaches are separate objects on one file.
        PreferenceStore drawer = new PreferenceStore(context);
        PreferenceStore screen = new PreferenceStore(context);
        // Nothing has been written yet, so these are the values the store reports with no saved
        // setting: region Se and speed 1.0.
        assertEquals("Se", screen.getSelectedRegion());
        assertEquals(1.0f, screen.getTransferSpeed(), 0f);

        // RegionChangeWatcher writes the region through `prefs`.
        drawer.prefs.edit().putString("choose_metro_region", "Bs").apply();
        // The value was written through the other object's prefs, yet this store's getters see it,
        // so both read one backing file. Here getSelectedLine returns the region code too.
        assertEquals("Bs", screen.getSavedRegionCode());
        assertEquals("Bs", screen.getSelectedLine());
        // The saved region, passed through getMetroRegion and getRegionCode, gives CBU.
        assertEquals("CBU", MetroLineUtils.getRegionCode(screen.getMetroRegion()));

        drawer.setUpDownReversed(true);
        // One setter on the other store makes all four of these getters return true.
        assertTrue(screen.isReversed() && screen.isDefaultDirection() && screen.isDownFirst() && screen.isKorean());
        drawer.setWalkSpeed(1.5f);
        // setWalkSpeed and getTransferSpeed read and write one value: 1.5 written, 1.5 read.
        assertEquals(1.5f, screen.getTransferSpeed(), 0f);
        drawer.sharedPreferences.edit().putInt("choose_language", 2).apply();
        // An int written through sharedPreferences reads back through preferences, so those fields
        // also share one file.
        assertEquals(2, screen.preferences.getInt("choose_language", 0));
    }

    @Test
    public void mapTypeFollowsRegionLineAndLanguage() {
        // The same region Se gives NSE and the plain image under KOREA, but CSE and the _en image
        // under US.
        Locale.setDefault(Locale.KOREA);
        assertEquals("NSE", MetroLineUtils.getRegionCode("Se"));
        assertEquals("NSE", MetroLineUtils.toMapLineCode("2"));
        assertEquals("CBU", MetroLineUtils.toMapLineCode("BU71"));
        assertEquals("map/seoul_metro.png", MetroLineUtils.getMapImagePath("Se"));
        Locale.setDefault(Locale.US);
        assertEquals("CSE", MetroLineUtils.getRegionCode("Se"));
        assertEquals("CDG", MetroLineUtils.toMapLineCode("DG42"));
        assertEquals("map/seoul_metro_en.png", MetroLineUtils.getMapImagePath("Se"));

        assertEquals(R.color.line_seoul_2, MetroLineUtils.getLineColor("2"));
        // An unknown line falls back to a background color instead of failing.
        assertEquals(R.color.colorBackgroundThird, MetroLineUtils.getLineColor("unknown"));
        assertEquals(R.color.selector_line_seoul_sl, MetroLineUtils.getLineSelectorColor("sl"));

        List<RegionItem> regions = RegionItemKt.getAllRegion(context);
        // Five regions, Se first; toString gives the localized region name, the text a dropdown
        // would show.
        assertEquals(5, regions.size());
        assertEquals("Se", regions.get(0).getCode());
        assertEquals(context.getString(R.string.seoul_region), regions.get(0).toString());
    }

    @Test
    public void stationsComeFromTheStationDatabase() {
        // allowMainThreadQueries lets the DAO run on the test thread. The finally block closes the
        // database even when an assertion fails.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "metro_database.db")
                .createFromAsset("db/metro_database.db")
                .allowMainThreadQueries()
                .build();
        try {
            MetroDao dao = db.metroDao();
            // A point next to Hapjeong finds Hapjeong; a point in Busan finds nothing in Seoul.
            StationEntity nearest = ListUtils.findNearestStation(dao, "Se", 37.5497, 126.9140);
            assertNotNull(nearest);
            assertEquals("합정", nearest.getName());
            assertNull(ListUtils.findNearestStation(dao, "Se", 35.1, 129.0));

            Locale.setDefault(Locale.US);
            // Under US, joinStationNames keeps the names as given, joined by U+2022, while
            // getLocalizedStationNames swaps in each station's English name.
            assertEquals("당산\u2022합정", MetroLineUtils.joinStationNames(dao, "당산,합정", "Se"));
            assertEquals("Dangsan\u2022Hapjeong", MetroLineUtils.getLocalizedStationNames(dao, "당산,합정", "Se"));

            // The realtime lines and their station lists match the database.
            for (String name : LineStations.stationListD) {
                assertNotNull(name, dao.findStationByNameAndLine(name, "2"));
            }
            for (String name : LineStations.stationListO) {
                assertNotNull(name, dao.findStationByNameAndLine(name, "9"));
            }
            assertTrue(LineStations.lineToCodes("9").contains("1009000913"));
        } finally {
            db.close();
        }
    }

    @Test
    public void versionsAndNotifications() {
        // The three parts 2, 15 and 3 give 2015003; a string with only two parts gives 0.
        assertEquals(2015003L, VersionParser.parseVersion("2.15.3"));
        assertEquals(0L, VersionParser.parseVersion("2.15"));

        // Once NotificationFactory.create has run, the notification carries CHANNEL_ID and the
        // system manager has a channel with that id.
        android.app.Notification notification = NotificationFactory.create(context, "title", "text", null).build();
        assertEquals(NotificationFactory.CHANNEL_ID, notification.getChannelId());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(NotificationFactory.CHANNEL_ID));
    }
}
