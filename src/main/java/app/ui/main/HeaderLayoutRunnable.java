/*
 * Runs one of two UI tasks on the main activity, chosen by the action number given at
 * construction. Action 0 caps the header's width on wide screens, and any other value closes
 * search and hides its suggestion list.
 */
package app.ui.main;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.dormeno.metro.databinding.HeaderBinding;
import com.dormeno.metro.R;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

public final class HeaderLayoutRunnable implements Runnable {
    public final int action;
    public final MainActivity mainActivity;

    public HeaderLayoutRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.mainActivity;
                // Limit the header width on wide screens
                if (((MetroMapView) mainActivity.getBinding().mainContent.metroMapView).getWidth() > mainActivity.getResources().getDimension(R.dimen.header_layout_width)) {
                    // For example, if header_layout_width resolves to 600 px and the map is 1080
                    // px wide, the header's layout width becomes 600. Before layout the map's
                    // width is 0, so nothing changes.
                    ViewGroup.LayoutParams layoutParams = ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).root.getLayoutParams();
                    // The int cast drops any fraction of the pixel dimension.
                    layoutParams.width = (int) mainActivity.getResources().getDimension(R.dimen.header_layout_width);
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).root.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.mainActivity;
                mainActivity2.closeSearch();
                ((AutoCompleteTextView) mainActivity2.getBinding().mainContent.searchInput).dismissDropDown();
                return;
        }
    }
}
