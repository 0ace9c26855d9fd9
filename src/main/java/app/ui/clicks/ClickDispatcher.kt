/*
 * Handles clicks for several screens and dialogs with one listener, choosing its behaviour by the
 * integer action and casting target to the type that branch expects. Action 2 queues a new link
 * document in a Firestore batch, and 3 reloads bike stations in the view model's scope. Actions 4
 * to 6 close dialogs, and 4 and 5 first notify the host activity. Action 7 finishes its activity,
 * 8 records the scroll position and re-requests the line, and 9 selects the tapped station. Any
 * other action stores a widget's station and completes widget configuration.
 */
package app.ui.clicks

import admin.handlers.WriteBatchListener
import app.ui.ConfirmDialogFragment
import app.ui.ExitAppDialogFragment
import com.dormeno.metro.ui.dialog.ExitBannerAdDialogListener
import app.ui.ItemClickListener
import app.ui.StopStationDialog
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.model.LinkMenu
import com.dormeno.metro.ui.admin.AdminLinkMenuActivity
import com.dormeno.metro.ui.bike.BikeMapActivity
import com.dormeno.metro.ui.info.StationInfoActivity
import com.dormeno.metro.ui.realtime.RealtimeListActivity
import com.dormeno.metro.ui.time.TimetableActivity
import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity
import kotlinx.coroutines.launch
import widget.RealtimeWidgetRenderer.updateRealtimeWidget

/**
 * target and action must match the branch's expected type, otherwise the cast in onClick throws
 * ClassCastException.
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {

            2 -> { // AdminLinkMenuActivity

                val activity = target as AdminLinkMenuActivity
                val binding = activity.getBinding()
                val title = binding.titleEdit.text.toString()
                val url = binding.linkEdit.text.toString()
                val label = binding.contentEdit.text.toString()

                // If any field is blank, for example a title of "  ", nothing is written.
                if (title.isBlank() || url.isBlank() || label.isBlank())
                    return

                val batch = activity.firestore.batch()

                batch.set(
                    activity.firestore.collection("linkMenus").document(), LinkMenu(
                        title,
                        url,
                        label,
                        FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
                    )
                )
                // The commit runs asynchronously; its outcome goes only to WriteBatchListener.
                batch.commit().addOnCompleteListener(WriteBatchListener())
            }

            3 -> { // BikeMapActivity

                val activity = target as BikeMapActivity
                val vm = activity.viewModel

                // Running in viewModelScope ties the load to the view model's lifetime.
                vm.viewModelScope.launch {
                    vm.loadStations()
                }
            }

            // Dialog
            4 -> { // ExitAppDialogFragment

                // view!! throws if the click has no view; an activity without the listener gets no
                // callback, but the dialog is still dismissed.
                val dialog = target as ExitAppDialogFragment

                (dialog.activity as? ExitBannerAdDialogListener)?.onViewClick(view!!)

                dialog.dismiss()
            }

            5 -> { // ConfirmDialogFragment

                // The fragment tag is passed along so the activity can tell which confirm dialog
                // sent the selection.
                val dialog = target as ConfirmDialogFragment

                (dialog.requireActivity() as? ItemClickListener)?.onItemSelected(
                    view!!, dialog.tag
                )

                dialog.dismiss()
            }

            6 -> { // StopStationDialog

                val dialog = target as StopStationDialog
                dialog.dismiss()
            }

            7 -> // StationInfoActivity

                (target as StationInfoActivity).finish()

            8 -> { // RealtimeListActivity
                val activity = target as RealtimeListActivity
                val vm = activity.viewModel

                // findFirstVisibleItemPosition returns -1 when no row is visible; the cast
                // requires a LinearLayoutManager.
                vm.selectedIndex = (activity.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // When lineQuery holds null, no request is made.
                vm.lineQuery.value?.let(vm::requestLine)
            }

            9 -> { // TimetableActivity

                val activity = target as TimetableActivity
                // The clicked view must carry a StationEntity as its tag.
                val station = view!!.tag as StationEntity

                activity.viewModel.selectedStation.value = station
                // Rebuilds the options menu so it matches the new selection.
                activity.invalidateOptionsMenu()
            }

            else -> { // RealtimeAppWidgetConfigureActivity

                with(target as RealtimeAppWidgetConfigureActivity) {

                    // With no station selected, the click does nothing and the activity stays
                    // open.
                    viewModel.selectedStation?.let { station ->
                        // Remember which station this widget instance shows
                        val stationCode = station.stationCode
                        val editor = getSharedPreferences(
                            "com.dormeno.metro.ui.widget.RealtimeAppWidget", Context.MODE_PRIVATE
                        ).edit()
                        // The key is per widget id, so widget 42 uses "appwidget_realtime_42" and
                        // instances keep separate stations.
                        editor.putString("appwidget_realtime_$appWidgetId", stationCode)
                        editor.apply()

                        // Redraws the widget straight away with the saved station.
                        updateRealtimeWidget(
                            this, AppWidgetManager.getInstance(this), appWidgetId
                        )

                        // The host accepts the configuration only on RESULT_OK with the widget id
                        // in the extra.
                        setResult(Activity.RESULT_OK,
                            Intent().putExtra(
                                AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId
                            ))

                        finish()
                    }
                }
            }
        }
    }
}
