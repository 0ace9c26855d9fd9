package com.dormeno.metro.ui.realtime

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.realtime.ui.RealtimeAdapter
import app.inject.SingletonComponentImpl
import com.dormeno.metro.MyApp
import com.dormeno.metro.R
import com.dormeno.metro.standin.ApiStandInServer
import com.dormeno.metro.ui.main.MainActivity
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The realtime train positions of a line, as the station menu and a deep link open it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RealtimeListActivityTest {
    private val app: MyApp = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        System.setProperty("metro.api.url", "http://127.0.0.1:${ApiStandInServer.start(0)}/")
    }

    @After
    fun stopServer() {
        ApiStandInServer.stop()
        System.clearProperty("metro.api.url")
    }

    /** Lets the background loads (database, stand-in server) post their results. */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun rows(activity: RealtimeListActivity): List<View> {
        val list = activity.binding.listView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun trains(row: View, layout: Int) = row.findViewById<LinearLayout>(layout).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun stationMenuShowsTheLinesTrainsAndATappedStationsArrivals() {
        val dangsan = (app.generatedComponent() as SingletonComponentImpl).metroDao.findStationByCode("237")
        val activity = Robolectric.buildActivity(RealtimeListActivity::class.java,
            Intent(app, RealtimeListActivity::class.java).putExtra("station", dangsan)).setup().get()
        settle()

        // One chip per line with train positions, the station's line checked.
        val chips = (0 until activity.binding.linesLayout.childCount).map { activity.binding.linesLayout.getChildAt(it) as Chip }
        assertEquals(listOf("2", "5", "9"), chips.map { it.tag })
        assertEquals(listOf("2"), chips.filter { it.isChecked }.map { it.tag })

        // The line's stations in order, with the trains the stand-in reports at them.
        val list = rows(activity)
        assertEquals(listOf("영등포구청", "당산", "합정", "홍대입구", "신촌"), list.map { it.findViewById<TextView>(R.id.station_name).text.toString() })
        assertEquals(listOf("to 신촌 Arrive"), trains(list[2], R.id.up_position_layout))
        assertEquals(listOf("to 영등포구청 Approaching"), trains(list[3], R.id.down_position_layout))

        // Newly built rows of the same stations are the same items: a refresh removes none.
        var removed = 0
        val adapter = activity.binding.listView.adapter as RealtimeAdapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += itemCount }
        })
        adapter.setItems(activity.getStationsByLine("2"))
        settle()
        assertEquals(0, removed)

        // A tap on a station opens its next arrivals; a second tap closes them.
        list[1].findViewById<View>(R.id.content_position_layout).performClick()
        settle()
        val opened = rows(activity)[1]
        assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.arrival_layout).visibility)
        assertTrue(opened.findViewById<TextView>(R.id.down_time_1).text.isNotEmpty())
        // each direction keeps its row's side: towards 신촌 is on the right in the rows and here
        val towardsSinchon = listOf(R.id.down_time_1_summary, R.id.up_time_1_summary).map { opened.findViewById<TextView>(it) }
        assertEquals(1, opened.findViewById<ViewGroup>(R.id.arrival_layout).indexOfChild(towardsSinchon.first { "신촌" in it.text }.parent as View))
        opened.findViewById<View>(R.id.content_position_layout).performClick()
        settle()
        assertEquals(View.GONE, rows(activity)[1].findViewById<View>(R.id.arrival_layout).visibility)

        // The view button switches to the map and remembers it.
        activity.binding.changeViewBtn.performClick()
        assertEquals(View.VISIBLE, activity.binding.metroMapView.visibility)
        assertEquals(1, activity.pref.preferences.getInt("real_view_type", 0))
        // an arrow per train's direction, only where that direction has a train: four, none blank
        settle()
        assertEquals(List(4) { true }, activity.binding.mapView.realtimeSubwayPositions.map { it.label.isNotEmpty() })
    }

    @Test
    fun deepLinkToALineWithoutPositionsShowsTheNoticeAndBackOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(RealtimeListActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("shining_metro://realtime?station_code=P206"))).setup().get()
        settle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("NotSupportDialog"))

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
