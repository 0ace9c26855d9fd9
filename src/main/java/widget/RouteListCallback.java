/*
 * A Kotlin one-argument function that receives a station list and fills both the end and the start
 * station inputs with it. It returns Unit, as a Kotlin function type must.
 */
package widget;

import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;

import java.util.List;

import app.ui.main.StationDropdownAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteListCallback extends Lambda implements Function1 {
    public final RouteAppWidgetConfigureActivity activity;

    public RouteListCallback(RouteAppWidgetConfigureActivity activity) {
        // The arity of 1 matches the single parameter that invoke takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        final List stations = (List) p1;
        final int id = RouteAppWidgetConfigureActivity.INVALID_ID;
        // Each input gets its own adapter instance over the same list, so filtering one dropdown
        // does not affect the other.
        activity.getBinding().endStationEdit.setAdapter(new StationDropdownAdapter(activity, stations));
        activity.getBinding().startStationEdit.setAdapter(new StationDropdownAdapter(activity, stations));
        return Unit.INSTANCE;
    }
}
