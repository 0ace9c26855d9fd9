/*
 * Performs one-time member injection of the route activity when its context first becomes
 * available. The injected flag is set before injecting, so repeated callbacks do nothing. The
 * component from c() must implement RouteActivityInjector, and the activity must be a
 * RouteActivity, or the casts fail.
 */
package app.route2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.route.RouteActivity;

public final class RouteActivityContextListener implements OnContextAvailableListener {

    public final BaseRouteActivity activity;

    public RouteActivityContextListener(BaseRouteActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onContextAvailable(Context context) {
        BaseRouteActivity baseRouteActivity = activity;
        if (!baseRouteActivity.injected) {
            baseRouteActivity.injected = true;
            ((RouteActivityInjector) baseRouteActivity.c()).injectRouteActivity((RouteActivity) baseRouteActivity);
        }
    }
}
