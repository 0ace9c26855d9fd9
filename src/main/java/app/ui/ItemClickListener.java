/*
 * Callback for a selected item, passing the view and a tag.
 */
package app.ui;

import android.view.View;

public interface ItemClickListener {
    void onItemSelected(final View v, final String tag);
}
