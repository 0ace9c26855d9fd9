/*
 * Shows each countdown value on the progress indicator out of a fixed maximum of 30, and at 0
 * starts a reload of the current line.
 */
package app.realtime.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.dormeno.metro.ui.realtime.RealtimeListActivity

class CountdownProgressHandler(private val activity: RealtimeListActivity
): (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.binding.progressIndicator.max = 30
        activity.binding.progressIndicator.setProgress(progress)
        // Refresh the line once the countdown reaches zero
        if (progress == 0) {
            // The first visible row is saved in the view model before the reload. When no line
            // query is set, only this save happens.
            activity.viewModel.selectedIndex = (activity.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            activity.viewModel.lineQuery.value?.let { activity.viewModel.requestLine(it) }
        }
    }
}
