package admin.handlers;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.e_2;
import com.dormeno.metro.ui.admin.AdminBoardActivity;

import app.board.list.NoticeAdapter;
import logging.AppLog;

/**
 * NoticeAdapter for the admin board. It logs the item count at debug level and reports query
 * errors in a Snackbar.
 */
public final class AdminBoardItemsList extends NoticeAdapter {
    public final AdminBoardActivity activity;

    public AdminBoardItemsList(AdminBoardActivity adminBoardActivity, e_2 query) {
        super(query, adminBoardActivity);
        this.activity = adminBoardActivity;
    }

    @Override
    public final void logItemCount() {
        StringBuilder sb = new StringBuilder("Item Count: ");
        sb.append(getItemCount());
        AppLog.LOG.debug(sb.toString());
    }

    @Override
    public final void showError(c_2 e) {
        // The Snackbar shows only a generic message and does not include the details of e.
        Snackbar.h(this.activity.findViewById(android.R.id.content), "Error: check logs for info.", 0).i();
    }
}
