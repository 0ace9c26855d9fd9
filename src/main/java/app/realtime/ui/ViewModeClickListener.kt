/*
 * Handles the view-mode button (action 0) and the zoom button (any other action). Action 0 flips
 * the stored real_view_type between 1 and 2, with any other stored value becoming 1. It then
 * reapplies the view mode and reloads the current line.
 */
package app.realtime.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormeno.metro.ui.realtime.RealtimeListActivity

class ViewModeClickListener(private val activity: RealtimeListActivity, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(activity) {
                    // Switches between the list (2) and the map (1) view type
                    val viewTypeEdit = when (prefs.preferences.getInt("real_view_type", 0)) {
                        1 -> prefs.preferences.edit().putInt("real_view_type", 2)
                        2 -> {
                            // The first visible row is saved only when leaving type 2.
                            viewModel.selectedIndex = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            prefs.preferences.edit().putInt("real_view_type", 1)
                        }
                        else -> prefs.preferences.edit().putInt("real_view_type", 1)
                    }
                    // apply() updates the in-memory preferences right away, so applyViewMode and
                    // the reload that follow already see the new type.
                    viewTypeEdit.apply()
                    applyViewMode()
                    viewModel.lineQuery.value?.let { viewModel.requestLine(it) }
                }
            }
            else -> {
                val maxScale = activity.binding.mapView.maxScale
                val minScale = activity.binding.mapView.minScale
                val middleScale = (maxScale + minScale) / 2
                val currentScale = activity.binding.mapView.scale
                // A scale from min up to just below the midpoint zooms to the midpoint; anything
                // else zooms to max. For example, with min 1 and max 3, scale 1.5 gives 2 and
                // scale 2.5 gives 3.
                val scale =
                    if (currentScale < middleScale && currentScale >= minScale) middleScale else maxScale
                activity.binding.mapView.animateScale(scale)?.withDuration(250)?.withInterruptible(false)?.start()
            }
        }
    }
}
