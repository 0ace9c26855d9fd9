/*
 * Handles clicks on the station menu's entries, with each listener carrying a fixed index that
 * picks its action in onClick. Branches run inside MainActivity and read the selected station from
 * its viewModel to open station info, set the route start, show the location in a map app, toggle
 * favorites, select another station or change the map zoom, and several of them then hide the
 * station menu.
 */
package app.ui.main

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.view.View
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.ui.info.StationInfoActivity
import com.dormeno.metro.ui.lost.LostCenterActivity
import com.dormeno.metro.ui.main.MainActivity
import com.dormeno.metro.ui.main.fromStation
import com.dormeno.metro.ui.main.toStation

class StationMenuClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View): Unit = with(activity) {
        when(index) {
            0 -> {
                startActivity(Intent(applicationContext, StationInfoActivity::class.java).apply {
                    putExtra("station", viewModel.selectedStationLive.value)
                })
                binding.mainContent.stationMenuLayout.root.visibility = View.GONE
            }
            1 -> {
                // Mirrors the transit case of the main menu: a matching transit or arrival role is
                // cleared first, so the map station ends up only as the start point.
                if(viewModel.fromStation?.code == viewModel.stationMap.value?.code) {
                    viewModel.fromStation = null
                    binding.mainContent.metroMap.setTransitStationPoint(null)
                } else if(viewModel.toStation?.code == viewModel.stationMap.value?.code) {
                    viewModel.toStation = null
                    binding.mainContent.metroMap.setArrivalStationPoint(null)
                }
                binding.mainContent.metroMap.setStartStationPoint(PointF(viewModel.stationMap.value?.x?.toFloat() ?: 0f, viewModel.stationMap.value?.y?.toFloat() ?: 0f))
                viewModel.startStation = viewModel.selectedStationLive.value
                startRouteActivity()
                updateRouteButtonTint()
                binding.mainContent.stationMenuLayout.root.visibility = View.GONE
            }
            2 -> {
                val station = viewModel.selectedStationLive.value
                // The geo URI is started only when some app can handle it, and the menu is hidden
                // either way.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${station?.latitude},${station?.longitude}"))
                if(intent.resolveActivity(activity.packageManager) != null) {
                    startActivity(intent)
                }
                binding.mainContent.stationMenuLayout.root.visibility = View.GONE
            }
            3 -> {
                // The favorite state comes from the header chip, not from the clicked view.
                viewModel.selectStation(viewModel.selectedStationLive.value, binding.mainContent.header.favoriteChip.isChecked)
            }
            4 -> {
                viewModel.selectStation(view.tag as StationEntity, null)
            }
            5 -> {
                startActivity(Intent(applicationContext, LostCenterActivity::class.java))
            }
            else -> {
                // Cycles the zoom around the midpoint of minScale and maxScale: with 1 and 4 the
                // midpoint is 2.5, so scale 3 goes to 4, scale 1 goes to 2.5, and a scale below 1
                // goes to 4.
                val mapZoom = binding.mainContent.metroMap.run {
                    ((maxScale + minScale) / 2).let {
                        if(scale >= it) {
                            maxScale
                        } else if(scale >= minScale) {
                            it
                        } else {
                            maxScale
                        }
                    }
                }
                binding.mainContent.metroMap.animateScale(mapZoom)?.withDuration(250)?.withInterruptible(false)?.start()
            }
        }
    }
}
