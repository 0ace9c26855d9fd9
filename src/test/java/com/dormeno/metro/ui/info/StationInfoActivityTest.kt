/*
 * Opens the station info screen for a station looked up through Hilt and checks its map, line
 * chips, bottom-sheet details and the intents its buttons start, then checks that each visit is
 * recorded in the user database. The metro and user DAOs come from the application's Hilt entry
 * points on every access. start() builds the screen and idles until the line chips exist, since
 * the sheet is filled after the activity is set up.
 */
package com.dormeno.metro.ui.info

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.migration.BookmarkDaoProvider
import app.migration.SubwayDaoProvider
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.ui.time.TimetableActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The station info screen as the main screen's station menu opens it (extra "station"). */
@RunWith(RobolectricTestRunner::class)
class StationInfoActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Declared with get(), so both DAOs are fetched from Hilt each time they are read rather than
     * once per test object.
     */
    private val metroDao get() = EntryPointAccessors.fromApplication(app, BookmarkDaoProvider::class.java).metroDao
    private val userDao get() = EntryPointAccessors.fromApplication(app, SubwayDaoProvider::class.java).userDao

    private fun idleUntil(done: () -> Boolean) {
        // 200 rounds with a 10 ms sleep give roughly two seconds of sleeping before the test
        // fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun start(code: String): StationInfoActivity {
        val intent = Intent(app, StationInfoActivity::class.java).putExtra("station", metroDao.findStationByCode(code))
        val activity = Robolectric.buildActivity(StationInfoActivity::class.java, intent).setup().get()
        // The line chips appear only after an asynchronous load; waiting for at least one keeps
        // later assertions from seeing an empty sheet.
        idleUntil { activity.binding.bottomSheetLayout.linesLayout.childCount > 0 }
        return activity
    }

    @Test
    fun showsTheStationOnTheMapWithItsDetailsAndActions() {
        val activity = start("237") // 당산, line 2
        val sheet = activity.binding.bottomSheetLayout
        // These assertions run inside the map callback; latitude is compared within one millionth
        // of a degree and zoom must be exactly 15.5.
        activity.binding.mapView.getMapAsync { map ->
            assertEquals(37.534946, map.cameraPosition.target.latitude, 1e-6)
            assertEquals(15.5, map.cameraPosition.zoom, 0.0)
        }
        // 당산 is on lines 2 and 9: a chip each, the selected line's details in the sheet
        assertEquals(listOf("2", "9"), sheet.linesLayout.children.map { (it.tag as StationEntity).line }.toList())
        assertEquals("02-6110-2371", sheet.phoneTxt.text.toString())
        assertTrue(sheet.exitTxt.text.contains("4번 당산공원"))
        assertTrue(sheet.facilityInfoTxt.text.contains("상대식"))

        sheet.linesLayout.children.first { (it.tag as StationEntity).line == "9" }.performClick()
        idleUntil { sheet.phoneTxt.text.toString() == "02-2656-0913" }
        // Tapping the number starts the dialer with a tel: URI rather than placing a call.
        sheet.phoneTxt.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02-2656-0913", dial.dataString)

        sheet.timetableBtn.performClick()
        val timetable = shadowOf(activity).nextStartedActivity
        assertEquals(TimetableActivity::class.java.name, timetable.component!!.className)
        // The timetable receives the line-9 station, whose code differs from the line-2 code the
        // screen was opened with, so it follows the selected chip.
        assertEquals("4113", timetable.getParcelableExtra<StationEntity>("station")!!.code)

        activity.binding.aroundPlaceBtn.performClick()
        // The nearby-places button builds a search URI from the station name and the app's package
        // name.
        assertEquals("nmap://search?query=당산역 맛집&appname=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        activity.binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVisitIsStoredOnceAndItsDateUpdatedOnTheNext() {
        start("237")
        // keyed by the station code, which the recent-routes dialog looks up
        val key = "237".hashCode().toLong()
        val first = userDao.getBookmark(key)!!
        // Sleeping 5 ms makes the second visit's time strictly later, so after() can tell the two
        // apart.
        Thread.sleep(5)
        start("237")
        val again = userDao.getBookmark(key)!!
        assertTrue(again.createTime!!.after(first.createTime))
        // Still one Se entry for the code: the second visit updated the row instead of adding
        // another.
        assertEquals(1, userDao.getStations("Se").count { it.srcStationCode == "237" })
    }
}
