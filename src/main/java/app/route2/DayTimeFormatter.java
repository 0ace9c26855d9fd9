/*
 * Function object that takes a Calendar and shows its time of day on the route list's base time
 * button, as the localized base time label followed by the time in bold. It reads the fragment's
 * binding, so it needs that binding to be set; without it, it throws an uninitialized property
 * exception.
 */
package app.route2;

import android.text.SpannableStringBuilder;

import com.dormeno.metro.R;
import com.dormeno.metro.ui.route.RouteListFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.dormeno.metro.databinding.RouteListBinding;
import logging.AppLog;
import app.util.SpannedTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayTimeFormatter extends Lambda implements Function1 {
    public final RouteListFragment routeListFragment;

    public DayTimeFormatter(RouteListFragment routeListFragment) {
        super(1);
        this.routeListFragment = routeListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        Calendar it = (Calendar) p1;
        RouteListBinding binding = routeListFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String baseTimeLabel = routeListFragment.getString(R.string.base_time);
        Intrinsics.checkNotNullExpressionValue(baseTimeLabel, "getString(R.string.base_time)");
        Date time = it.getTime();
        String timeText;
        try {
            // HH is a 24-hour clock, so 9:05 in the evening becomes "21:05".
            timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        } catch (Exception e) {
            AppLog.logWriter.logError(e);
            // If formatting fails, the error is logged and the label still shows, with an empty
            // bold part.
            timeText = "";
        }
        SpannableStringBuilder shortText = SpannedTextKt.normal(new CharSequence[]{baseTimeLabel, " ", SpannedTextKt.bold(new CharSequence[]{timeText})});
        binding.baseTimeBtn.setText(shortText);
        return Unit.INSTANCE;
    }
}
