/*
 * Shows the search clear button while the search field holds text, and removes it from the layout
 * when the field is empty.
 */
package app.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.dormeno.metro.ui.main.MainActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity mainActivity;

    public SearchTextWatcher(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        View searchClearBtn = (ShapeableImageView) this.mainActivity.getBinding().mainContent.searchClearBtn;
        // 8 is View.GONE and 0 is View.VISIBLE. For example, typing one character gives length 1
        // and shows the button, and deleting it gives length 0 and hides it.
        int visibility = 8;
        if (String.valueOf(s).length() > 0) {
            visibility = 0;
        }
        searchClearBtn.setVisibility(visibility);
    }
}
