/*
 * The Hilt component is cast to this render hook, and RealtimeContextListener calls it once per
 * configure activity.
 */
package widget;

import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity;

public interface RealtimeWidgetUpdater {
    void render(RealtimeAppWidgetConfigureActivity activity);
}
