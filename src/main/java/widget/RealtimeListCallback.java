/*
 * A Kotlin one-argument function that receives a station list and puts a new
 * StationDropdownAdapter over it on the activity's station input. It returns Unit, as a Kotlin
 * function type must.
 */
package widget;

import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity;

import java.util.List;

import app.ui.main.StationDropdownAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RealtimeListCallback extends Lambda implements Function1 {
    public final RealtimeAppWidgetConfigureActivity activity;

    public RealtimeListCallback(RealtimeAppWidgetConfigureActivity activity) {
        // The arity of 1 given to Lambda matches the single parameter that invoke takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // This is an unchecked cast: an argument that is not a List throws ClassCastException.
        final List stations = (List) p1;
        final int id = RealtimeAppWidgetConfigureActivity.INVALID_ID;
        activity.getBinding().stationEdit.setAdapter(new StationDropdownAdapter(activity, stations));
        return Unit.INSTANCE;
    }
}
