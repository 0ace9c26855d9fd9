/*
 * Callback taking a loading flag that swaps the refresh button and its progress bar: true shows
 * the progress bar and hides the button, false does the reverse. Visibility 4 is View.INVISIBLE
 * and 0 is View.VISIBLE, so the hidden view keeps its layout space.
 */
package app.realtime.ui;

import android.view.View;

import com.dormeno.metro.ui.realtime.RealtimeListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshStateHandler extends Lambda implements Function1 {
    public final RealtimeListActivity activity;

    public RefreshStateHandler(RealtimeListActivity realtimeListActivity) {
        super(1);
        this.activity = realtimeListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListActivity realtimeListActivity = this.activity;
        View appCompatImageView = realtimeListActivity.getBinding().refreshBtn;
        appCompatImageView.setVisibility(bool.booleanValue() ? 4 : 0);
        View progressBar = realtimeListActivity.getBinding().refreshProgressbar;
        progressBar.setVisibility(bool.booleanValue() ? 0 : 4);
        return Unit.INSTANCE;
    }
}
