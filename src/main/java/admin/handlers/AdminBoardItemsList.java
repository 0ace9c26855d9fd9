/*
 * Adapts the notice list for the admin board screen. The parent adapter is built from a Firestore
 * query and the activity, and this subclass only logs the item count when data changes and shows a
 * snackbar when the query fails.
 */
package admin.handlers;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.dormeno.metro.ui.admin.AdminBoardActivity;

import app.board.list.NoticeAdapter;
import logging.AppLog;

public final class AdminBoardItemsList extends NoticeAdapter {
    public final AdminBoardActivity activity;

    public AdminBoardItemsList(AdminBoardActivity adminBoardActivity, Query query) {
        super(query, adminBoardActivity);
        this.activity = adminBoardActivity;
    }

    @Override
    public final void onDataChanged() {
        StringBuilder sb = new StringBuilder("Item Count: ");
        // getItemCount is read after the parent has applied the change, so the count logged is the
        // list size at that point.
        sb.append(getItemCount());
        AppLog.LOG.debug(sb.toString());
    }

    @Override
    public final void onError(FirebaseFirestoreException e) {
        // A fixed message is shown over the activity's content root, android.R.id.content, and
        // duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(this.activity.findViewById(android.R.id.content), "Error: check logs for info.", 0).show();
    }
}
