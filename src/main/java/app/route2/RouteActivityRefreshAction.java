/*
 * Function0 that makes a RouteActivity navigate back and returns Boolean.TRUE, which
 * BooleanFunctionAdapter's b() unboxes to true.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteActivity;

import kotlin.jvm.functions.Function0;

public final class RouteActivityRefreshAction extends if_.i_2 implements Function0 {
    public RouteActivityRefreshAction(Object obj) {
        super(obj);
    }

    @Override
    public final Object invoke() {
        ((RouteActivity) b).navigateBack();
        return Boolean.TRUE;
    }
}
