/*
 * Handles clicks on the main screen's menu entries, with one listener per entry whose fixed index
 * picks the action in onClick. Every branch runs inside the owning MainActivity, so it reads and
 * changes the activity's viewModel station state, the metro map's markers and zoom, and the
 * station menu's visibility, or starts another activity or external app. Fixed indices cover the
 * known entries, while any other index is treated as a link entry whose target comes from a
 * LinkMenu stored in the clicked view's tag.
 */
package app.ui.main

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.view.View
import com.google.android.material.chip.Chip
import com.dormeno.metro.model.LinkMenu
import com.dormeno.metro.ui.board.BoardActivity
import com.dormeno.metro.ui.main.MainActivity
import com.dormeno.metro.ui.main.fromStation
import com.dormeno.metro.ui.main.toStation
import com.dormeno.metro.ui.time.TimetableActivity
import logging.AppLog

class MainMenuClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View): Unit = with(activity) {
        when(index) {
            0 -> {
                // Opens the weather app's page in the Play Store app
                val builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                    .appendQueryParameter("id", "com.example.weather")
                    .appendQueryParameter("launch", "true")
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = builder.build()
                    setPackage("com.android.vending")
                })
            }
            1 -> {
                startActivity(Intent(applicationContext, TimetableActivity::class.java).apply {
                    putExtra("station", viewModel.selectedStationLive.value)
                })
                binding.mainContent.stationMenuLayout.root.visibility = View.GONE
            }
            2 -> {
                // Makes the current map station the transit point; if it already holds the start
                // or arrival role, that role and its marker are cleared first, and only the first
                // match is cleared because the checks are chained with else-if.
                if(viewModel.startStation?.code == viewModel.stationMap.value?.code) {
                    viewModel.startStation = null
                    binding.mainContent.metroMap.setStartStationPoint(null)
                } else if(viewModel.toStation?.code == viewModel.stationMap.value?.code) {
                    viewModel.toStation = null
                    binding.mainContent.metroMap.setArrivalStationPoint(null)
                }
                // Missing map coordinates fall back to 0, so a null stationMap puts the transit
                // marker at the map origin.
                binding.mainContent.metroMap.setTransitStationPoint(PointF(viewModel.stationMap.value?.x?.toFloat() ?: 0f, viewModel.stationMap.value?.y?.toFloat() ?: 0f))
                viewModel.fromStation = viewModel.selectedStationLive.value
                startRouteActivity()
                updateRouteButtonTint()
                binding.mainContent.stationMenuLayout.root.visibility = View.GONE
            }
            3 -> {
                // Shows the station in the bus app, or its store page when the bus app is missing
                viewModel.selectedStationLive.value?.let { station ->
                    val schemeIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("shining_bus://ex_location?latitude=${station.latitude}&longitude=${station.longitude}")
                    }
                    if(schemeIntent.resolveActivity(activity.packageManager) != null) {
                        startActivity(schemeIntent)
                    } else {
                        val storeIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=com.example.mybus")
                        }
                        if(storeIntent.resolveActivity(activity.packageManager) != null) {
                            startActivity(storeIntent)
                        }
                    }
                    binding.mainContent.stationMenuLayout.root.visibility = View.GONE
                }
            }
            4 -> {
                viewModel.selectStation(viewModel.selectedStationLive.value, (view as Chip).isChecked)
            }
            6 -> {
                startActivity(Intent(applicationContext, BoardActivity::class.java))
            }
            5 -> {
                binding.drawerLayout.closeDrawers()
            }
            8 -> {
                // Steps the zoom down: at or above maxScale it goes to the midpoint, otherwise to
                // minScale; with minScale 1 and maxScale 4, scale 4 becomes 2.5 and scale 2.5
                // becomes 1.
                val mapZoom = binding.mainContent.metroMap.run {
                    if(scale >= maxScale) {
                        (maxScale + minScale) / 2
                    } else {
                        minScale
                    }
                }
                // The safe calls skip the animation if animateScale returns null; otherwise it
                // runs for 250 ms and cannot be interrupted.
                binding.mainContent.metroMap.animateScale(mapZoom)?.withDuration(250)?.withInterruptible(false)?.start()
            }
            7 -> {
                startRouteActivity()
            }
            else -> {
                // Links starting with http open in a viewer, links starting with market go to the
                // app or its store page, and a null link or any other link does nothing.
                val menu = view.tag as LinkMenu
                if(menu.link?.startsWith("http") == true) {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(menu.link)
                    }
                    startActivity(intent)
                } else if(menu.link?.startsWith("market") == true) {
                    val intentId = Uri.parse(menu.link).getQueryParameter("id")

                    // First tries to launch the installed app named by the link's id parameter; if
                    // that throws, the error is logged and the market link itself is opened, and a
                    // second failure is only logged.
                    try {
                        val intent = packageManager.getLaunchIntentForPackage(intentId ?: "")
                        startActivity(intent)
                    } catch(e: Exception) {
                        AppLog.e(e)
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(menu.link)
                            }
                            startActivity(intent)
                        } catch(e: Exception) {
                            AppLog.e(e)
                        }
                    }
                }
            }
        }
    }
}
