/*
 * Implemented by the generated component; injects dependencies into a realtime list activity.
 */
package app.realtime.ui;

import com.dormeno.metro.ui.realtime.RealtimeListActivity;

public interface ActivityInjector {
    void inject(RealtimeListActivity realtimeListActivity);
}
