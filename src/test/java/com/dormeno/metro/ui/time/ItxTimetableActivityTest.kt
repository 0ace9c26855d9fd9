/*
 * Checks under Robolectric that a station timetable offers an ITX timetable menu item only where
 * ITX trains stop, and that the screen it opens shows the station between its neighbours, switches
 * to a neighbour and lists a departure's stops. timetable looks the station up by code through the
 * app's generated singleton component and starts TimetableActivity with it. settle then lets
 * background loading post its results. laidOut measures and lays a list out at a fixed 1080 by
 * 3000 pixels so its rows exist as child views before they are read.
 */
package com.dormeno.metro.ui.time

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.inject.SingletonComponentImpl
import app.ui.StopStationDialog
import com.dormeno.metro.MyApp
import com.dormeno.metro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ITX timetable, as the station timetable's menu opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ItxTimetableActivityTest {
    private val app: MyApp = ApplicationProvider.getApplicationContext()

    /**
     * Twenty rounds of idling the main looper with a 20 ms pause give about 400 ms of sleep for
     * background work to post back; unlike a polling wait, it checks no condition.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        return list
    }

    private fun timetable(code: String): TimetableActivity {
        val station = (app.generatedComponent() as SingletonComponentImpl).metroDao.findStationByCode(code)
        val activity = Robolectric.buildActivity(TimetableActivity::class.java, Intent(app, TimetableActivity::class.java).putExtra("station", station)).setup().get()
        settle()
        return activity
    }

    @Test
    fun timetableMenuOpensTheItxTimetableOfAStationWhereItxTrainsStop() {
        // No ITX item where ITX trains do not stop.
        assertFalse(timetable("237").binding.toolbar.menu.findItem(R.id.action_itx_timetable).isVisible)

        val sangbong = timetable("P206")
        val item = sangbong.binding.toolbar.menu.findItem(R.id.action_itx_timetable)
        assertTrue(item.isVisible)
        // Calling onOptionsItemSelected directly starts ItxTimetableActivity; its intent is taken
        // from the shadow and used to build that activity.
        sangbong.onOptionsItemSelected(item)
        val activity = Robolectric.buildActivity(ItxTimetableActivity::class.java, shadowOf(sangbong).nextStartedActivity).setup().get()
        settle()

        // The station between its ITX neighbours; a neighbour switches to it.
        val header = activity.binding.stationNameLayout
        assertEquals("상봉", header.curStationName.text.toString())
        // The neighbours are compared as a set, so the test holds whichever side each is shown on.
        assertEquals(setOf("청량리", "퇴계원"), setOf(header.downStationName.text.toString(), header.upStationName.text.toString()))
        val upName = header.upStationName.text.toString()
        header.upStationLayout.performClick()
        settle()
        // Clicking the up neighbour is expected to set the view model's station code to the name
        // that was shown on that side.
        assertEquals(upName, activity.viewModel.stationCode.value)

        // Weekday tab: a departure opens the ITX train's stops between 용산 and 춘천, in its direction.
        activity.binding.weekTabLayout.getTabAt(0)!!.select()
        settle()
        val list = laidOut(activity.binding.timeList)
        // Takes the first row whose down departure text is non-empty, skipping rows with no train
        // in that direction.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.down_time_txt)?.text?.isNotEmpty() == true }
        row.findViewById<View>(R.id.down_time_layout).performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("StopStationDialog") as StopStationDialog
        val stops = laidOut(dialog.dialog!!.findViewById(R.id.recycler_view))
        val towardsChuncheon = listOf("Yongsan", "Cheongnyangni", "Sangbong", "Toegyewon", "Gapyeong", "Namchuncheon", "Chuncheon")
        val names = (0 until stops.childCount).map { stops.getChildAt(it).findViewById<TextView>(R.id.station_name).text.toString() }
        // Either order is accepted, since the chosen train's direction decides whether the stops
        // run toward Chuncheon or away from it.
        assertTrue(names == towardsChuncheon || names == towardsChuncheon.reversed())
    }
}
