/*
 * Callback that receives the clicked view from a dialog's buttons.
 */
package app.ui;

import android.view.View;

public interface ClickActionListener {
    void onActionClick(View view);
}
