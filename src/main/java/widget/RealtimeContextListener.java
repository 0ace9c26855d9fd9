/*
 * Runs when the owning activity's context becomes available. On the first call only, it casts the
 * generated component to RealtimeWidgetUpdater and passes the activity to render.
 */
package widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity;

public final class RealtimeContextListener implements OnContextAvailableListener {
    public final RealtimeConfigureBase owner;

    public RealtimeContextListener(RealtimeConfigureBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final RealtimeConfigureBase base = owner;
        // The flag is set before render runs, so a repeated callback skips injection. The cast
        // also requires the owner to be a RealtimeAppWidgetConfigureActivity.
        if (!base.injected) {
            base.injected = true;
            ((RealtimeWidgetUpdater) base.generatedComponent()).render((RealtimeAppWidgetConfigureActivity) base);
        }
    }
}
