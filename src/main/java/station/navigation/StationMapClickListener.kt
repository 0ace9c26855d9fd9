/*
 * Handles clicks on a station info screen. In restaurant mode it starts a map search around the
 * station held by the activity's view model, moving on to the next app whenever a launch throws.
 * Any other mode copies the tapped view's station entity into that view model.
 */
package station.navigation

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.ui.info.StationInfoActivity
import logging.AppLog

// Mode 0 searches restaurants near the current station, trying Naver Map, then Kakao Map, then Google Maps.
// Any other mode selects the station stored in the clicked view's tag.
class StationMapClickListener(private val activity: StationInfoActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.viewModel.station.value?.let {
                    // handled is true only when startActivity returned without throwing. Any
                    // exception, such as no app handling the scheme, is logged and leaves it false
                    // so the next app is tried.
                    var handled = try {
                        // Looks at the last two characters and appends the station suffix only
                        // when the name doesn't already end in it: a name "강남" becomes "강남역", and
                        // "서울역" is unchanged.
                        val push = it.name.substring(it.name.lastIndex - 1).let { c ->
                            if(!c.endsWith("역"))
                                "${it.name}역"
                            else
                                it.name
                        }
                        val url = "nmap://search?query=${push} 맛집&appname=${activity.packageName}"
                        AppLog.logger.debug("Url: $url")

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        activity.startActivity(intent)

                        true
                    } catch (e: Exception) {
                        AppLog.logger.error(e)
                        false
                    }

                    if (!handled) {
                        try {
                            // This search uses the station's coordinates instead of its name.
                            val url = "kakaomap://search?q=맛집&p=${it.latitude},${it.longitude}"
                            AppLog.logger.debug("Url: $url")

                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            activity.startActivity(intent)

                            handled = true
                        } catch (e: Exception) {
                            AppLog.logger.error(e)
                        }
                    }

                    if (!handled) {
                        try {
                            val url = "geo:${it.latitude},${it.longitude}?q=맛집"

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // Restricting the geo intent to the Google Maps package keeps other
                            // apps from handling it. If this last launch fails too, the error is
                            // only logged.
                            intent.setPackage("com.google.android.apps.maps")
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            AppLog.logger.error(e)
                        }
                    }
                }
            }

            else -> {
                // The cast expects every view using this mode to carry a StationEntity tag.
                // Assigning it replaces the station that the restaurant search uses.
                val item = view.tag as StationEntity
                activity.viewModel.station.value = item
            }
        }
    }
}
