/*
 * Handles two clicks picked by the action code: 0 loads the line named in the clicked view's tag,
 * and any other value toggles the map zoom.
 */
package app.realtime.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormeno.metro.ui.realtime.RealtimeListActivity

class StationClickListener(private val activity: RealtimeListActivity, private val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(activity) {
                    // Keeps the scroll position and clears the direction before loading. The tag
                    // must be a String, or the cast throws.
                    viewModel.selectedIndex = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    viewModel.directionQuery.value = null
                    viewModel.requestLine(v?.tag as String)
                }
            }
            else -> {
                // At or above max zoom, the target is the midpoint; otherwise it is min. For
                // example, min 1 and max 3 at scale 3 gives 2.
                val scale =
                    if (activity.binding.mapView.scale >= activity.binding.mapView.maxScale) { (activity.binding.mapView.maxScale + activity.binding.mapView.minScale) / 2 } else { activity.binding.mapView.minScale }
                activity.binding.mapView.animateScale(scale)?.withDuration(250)?.withInterruptible(false)?.start()
            }
        }
    }
}
