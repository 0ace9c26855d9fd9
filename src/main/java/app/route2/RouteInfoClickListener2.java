/*
 * Click handler shared by two route-info buttons and chosen by mode. Both modes read the route
 * held in the info view model and do nothing if none is loaded. Otherwise they clear the displayed
 * segments and ask RouteVm to reload the route by its id using the current time.
 */
package app.route2;

import android.view.View;

import com.dormeno.metro.ui.route.RouteInfoFragment;
import com.dormeno.metro.ui.route.RouteVm;

import app.coroutines.CoroutineLaunchers;
import app.route.TimedRoute;
import app.store.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class RouteInfoClickListener2 implements View.OnClickListener {

    public final RouteInfoFragment fragment;
    public final int mode;

    public RouteInfoClickListener2(RouteInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        int i = RouteInfoFragment.DEFAULT_INDEX;
        RouteInfoFragment fragment = this.fragment;
        switch (mode) {
            // Mode 0 reloads synchronously through loadTimedRoute, passing the current calendar
            // and leaving the two trailing arguments null.
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                TimedRoute timedRoute = fragment.getRouteInfoVm().routeLiveData.getValue();
                if (timedRoute != null) {
                    // Segments are cleared before the reload request, so the old list is never
                    // combined with the new one.
                    fragment.getRouteInfoVm().routeSegments.clear();
                    RouteVm routeViewModel = fragment.getRouteVm();
                    Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                    routeViewModel.loadTimedRoute(timedRoute.routeId, calendar, null, null);
                    return;
                }
                return;
            // Any mode other than 0 lands here.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                calendar = Calendar.getInstance();
                timedRoute = fragment.getRouteInfoVm().routeLiveData.getValue();
                if (timedRoute != null) {
                    fragment.getRouteInfoVm().routeSegments.clear();
                    RouteVm vm = fragment.getRouteVm();
                    int i2 = timedRoute.routeId;
                    Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                    // This mode starts a LastTimedRouteLoader coroutine in the view model's scope
                    // instead of calling the view model directly, so the work is bound to the view
                    // model's lifetime.
                    CoroutineLaunchers.launch(ViewUtils.getViewModelScope(vm), null, new LastTimedRouteLoader(vm, i2, calendar, null), 3);
                    return;
                }
                return;
        }
    }
}
