package dialog

import android.view.View
import app.ui.BookmarkMenuListener
import app.ui.BookmarkSelectListener
import app.ui.ClickActionListener
import com.dormeno.metro.data.db.entity.BookmarkEntity

// The names MainActivity gives the dialogs it shows and the callbacks it takes from them.
typealias ExitAdDialog = app.ui.ExitAppDialogFragment
typealias EmergencyNoticeDialog = app.ui.AlertDialogFragment
typealias SelectFacilitiesDialog = app.ui.FacilitiesDialogFragment
typealias OnDialogItemSelectedListener = app.ui.ItemClickListener

/** The exit dialog's buttons (admin.handlers.ButtonClickListener sends the exit button). */
interface OnExitDialogClickListener {
    fun onExitDialogClick(view: View)
}

/** A row picked in the bookmark list (BookmarkListDialog calls BookmarkSelectListener). */
interface OnBookmarkItemClickListener : BookmarkSelectListener {
    fun onBookmarkItemClick(view: View, item: BookmarkEntity, dialogTag: String?)

    override fun onBookmarkSelected(view: View, item: BookmarkEntity, tag: String?) = onBookmarkItemClick(view, item, tag)
}

/** A row picked in the recent list (RecentListDialog calls BookmarkMenuListener). */
interface OnRecentItemClickListener : BookmarkMenuListener {
    fun onRecentItemClick(view: View, item: BookmarkEntity, dialogTag: String?)

    override fun onBookmarkMenuClick(view: View, item: BookmarkEntity, tag: String?) = onRecentItemClick(view, item, tag)
}

/** A facility chip (the facilities dialog's chips call ClickActionListener). */
interface OnFacilityClickListener : ClickActionListener {
    fun onViewClick(view: View)

    override fun onActionClick(view: View) = onViewClick(view)
}
