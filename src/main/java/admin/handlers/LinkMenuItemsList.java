package admin.handlers;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.dormeno.metro.ui.admin.AdminLinkMenuActivity;

import app.board.list.LinkMenuAdapter;
import logging.AppLog;

/**
 * LinkMenuAdapter for the admin link menu screen. It logs the item count and reports query errors
 * in a Snackbar.
 */
public final class LinkMenuItemsList extends LinkMenuAdapter {
    public final AdminLinkMenuActivity activity;

    public LinkMenuItemsList(AdminLinkMenuActivity adminLinkMenuActivity, Query query) {
        super(query, adminLinkMenuActivity);
        this.activity = adminLinkMenuActivity;
    }

    @Override
    public final void onDataChanged() {
        StringBuilder sb = new StringBuilder("Item Count: ");
        sb.append(getItemCount());
        AppLog.LOG.debug(sb.toString());
    }

    @Override
    public final void onError(FirebaseFirestoreException e) {
        // The Snackbar shows only a generic message and does not include the details of e.
        Snackbar.make(this.activity.findViewById(android.R.id.content), "Error: check logs for info.", 0).show();
    }
}
