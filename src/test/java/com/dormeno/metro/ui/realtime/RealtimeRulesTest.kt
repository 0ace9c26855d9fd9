/*
 * Tests RealtimeListVm on Robolectric with the bundled station database and a Retrofit
 * SeoulSubwayApi whose calls reach the local server that ApiStandInServer runs. The first test
 * asks for a line's train positions through requestLine, then builds arrival rows from them with
 * RealtimeArrivalBuilder. The second test sets lineQuery, then directionQuery, and reads
 * positionResults. The server is started and the metro.api.url property is set before the API is
 * built; close undoes both.
 */
package com.dormeno.metro.ui.realtime

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.openapi.ApiBaseUrl
import app.openapi.SeoulSubwayApi
import app.openapi.SubwayApiService
import app.realtime.ui.RealtimeItem
import app.ui.main.RealtimeDataPair
import com.dormeno.metro.data.db.AppDatabase
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData
import com.dormeno.metro.standin.ApiStandInServer
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The realtime screen's rules in RealtimeListVm, against the API stand-in: train positions of a line, arrivals of a tapped station. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtimeRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var vm: RealtimeListVm

    @Before
    fun open() {
        // start(0) returns the port, which is then written into the property.
        System.setProperty("metro.api.url", "http://127.0.0.1:${ApiStandInServer.start(0)}/")
        db = Room.databaseBuilder(app, AppDatabase::class.java, "metro_database.db")
            .createFromAsset("db/metro_database.db").allowMainThreadQueries().build()
        // The property set above is already in place when ApiBaseUrl.of runs and the service is
        // created.
        val api = Retrofit.Builder().baseUrl(ApiBaseUrl.of("http://swopenAPI.seoul.go.kr"))
            .addConverterFactory(GsonConverterFactory.create(Gson())).client(OkHttpClient()).build()
            .create(SeoulSubwayApi::class.java)
        vm = RealtimeListVm(app, db.metroDao(), SubwayApiService(app, api))
    }

    @After
    fun close() {
        db.close()
        ApiStandInServer.stop()
        System.clearProperty("metro.api.url")
    }

    /**
     * Any value counts, null included, so closing a row can be awaited. After 300 rounds of 10 ms
     * with nothing posted, the wait fails with AssertionError rather than returning null.
     */
    private fun <T> await(live: LiveData<T>, action: () -> Unit): T? {
        val values = ArrayList<T?>()
        val observer = Observer<T> { values.add(it) }
        live.observeForever(observer)
        // Delivers a value already held before clearing, so only values the action triggers are
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        values.clear()
        action()
        try {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (values.isNotEmpty()) return values.last()
                Thread.sleep(10)
            }
            throw AssertionError("no value")
        } finally {
            live.removeObserver(observer)
        }
    }

    @Test
    fun positionsOfALineComeWithTheirStationsAndTheRefreshSpinnerStopsAfterwards() {
        @Suppress("UNCHECKED_CAST")
        val positions = await(vm.lineResults as LiveData<ArrayList<RealtimeSubwayPositionData>>) { vm.requestLine("9") }!!
        assertEquals(listOf("신방화", "마곡나루", "올림픽공원", "노량진"), positions.map { it.originalStationName })
        // Each train is placed at its station's point on the map shown (the English one here: 신방화 at 440, 1040).
        assertEquals(listOf(4104 to (440 to 1040)), positions.take(1).map { it.originalStationCode!!.toInt() to (it.coordX to it.coordY) })
        // Read after the positions arrive: the spinner is off once the line's request has
        // finished.
        assertEquals(false, vm.refreshState.value)

        // A row shows the trains at its station in one direction only, "1" heading down.
        val down = RealtimeArrivalBuilder.buildArrivalList(app, RealtimeItem("신방화", ""), positions, "1")
        assertEquals(1, down.lines.size)
        assertEquals(0, RealtimeArrivalBuilder.buildArrivalList(app, RealtimeItem("신방화", ""), positions, "0").lines.size)
    }

    @Suppress("UNCHECKED_CAST")
    private fun arrivals(line: String, index: Int, name: String): Pair<Int, RealtimeDataPair>? {
        // The line is set before observing, so the awaited value is the one the direction change
        // triggers.
        vm.lineQuery.value = line
        return await(vm.positionResults as LiveData<Pair<Int, RealtimeDataPair>?>) { vm.directionQuery.value = Pair(index, name) }
    }

    @Test
    fun arrivalsOfATappedStationAreTheLinesTrainsSplitByDirection() {
        // 당산 on line 2: only line 2's trains; 외선 goes up, 내선 down.
        val line2 = arrivals("2", 1, "당산")!!
        // The pair's first element echoes the row index passed in.
        assertEquals(1, line2.first)
        // Compared as a set, since the order of the two up trains is not asserted.
        assertEquals(setOf("22001", "22002"), line2.second.upDirectionData.map { it.trainNo }.toSet())
        assertEquals(listOf("21001"), line2.second.downDirectionData.map { it.trainNo })

        // The same station on line 9: its trains only, 하행 up and 상행 down.
        val line9 = arrivals("9", 3, "당산")!!.second
        assertEquals(setOf("1009000913"), (line9.upDirectionData + line9.downDirectionData).map { it.stationId }.toSet())
        assertEquals(setOf("하행"), line9.upDirectionData.map { it.direction }.toSet())
        assertEquals(setOf("상행"), line9.downDirectionData.map { it.direction }.toSet())

        // Closing the row clears the arrivals.
        @Suppress("UNCHECKED_CAST")
        assertNull(await(vm.positionResults as LiveData<Pair<Int, RealtimeDataPair>?>) { vm.directionQuery.value = null })
    }
}
