/*
 * Notice list adapter tied to a BoardActivity. Each data change logs the current item count, and a
 * failed Firestore query logs the exception and shows a long Snackbar on the activity's content
 * view.
 */
package app.base;

import com.google.android.material.snackbar.Snackbar;
import com.dormeno.metro.ui.board.BoardActivity;

import logging.AppLog;

public final class BoardNoticeAdapter extends NoticeAdapter {

    /**
     * Held only so onError has a view to anchor the Snackbar to.
     */
    public final BoardActivity activity;

    public BoardNoticeAdapter(final BoardActivity activity, final com.google.firebase.firestore.Query options) {
        super(options);
        this.activity = activity;
    }

    @Override
    public final void onDataChanged() {
        AppLog.INSTANCE.log("Item Count: " + getItemCount());
    }

    @Override
    public final void onError(final com.google.firebase.firestore.FirebaseFirestoreException e) {
        android.util.Log.e("BoardNoticeAdapter", "Notice query failed", e);
        Snackbar.make(activity.findViewById(android.R.id.content), "Error: check logs for info.", Snackbar.LENGTH_LONG).show();
    }
}
