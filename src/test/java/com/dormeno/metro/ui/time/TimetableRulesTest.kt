package com.dormeno.metro.ui.time

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dormeno.metro.data.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timetable screens' rules in their view models: hours of the service day, day tabs, line chips, ITX ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(app, AppDatabase::class.java, "metro_database.db")
            .createFromAsset("db/metro_database.db").allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /** Observes the live data after action until it holds a value (the loaders query on the IO dispatcher). */
    private fun <T> await(live: LiveData<T>, action: () -> Unit): T {
        val values = ArrayList<T>()
        val observer = Observer<T> { values.add(it) }
        live.observeForever(observer)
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

    private fun hours(items: List<TimeItem>) = items.filterIsInstance<TimeItem.HourLabelItem>().map { it.hour }

    @Test
    fun stationTimetableRunsFromTheMorningPastMidnightForTheChosenDay() {
        val vm = TimetableVm(app, db.metroDao())
        val dangsan9 = db.metroDao().findStationByCode("4113")

        vm.regionCode = 1
        val weekday = await(vm.timetable) { vm.selectedStation.value = dangsan9 }
        // Hour labels in service-day order; the last trains after midnight are listed under 24.
        assertEquals((5..24).toList(), hours(weekday))
        // Each row pairs one down and one up departure of its hour; the shorter side is padded.
        val rows = weekday.filterIsInstance<TimeItem.HourTimeItem>()
        assertTrue(rows.all { (it.stationTimes.down?.upDown ?: "D") == "D" && (it.stationTimes.up?.upDown ?: "U") == "U" })
        assertEquals(24, rows.last().stationTimes.up!!.hour)

        // Another day tab asks again for the same station: Sundays run every 15 instead of 10 minutes.
        vm.regionCode = 3
        val sunday = await(vm.timetable) { vm.selectedStation.value = vm.selectedStation.value }
        assertTrue(sunday.size < weekday.size)
        assertTrue(sunday.filterIsInstance<TimeItem.HourTimeItem>().all { (it.stationTimes.down ?: it.stationTimes.up)!!.week == 3 })
    }

    @Test
    fun lineChipsAreTheLinesAtTheStation() {
        val vm = TimetableVm(app, db.metroDao())
        val stations = await(vm.stations) { vm.selectedStation.value = db.metroDao().findStationByCode("237") }
        assertEquals(listOf("2", "9"), stations.map { it.line }.sorted())
    }

    @Test
    fun itxTimetableLeavesOutArrivalsAtItsEnds() {
        val vm = ItxTimetableVm(app, db.metroDao())
        vm.weekIndex = 1
        @Suppress("UNCHECKED_CAST")
        val timetable = vm.timetable as LiveData<ArrayList<TimeItem>>

        fun sides(name: String): Pair<Int, Int> {
            val rows = await(timetable) { vm.stationCode.value = name }.filterIsInstance<TimeItem.HourTimeItem>()
            return rows.count { it.stationTimes.down != null } to rows.count { it.stationTimes.up != null }
        }
        // 춘천 shows no trains towards 춘천, 용산 none towards 용산; stations between show both.
        val chuncheon = sides("춘천")
        assertEquals(0, chuncheon.first)
        assertTrue(chuncheon.second > 0)
        val yongsan = sides("용산")
        assertTrue(yongsan.first > 0)
        assertEquals(0, yongsan.second)
        val sangbong = sides("상봉")
        assertTrue(sangbong.first > 0 && sangbong.second > 0)

        // The day tab changes the query: weekday ITX trains run hourly, Sunday ones every two hours.
        vm.weekIndex = 3
        val sunday = sides("상봉")
        assertTrue(sunday.first < sangbong.first)
    }
}
