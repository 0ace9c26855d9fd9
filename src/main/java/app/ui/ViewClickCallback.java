package app.ui;

import android.view.View;

/**
 * Receives the view that was clicked, exactly as the caller passes it.
 */
public interface ViewClickCallback {
    void onViewClick(View view);
}
