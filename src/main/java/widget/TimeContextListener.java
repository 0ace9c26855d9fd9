/*
 * On the owner's first context-available callback, casts the generated component to
 * TimeWidgetUpdater and renders the time configure activity. Later callbacks do nothing.
 */
package widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

public final class TimeContextListener implements OnContextAvailableListener {
    public final TimeConfigureBase owner;

    public TimeContextListener(TimeConfigureBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final TimeConfigureBase base = owner;
        // The flag is set before render, so a repeated callback returns early. The owner must be a
        // TimeAppWidgetConfigureActivity, or the cast fails.
        if (!base.injected) {
            base.injected = true;
            ((TimeWidgetUpdater) base.generatedComponent()).render((TimeAppWidgetConfigureActivity) base);
        }
    }
}
