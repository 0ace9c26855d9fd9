/*
 * Opens the bike map for one station against a local HTTP server and checks the markers it loads,
 * the marker info window, refresh, camera state across recreation and the back button. The server
 * is started before each test and its address put into the metro.api.url system property, and both
 * are undone afterwards. Loading is asynchronous and the network work runs off the main thread, so
 * idleUntil polls by idling the main looper and sleeping between checks.
 */
package com.dormeno.metro.ui.bike

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.migration.BookmarkDaoProvider
import com.dormeno.metro.data.net.dto.BikeStatusData
import com.dormeno.metro.standin.ApiStandInServer
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bike map as the main screen's menu opens it (extra "station"), against the bike-status stand-in. */
@RunWith(RobolectricTestRunner::class)
class BikeMapActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // start(0) returns the port the server listens on, which becomes part of the base URL.
        System.setProperty("metro.api.url", "http://127.0.0.1:${ApiStandInServer.start(0)}/")
    }

    @After
    fun stopServer() {
        ApiStandInServer.stop()
        // Cleared so the address does not carry over to other tests running in the same JVM.
        System.clearProperty("metro.api.url")
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 300 rounds of idling plus a 10 ms sleep, so about three seconds of sleeping before
        // the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun showsTheBikeStationsAroundTheStation() {
        // The station comes from the metro DAO through a Hilt entry point and is passed as the
        // "station" extra, as the main screen's menu does.
        val station = EntryPointAccessors.fromApplication(app, BookmarkDaoProvider::class.java).metroDao.findStationByCode("237")
        val controller = Robolectric.buildActivity(BikeMapActivity::class.java, Intent(app, BikeMapActivity::class.java).putExtra("station", station)).setup()
        var activity = controller.get()
        idleUntil { activity.markers.isNotEmpty() }
        assertEquals(7, activity.markers.size)
        assertEquals(View.GONE, activity.binding().loadingProgressbar.visibility)
        // The camera starts on the station's coordinates at zoom 14.
        assertEquals(LatLng(37.534946, 126.902767), activity.naverMap.cameraPosition.target)
        assertEquals(14.0, activity.naverMap.cameraPosition.zoom, 0.0)

        // A marker tap opens the info window over it; refresh reloads the markers
        val marker = activity.markers.first { (it.tag as BikeStatusData).stationId == "ST-104" }
        // The click listener is called directly, as a tap on the map would call it.
        marker.onClickListener!!.onClick(marker)
        assertSame(marker, activity.infoWindow.marker)
        activity.binding().refreshBtn.performClick()
        // Waits until the list holds new marker objects, none identical to the tapped one, so a
        // size check alone cannot pass on the old list.
        idleUntil { activity.markers.isNotEmpty() && activity.markers[0] !== marker && activity.markers.none { it === marker } }
        // Replacing the markers closes the info window that was attached to the old one.
        assertNull(activity.infoWindow.marker)
        assertEquals(7, activity.markers.size)

        // The camera outlives a recreation
        activity.naverMap.moveCamera(CameraUpdate.toCameraPosition(CameraPosition(LatLng(37.55, 126.93), 16.0)))
        // recreate destroys and rebuilds the activity through saved state; the new map must start
        // at the moved camera rather than the station.
        activity = controller.recreate().get()
        assertEquals(LatLng(37.55, 126.93), activity.naverMap.cameraPosition.target)
        assertEquals(16.0, activity.naverMap.cameraPosition.zoom, 0.0)

        activity.binding().backBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
