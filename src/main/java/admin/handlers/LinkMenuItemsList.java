package admin.handlers;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.e_2;
import com.dormeno.metro.ui.admin.AdminLinkMenuActivity;

import app.board.list.LinkMenuAdapter;
import logging.AppLog;

/**
 * LinkMenuAdapter for the admin link menu screen. It logs the item count and reports query errors
 * in a Snackbar.
 */
public final class LinkMenuItemsList extends LinkMenuAdapter {
    public final AdminLinkMenuActivity activity;

    public LinkMenuItemsList(AdminLinkMenuActivity adminLinkMenuActivity, e_2 query) {
        super(query, adminLinkMenuActivity);
        this.activity = adminLinkMenuActivity;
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
