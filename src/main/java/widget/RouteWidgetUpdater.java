/*
 * The Hilt component is cast to this render hook, and RouteContextListener calls it once per
 * configure activity.
 */
package widget;

import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;

public interface RouteWidgetUpdater {
    void render(RouteAppWidgetConfigureActivity activity);
}
