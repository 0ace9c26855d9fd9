/*
 * Shows the saved bookmarks for the current region in an alert dialog and lets the user remove
 * one, clear them all after confirming, or pick one to hand back to the host. Each remove reads
 * the list again from userDao and resubmits it to the adapter. The delete-all confirmation lives
 * in BookmarkItemClickListener, which reaches the dialog's DAO, region and adapter through the
 * references it holds. The region is kept across recreation through the saved instance state.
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
import com.dormeno.metro.databinding.DialogBookmarkListBinding
import app.ui.BookmarkAdapter as BookmarkListAdapter

class BookmarkListDialog : HiltStationFragmentBase() {

    @Inject lateinit var metroDao: MetroDao
    @Inject lateinit var userDao: RentaTecDao

    /**
     * Picks which bookmarks are loaded and cleared; it is restored from saved state under the key
     * "region", and "Se" is used when that key is absent.
     */
    var region = "Se"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")
        // The bundle is non-null only when the dialog is recreated, so a region saved in
        // onSaveInstanceState survives recreation.
        if (savedInstanceState != null) {
            region = savedInstanceState.getString("region", "Se")
        }

        isCancelable = true

        val dialogBuilder = AlertDialog.Builder(activity, R.style.MyDialog)

        val binding = DialogBookmarkListBinding.inflate(requireActivity().layoutInflater)

        // Delete-all opens a confirmation dialog instead of clearing the list at once.
        binding.deleteAllBtn.setOnClickListener(BookmarkItemClickListener(binding, this))

        binding.btnOk.setOnClickListener { dismiss() }

        val listener = { view: View, item: BookmarkEntity ->
            if (view.id == R.id.remove_btn) {
                // The marked flag has three states: true becomes false and the row is updated and
                // kept, false is only logged, and null deletes the row by id.
                if (item.marked == true) {
                    item.marked = false
                    userDao.updateBookmark(item)
                } else if (item.marked == false) {
                    AppLog.d("False 는 최근검색")
                } else {
                    userDao.deleteBookmark(item.id)
                }

                // The list is read again and resubmitted so the adapter shows the DAO's current
                // state after the change.
                val bookmarkList = userDao.getBookmarks(region)
                (binding.listView.adapter as BookmarkListAdapter).submitList(bookmarkList)
            } else {
                // Activity 또는 Context가 BookmarkSelectListener를 구현한 경우 호출
                when {
                    // The activity is checked before the context, and the first one that
                    // implements the listener gets the item and this fragment's tag; if neither
                    // does, the click only dismisses.
                    requireActivity() is BookmarkSelectListener ->
                        (requireActivity() as BookmarkSelectListener).onBookmarkSelected(view, item, tag)
                    requireContext() is BookmarkSelectListener ->
                        (requireContext() as BookmarkSelectListener).onBookmarkSelected(view, item, tag)
                }
                // 다이얼로그 닫기
                dismiss()
            }
        }

        binding.listView.adapter = BookmarkListAdapter(
            metroDao,
            listener,
            BookmarkDiffCallback()
        )

        // The DAO returns the list directly, so the first load runs on the calling thread before
        // the dialog is built.
        val bookmarkList = userDao.getBookmarks(region)

        (binding.listView.adapter as BookmarkListAdapter).submitList(bookmarkList)

        dialogBuilder.setView(binding.root)

        return dialogBuilder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This value is read back in onCreateDialog.
        outState.putString("region", region)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

private class BookmarkItemClickListener internal constructor(
    val binding: DialogBookmarkListBinding,
    val baseDialog: BookmarkListDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val builder = AlertDialog.Builder(baseDialog.requireActivity())

        builder.setTitle("모두삭제")
            .setMessage("즐겨찾기 목록을 정리 합니다.")
            .setPositiveButton("삭제") { dialog, i ->

                if (baseDialog.userDao.getBookmarks(baseDialog.region).isNullOrEmpty().not()) {

                    if (baseDialog.region == Src.Bu) {
                        baseDialog.userDao.clearBookmarks(baseDialog.region)
                    } else {
                        baseDialog.userDao.clearBookmarks(baseDialog.region)
                    }

                    (binding.listView.adapter as BookmarkListAdapter).submitList(mutableListOf())
                }
            }
            .setNegativeButton("취소") { dialog, _ -> dialog.dismiss() }
        // Pressing the negative button dismisses the prompt and changes nothing.
        builder.show()
    }
}
