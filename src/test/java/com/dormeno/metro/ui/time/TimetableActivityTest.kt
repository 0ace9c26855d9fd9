/*
 * Drives TimetableActivity under Robolectric from a timetable deep link for station 4113, then
 * works through the header, the line chips, a neighbour tap, a day tab and a departure tap in one
 * sequence. Each step is followed by settle so that background loads can post their results to the
 * main looper. State carries from step to step: after the chip switch the selected station is 237,
 * and the neighbour and day-tab checks run on whatever station that leaves. laidOut gives a
 * RecyclerView a fixed size so its row views exist to be read.
 */
package com.dormeno.metro.ui.time

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.StopStationDialog
import com.dormeno.metro.MyApp
import com.dormeno.metro.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A station's timetable, as a timetable deep link opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class TimetableActivityTest {
    private val app: MyApp = ApplicationProvider.getApplicationContext()

    /**
     * Twenty idle passes with 20 ms sleeps give background work about 400 ms; a result posted
     * later than that is not yet seen by the next assertion.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // Exact 1080x3000 specs followed by layout make the RecyclerView bind the rows that fit,
        // so getChildAt returns real rows; rows beyond 3000 pixels stay unreachable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        return list
    }

    @Test
    fun deepLinkShowsTheStationsTimetableAndATrainsStops() {
        val activity = Robolectric.buildActivity(TimetableActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("shining_metro://timetable?station_code=4113"))).setup().get()
        settle()
        val header = activity.binding.stationNameLayout
        assertEquals("Timetable", activity.title.toString())
        assertEquals("당산", header.curStationName.text.toString())
        // Compared as a set, because this step only checks which neighbours are shown, not which
        // side each one is on.
        assertEquals(setOf("노량진", "마곡나루"), setOf(header.downStationName.text.toString(), header.upStationName.text.toString()))
        // each side's English caption goes with its name
        val english = mapOf("노량진" to "Noryangjin", "마곡나루" to "Magongnaru")
        assertEquals(english[header.downStationName.text.toString()], header.downStationSummary.text.toString())
        assertEquals(english[header.upStationName.text.toString()], header.upStationSummary.text.toString())

        // A chip per line at the station, this line's checked; another chip switches the line.
        val chips = (0 until activity.binding.lineChipGroup.childCount).map { activity.binding.lineChipGroup.getChildAt(it) as Chip }
        // Each chip's tag is a StationEntity; the checked one is the deep-linked 4113, and the
        // first unchecked one is 237, as the check after the click confirms.
        assertEquals(listOf("4113"), chips.filter { it.isChecked }.map { (it.tag as com.dormeno.metro.data.db.entity.StationEntity).code })
        chips.first { !it.isChecked }.performClick()
        settle()
        assertEquals("237", activity.viewModel.selectedStation.value?.code)
        assertEquals(setOf("영등포구청", "합정"), setOf(header.downStationName.text.toString(), header.upStationName.text.toString()))

        // A neighbour switches to that station.
        val upName = header.upStationName.text.toString()
        // The name was read before the tap, because the tap rewrites the header texts.
        header.upStationLayout.performClick()
        settle()
        assertEquals(upName, header.curStationName.text.toString())

        // Another day tab reloads the departures for that day.
        activity.binding.weekTabLayout.getTabAt(0)!!.select()
        settle()
        // Selecting tab 0 is expected to set regionCode to 1, which the view model uses in its
        // next departures query.
        assertEquals(1, activity.viewModel.regionCode)
        val list = laidOut(activity.binding.rvTimetable)
        // The safe calls skip rows without a down_time_txt view, such as hour labels, and the text
        // check skips padded rows that have no down departure.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.down_time_txt)?.text?.isNotEmpty() == true }

        // A departure opens the stop list of its train.
        row.findViewById<View>(R.id.down_time_layout).performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("StopStationDialog") as StopStationDialog
        val stops = laidOut(dialog.dialog!!.findViewById(R.id.recycler_view))
        val names = (0 until stops.childCount).map { stops.getChildAt(it).findViewById<TextView>(R.id.station_name).text.toString() }
        assertTrue(names.size > 1)
        // The dialog lists stops by English name, so the train's stops must include the station
        // whose departure was tapped.
        assertTrue(names.contains(activity.viewModel.selectedStation.value!!.englishName))
    }
}
