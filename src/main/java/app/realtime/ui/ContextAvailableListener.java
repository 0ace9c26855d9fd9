/*
 * Bridges the activity's context-available event to its generated component; the owner is cast to
 * RealtimeListActivity for the inject call, so an owner of any other type fails with a
 * ClassCastException.
 */
package app.realtime.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.realtime.RealtimeListActivity;

/**
 * Injects the owning activity once, as soon as its context becomes available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public ContextAvailableListener(InjectableActivity injectableActivity) {
        this.owner = injectableActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.owner;
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before inject runs, so a repeated context-available event returns early
        // above instead of injecting again.
        injectableActivity.injected = true;
        ((ActivityInjector) injectableActivity.generatedComponent()).inject((RealtimeListActivity) injectableActivity);
    }
}
