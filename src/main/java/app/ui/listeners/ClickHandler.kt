/*
 * Routes a click to one of several screens' actions, chosen by the integer kind given at
 * construction; first and second carry the objects that action needs and are cast to the types
 * that kind expects. Kinds 1, 4 and 6 forward the clicked view and an item to a listener. Kinds 2
 * and 3 act on dialog state, and kinds 5 and 7 start activities. Kind 8 and any other kind push a
 * held station into an activity's view model.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.board.list.LinkMenuAdapter
import com.dormeno.metro.databinding.ArriveAlarmBinding
import com.dormeno.metro.databinding.DialogRecentListBinding
import logging.AppLog
import com.google.firebase.firestore.DocumentSnapshot
import app.ui.AlarmSwitchListener
import app.ui.ArriveAlarmDialog
import app.ui.RecentAdapter
import app.ui.RecentListDialog
import app.ui.RecentViewHolder
import app.ui.StationTimeViewHolder
import app.ui.TimetableToRouteDialogFragment
import com.dormeno.metro.data.db.entity.BookmarkEntity
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.ui.info.StationInfoActivity
import com.dormeno.metro.ui.time.ItxTimetableActivity
import com.dormeno.metro.ui.time.TimetableActivity
import kotlin.jvm.internal.Ref

class ClickHandler(private val kind: Int,
                   private val first: Any?,
                   private val second: Any?)
    : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> { //LinkMenuAdapter
                val snapshot = second as DocumentSnapshot
                // The listener may be null, in which case the click does nothing.
                val listener = first as LinkMenuAdapter.OnLinkMenuClickListener?
                listener?.onItemClick(v, snapshot)
            }
            2 -> { // ArriveAlarmDialog
                val binding = first as ArriveAlarmBinding
                val dialog = second as ArriveAlarmDialog
                val willEnableNotification = binding.alarmTransitSwitch.isChecked
                val willEnableTts = binding.alarmArriveSwitch.isChecked

                // Only the first AlarmSwitchListener found is told, the activity's listener ahead
                // of the parent's; updateSwitchState(false, false) runs whether or not either
                // listener was told.
                when {
                    dialog.activityListener is AlarmSwitchListener -> (dialog.activityListener as AlarmSwitchListener).onSwitchChanged(v, willEnableNotification, willEnableTts, dialog.stationName)
                    dialog.parentListener is AlarmSwitchListener -> (dialog.parentListener as AlarmSwitchListener).onSwitchChanged(v, willEnableNotification, willEnableTts, dialog.stationName)
                }
                dialog.updateSwitchState(false, false)
            }
            3 -> { // Recent list dialog
                val binding = first as DialogRecentListBinding
                val dialog = second as RecentListDialog

                val unFavorites = ArrayList<BookmarkEntity>()
                val favorites = ArrayList<BookmarkEntity>()
                val rvRecent = binding.listView as RecyclerView
                val adapter = rvRecent.adapter as RecentAdapter

                // Items marked true are kept as favorites with their mark cleared to null, items
                // marked false are deleted, and items whose mark is null are left untouched.
                adapter.currentList.forEach { item ->
                    val status = item.marked
                    when (status) {
                        true -> { item.marked = null; favorites.add(item) }
                        false -> unFavorites.add(item)
                    }
                }
                dialog.userDao.deleteBookmarks(unFavorites)
                dialog.userDao.updateBookmarks(favorites)
                // Reads the list back from userDao for the dialog's region, so the adapter shows
                // what is stored rather than the edited items.
                val newList = dialog.userDao.getRecentList(dialog.region)
                val rvRecent1 = binding.listView as RecyclerView
                (rvRecent1.adapter as RecentAdapter).submitList(newList)
            }
            4 -> { // Recent list viewholder
                val view = first as RecentViewHolder
                val item = second as BookmarkEntity
                view.listener.invoke(v, item)
            }
            5 -> { // Timetable to route dialog
                val fragment = first as TimetableToRouteDialogFragment
                val station = second as StationEntity
                // Opens TimetableActivity with the station under the extra key "station".
                val intent = Intent(fragment.requireContext(), TimetableActivity::class.java)
                intent.putExtra("station", station)
                fragment.startActivity(intent)
            }
            6 -> { // Station time viewHolder
                val item = second as StationTimeEntity
                val viewHolder = first as StationTimeViewHolder
                viewHolder.listener.invoke(v, item)
            }
            7 -> { // Station info activity
                val station = second as StationEntity
                val activity = first as StationInfoActivity
                val callIntent = Intent(Intent.ACTION_DIAL)
                // A null phone number gives a tel URI with no number; any failure in parsing or
                // starting the dialer is logged, not thrown.
                val uriStr = "tel:${station.phoneNumber ?: ""}"
                try {
                    callIntent.data = Uri.parse(uriStr)
                    activity.startActivity(callIntent)
                }
                catch (e: Exception) { AppLog.log(e) }
            }
            8 -> { // Itx timetable activity
                val previousStation = first as Ref.ObjectRef<StationEntity>
                val activity = second as ItxTimetableActivity
                // The code is set to the held station's name only if that name is non-blank;
                // otherwise the view model keeps its current value.
                if (!previousStation.element?.name.isNullOrBlank()) {
                    activity.viewModel.stationCode.value = previousStation.element?.name ?: ""
                }
            }
            else -> { // Timetable activity
                val upStation = first as Ref.ObjectRef<StationEntity>
                val activity = second as TimetableActivity
                if (upStation.element != null) {
                    activity.viewModel.selectedStation.value = upStation.element
                }
            }
        }
    }
}
