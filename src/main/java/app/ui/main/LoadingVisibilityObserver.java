/*
 * Switches the header between a loading spinner and the refresh-time button from one boolean: true
 * shows the spinner and hides the button, false does the reverse, so one of the two is visible at
 * any time.
 */
package app.ui.main;

import android.view.View;

import com.dormeno.metro.ui.main.MainActivity;

import com.dormeno.metro.databinding.HeaderBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public LoadingVisibilityObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        MainActivity mainActivity = this.activity;
        View progressBar = ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).loadingProgressbar;

        // INVISIBLE rather than GONE keeps each view's space reserved, so swapping them does not
        // shift the header. The value is unboxed, so a null would throw.
        progressBar.setVisibility(!bool.booleanValue() ? View.INVISIBLE : View.VISIBLE);

        View refreshTimeBtn = ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).refreshTimeBtn;

        refreshTimeBtn.setVisibility(bool.booleanValue() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
