/*
 * Tests MainVm on Robolectric against the bundled station database and hand-written API objects
 * that return fixed arrivals and no positions or weather. Each test drives the view model through
 * one setter (setMapPoint or selectStation) and reads the LiveData it feeds with awaitValue, which
 * pumps the main looper while the background query runs. The realtime test fills arrivals before
 * selecting stations. The timetable test shifts the default time zone, which close restores.
 */
package com.dormeno.metro.ui.main

import android.app.Application
import android.graphics.PointF
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.openapi.DataPortalOpenApi
import app.openapi.SeoulSubwayApi
import app.openapi.SubwayApiService
import app.openapi.WeatherApiService
import app.ui.main.RealtimeDataPair
import app.ui.main.TimetableHolder
import calendar.DayTypeResolver
import com.dormeno.metro.data.db.AppDatabase
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationMapEntity
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData
import com.dormeno.metro.data.net.dto.RealtimeStationArrivalList
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import java.util.Calendar
import java.util.TimeZone

/** The main screen's rules in MainVm: the station a map tap picks, and the realtime up/down split. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainVmTest {
    /**
     * Built from the bundled asset, so station codes such as 238 and 4113 exist; main-thread
     * queries are allowed because the tests call findStationByCode directly.
     */
    private lateinit var db: AppDatabase
    private lateinit var vm: MainVm
    /**
     * Arrivals that every realtime request returns, whatever station is asked. Each call hands out
     * a copy, so adding to this list later does not alter a response already given.
     */
    private val arrivals = ArrayList<RealtimeSeoulSubwayData>()
    /**
     * Station name of each realtime request, in call order, so a test can check the last name
     * asked.
     */
    private val askedNames = ArrayList<String>()

    @Before
    fun open() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        db = Room.databaseBuilder(app, AppDatabase::class.java, "metro_database.db")
            .createFromAsset("db/metro_database.db")
            .allowMainThreadQueries()
            .build()
        val subwayApi = object : SeoulSubwayApi {
            override suspend fun getRealtimeArrivalData(apiKey: String, statnNm: String): RealtimeStationArrivalList {
                askedNames.add(statnNm)
                return RealtimeStationArrivalList(ArrayList(arrivals))
            }

            // No positions are served, so only arrivals reach the view model.
            override suspend fun getRealtimePosition(apiKey: String, statnNm: String): RealtimeSubwayPositionList? = null
        }
        val weatherApi = object : DataPortalOpenApi {
            override suspend fun getWthrSituation(apiKey: String, numOfRows: String, pageNo: String, dataType: String, region: String): String? = null
        }
        vm = MainVm(app, PreferenceStore(app), db.metroDao(), SubwayApiService(app, subwayApi), WeatherApiService(app, weatherApi))
    }

    /**
     * Zone in effect when the test instance is made; close puts it back so that a zone set by
     * localHour does not leak into later tests.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun close() {
        TimeZone.setDefault(defaultZone)
        db.close()
    }

    /** Moves the device clock's zone so that local time is now hour:mm. */
    private fun localHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Offset that makes the UTC hour plus the offset equal hour, kept in -12..11. With UTC at
        // 15 and hour 10: (10 - 15 + 36) % 24 - 12 = -5, giving GMT-05:00 and a local 10. The +36
        // keeps the dividend positive, and minutes are unchanged since only whole hours shift.
        val offset = (hour - utcHour + 36) % 24 - 12
        // %+03d always writes a sign and two digits, as in GMT-05:00 or GMT+07:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    /** Observes the live data until the background query posts a value that done accepts. */
    private fun <T> awaitValue(live: LiveData<T>, action: () -> Unit = {}, done: (T?) -> Boolean = { it != null }): T? {
        val values = ArrayList<T?>()
        val observer = Observer<T> { values.add(it) }
        live.observeForever(observer)
        // Delivers any value already held, so that clearing afterwards leaves only the values the
        // action causes.
        shadowOf(Looper.getMainLooper()).idle()
        values.clear()
        action()
        try {
            // Up to 300 rounds of 10 ms, about three seconds. If done never accepts a value, the
            // last one seen (or null) is returned and the caller's assertion decides.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (values.isNotEmpty() && done(values.last())) return values.last()
                Thread.sleep(10)
            }
            return values.lastOrNull()
        } finally {
            // Removed even on an early return, so the next call starts with no observer of its own
            // left behind.
            live.removeObserver(observer)
        }
    }

    @Test
    fun mapTapPicksTheNearestStationWithinItsWindow() {
        // 합정 (238) stands at (940, 790) on the English map (CSE).
        val tapped = awaitValue(vm.stationAtPointLive, { vm.setMapPoint(PointF(960f, 820f)) }) as StationMapEntity?
        assertEquals("238", tapped?.code)
        // stationMapLive is observed as a list of StationEntity; the same tap must narrow it to
        // station 238 alone.
        @Suppress("UNCHECKED_CAST")
        val stations = awaitValue(vm.stationMapLive as LiveData<List<StationEntity>>, { vm.setMapPoint(PointF(960f, 820f)) })
        assertEquals(listOf("238"), stations?.map { it.code })

        // Nothing within 100 px of an empty part of the map.
        val none = awaitValue(vm.stationAtPointLive, { vm.setMapPoint(PointF(1500f, 300f)) }, { it == null })
        // Here done accepts null, so the wait stops at the first null the tap posts instead of
        // running out waiting for a station.
        assertNull(none)
    }

    /**
     * subwayId is the id's first four characters, so 1009000913 gives 1009; destination and arvlCd
     * are fixed, and the tests tell trains apart by trainNo.
     */
    private fun arrival(id: String, way: String, train: String) =
        RealtimeSeoulSubwayData(subwayId = id.substring(0, 4), updnLine = way, stationId = id, trainNo = train,
            destination = "신촌", arvlCd = "1")

    /**
     * Selecting with true feeds stationDetailLive, which carries the up/down realtime split.
     */
    private fun split(station: StationEntity): RealtimeDataPair? {
        @Suppress("UNCHECKED_CAST")
        return awaitValue(vm.stationDetailLive as LiveData<RealtimeDataPair>, { vm.selectStation(station, true) })
    }

    @Test
    fun realtimeArrivalsAreSplitUpAndDownByTheLinesRules() {
        // Three station ids, each with two trains under opposite direction words, so each
        // selection shows which trains are kept and on which side they land.
        arrivals += arrival("1009000913", "상행", "9001")
        arrivals += arrival("1009000913", "하행", "9002")
        arrivals += arrival("1002000237", "내선", "2001")
        arrivals += arrival("1002000237", "외선", "2002")
        arrivals += arrival("1005000523", "하행", "5001")
        arrivals += arrival("1005000523", "상행", "5002")

        // Line 9: 상행 is up, 하행 down; other lines' trains at the same name are dropped.
        val line9 = split(db.metroDao().findStationByCode("4113")!!)!!
        assertEquals(listOf("9001"), line9.upDirectionData.map { it.trainNo })
        assertEquals(listOf("9002"), line9.downDirectionData.map { it.trainNo })
        // The station is asked for under its realtime name.
        assertEquals("당산", askedNames.last())

        // A line 2 loop station: 내선 is up, 외선 down.
        val line2 = split(db.metroDao().findStationByCode("237")!!)!!
        assertEquals(listOf("2001"), line2.upDirectionData.map { it.trainNo })
        assertEquals(listOf("2002"), line2.downDirectionData.map { it.trainNo })

        // Any other line: 하행 is up, 상행 down.
        val line5 = split(db.metroDao().findStationByCode("2523")!!)!!
        assertEquals(listOf("5001"), line5.upDirectionData.map { it.trainNo })
        assertEquals(listOf("5002"), line5.downDirectionData.map { it.trainNo })
    }

    /**
     * Selecting with false feeds stationInfoLive, the station's next-train timetable.
     */
    private fun nextTrains(code: String): TimetableHolder? {
        val station = db.metroDao().findStationByCode(code)!!
        @Suppress("UNCHECKED_CAST")
        return awaitValue(vm.stationInfoLive as LiveData<TimetableHolder>, { vm.selectStation(station, false) })
    }

    @Test
    fun nextTrainsFollowTheDayTypeAndCountHoursAfterMidnightOnTheServiceDay() {
        localHour(10)
        val morning = nextTrains("238")!!
        // Minutes since local midnight, so 10:25 gives 625; each listed train's hour * 60 + minute
        // must be at least this.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        for (list in listOf(morning.downTimetable, morning.upTimetable)) {
            assertEquals(5, list.size)
            list.forEach {
                assertEquals(DayTypeResolver.getDayType(), it.week)
                assert(it.hour * 60 + it.minute >= now)
            }
        }

        // At 02:xx it is 26:xx of the service day, after its last train (24:xx): nothing is
        // next, rather than the first trains of the morning.
        localHour(2)
        val night = nextTrains("238")!!
        assertEquals(emptyList<Any>(), night.downTimetable)
        assertEquals(emptyList<Any>(), night.upTimetable)
    }
}
