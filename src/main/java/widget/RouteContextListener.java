/*
 * On the owner's first context-available callback, casts the generated component to
 * RouteWidgetUpdater and renders the route configure activity. Later callbacks do nothing.
 */
package widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;

public final class RouteContextListener implements OnContextAvailableListener {
    public final RouteConfigureBase owner;

    public RouteContextListener(RouteConfigureBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final RouteConfigureBase base = owner;
        // The flag is set before render, so a repeated callback returns early. The owner must be a
        // RouteAppWidgetConfigureActivity, or the cast fails.
        if (!base.injected) {
            base.injected = true;
            ((RouteWidgetUpdater) base.generatedComponent()).render((RouteAppWidgetConfigureActivity) base);
        }
    }
}
