/*
 * The Hilt component is cast to this render hook, and TimeContextListener calls it once per
 * configure activity.
 */
package widget;

import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

public interface TimeWidgetUpdater {
    void render(TimeAppWidgetConfigureActivity activity);
}
