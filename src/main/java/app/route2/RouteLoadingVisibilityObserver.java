/*
 * Observer callback that toggles the activity's loading layout from each emitted Boolean.
 */
package app.route2;

import android.view.View;

import com.dormeno.metro.ui.route.RouteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteLoadingVisibilityObserver extends Lambda implements Function1 {

    public final RouteActivity activity;

    public RouteLoadingVisibilityObserver(RouteActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        int i = RouteActivity.DEFAULT_INDEX;
        View loadingLayout = activity.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // True selects visibility 0 and false selects 8. A null emission fails the not-null check
        // above before reaching here.
        loadingLayout.setVisibility(it.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
