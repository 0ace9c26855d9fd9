package search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.main.SearchItemClickListener;
import com.dormeno.metro.ui.main.MainActivity;

/**
 * The keyboard's search action in the main screen's station search (kind 1): picks the first
 * suggestion, as a tap on it would, and puts the keyboard away.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final int kind;

    public SearchEditorActionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (activity.getBinding().mainContent.searchInput.getAdapter().getCount() > 0) {
            new SearchItemClickListener(activity, 0).onItemClick(null, view, 0, 0L);
        }
        activity.hideKeyboard();
        return true;
    }
}
