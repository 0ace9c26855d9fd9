/*
 * Shows the recent search entries for the current region and lets the user remove one, clear them
 * all, or pick one to forward to the host. It shares the entity type with the bookmark list but
 * treats its marked flag the other way round. Each remove reads the list again through getStations
 * and resubmits it. Delete-all is an inner class, so it uses the dialog's current userDao and
 * region, and it clears the list without asking first.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.db.dao.RentaTecDao
import app.db.dao.MetroDao
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.BookmarkEntity
import javax.inject.Inject
import logging.AppLog
import com.dormeno.metro.databinding.DialogRecentListBinding
import app.ui.RecentAdapter as RecentListAdapter

/**
 * 최근 검색 기록 다이얼로그
 */
class RecentListDialog : HiltBasicDialogFragment() {

    @Inject lateinit var metroDao: MetroDao
    @Inject lateinit var userDao: RentaTecDao

    var region = "Se"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")
        if (savedInstanceState != null) {
            region = savedInstanceState.getString("region", "Se")
        }

        isCancelable = true

        val dialogBuilder = AlertDialog.Builder(activity, R.style.MyDialog)

        val binding = DialogRecentListBinding.inflate(requireActivity().layoutInflater)

        // The click clears the list right away, with no confirmation step.
        binding.deleteAllBtn.setOnClickListener(DeleteAllDialog(binding))

        binding.btnOk.setOnClickListener { dismiss() }

        // 리스너 등록
        val listener = { view: View, item: BookmarkEntity ->
            if (view.id == R.id.remove_btn) {
                // A marked entry (true) becomes null and is updated rather than deleted, false
                // entries are deleted by id, and null entries are only logged.
                if (item.marked == true) {
                    item.marked = null
                    userDao.updateBookmark(item)
                } else if (item.marked == false) {
                    userDao.deleteBookmark(item.id)
                } else {
                    AppLog.d("Null 은 북마크 Only")
                }

                // The list is read again after the change so the adapter matches the DAO.
                val stationList = userDao.getStations(region)
                (binding.listView.adapter as RecentListAdapter).submitList(stationList)
            } else {
                // 항목 클릭은 Activity 또는 Context의 리스너에 전달
                when {
                    // The activity is checked first, then the context, and the tag identifies this
                    // dialog; the dialog dismisses whether or not anyone received the click.
                    requireActivity() is BookmarkMenuListener ->
                        (requireActivity() as BookmarkMenuListener).onBookmarkMenuClick(view, item, tag)
                    requireContext() is BookmarkMenuListener ->
                        (requireContext() as BookmarkMenuListener).onBookmarkMenuClick(view, item, tag)
                }
                dismiss()
            }
        }

        binding.listView.adapter = RecentListAdapter(
            metroDao,
            listener,
            RecentDiffCallback()
        )

        // The first load runs on the calling thread before the dialog is created.
        val stationList = userDao.getStations(region)

        (binding.listView.adapter as RecentListAdapter).submitList(stationList)

        dialogBuilder.setView(binding.root)
        return dialogBuilder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved region is restored at the top of onCreateDialog.
        outState.putString("region", region)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /* 모두지우기
    */
    private inner class DeleteAllDialog(private val binding: DialogRecentListBinding) : View.OnClickListener {

        override fun onClick(view: View?) {

            // Nothing happens when the region has no entries; otherwise every branch clears the
            // current region's recent list and the adapter is emptied without reading the list
            // again.
            if (userDao.getStations(region).isNotEmpty()) {
                when (region) {
                    Src.Se -> userDao.clearRecentList(region)
                    Src.Bu -> userDao.clearRecentList(region)
                    else -> userDao.clearRecentList(region)
                }

                (binding.listView.adapter as RecentListAdapter).submitList(mutableListOf())
            }
        }
    }

}
