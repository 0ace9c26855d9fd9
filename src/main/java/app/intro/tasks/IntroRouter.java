/*
 * Kotlin one-argument function that, when invoked with Boolean.FALSE, forwards the intro screen to
 * an activity chosen by the host of the launching intent's URI, then finishes the intro activity.
 * Hosts timetable, route and realtime open their matching screens with the URI attached.
 * ex_location opens the route screen only when both startId and endId are present. Any other case,
 * including a missing URI, opens the main screen.
 */
package app.intro.tasks;

import android.content.Intent;
import android.net.Uri;

import com.dormeno.metro.ui.intro.IntroActivity;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;
import com.dormeno.metro.ui.route.RouteActivity;
import com.dormeno.metro.ui.time.TimetableActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import logging.AppLog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntroRouter extends Lambda implements Function1 {

    public final IntroActivity activity;

    public IntroRouter(IntroActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // areEqual is null-safe, so a null or TRUE argument skips routing and just returns Unit.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.FALSE)) {
            IntroActivity activity =this.activity;
                String action = activity.getIntent().getAction();
                Uri uri = activity.getIntent().getData();
                AppLog.logger.log("Intent Data:  " + action + ", " + uri);
                if (Intrinsics.areEqual((Object)(uri != null ? uri.getHost() : null), (Object)"timetable")) {
                    Intent intent = new Intent(activity.getApplicationContext(), TimetableActivity.class);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    // Calling finish() after startActivity removes the intro screen from the back
                    // stack, so Back does not return to it.
                    activity.finish();
                    return Unit.INSTANCE;
                } else if (Intrinsics.areEqual((Object)(uri != null ? uri.getHost() : null), (Object)"route")) {
                    Intent intent = new Intent(activity.getApplicationContext(), RouteActivity.class);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    activity.finish();
                    return Unit.INSTANCE;
                } else if (Intrinsics.areEqual((Object)(uri != null ? uri.getHost() : null), (Object)"realtime")) {
                    Intent intent = new Intent(activity.getApplicationContext(), RealtimeListActivity.class);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    activity.finish();
                    return Unit.INSTANCE;
                } else if (Intrinsics.areEqual((Object)((uri != null) ? uri.getHost() : null), (Object)"ex_location")) {
                    String startId = uri.getQueryParameter("startId");
                    String endId = uri.getQueryParameter("endId");
                    // Both ids must be non-null and non-empty. For example, ?startId=12&endId= has
                    // an empty endId, so it falls through to the main screen, which still receives
                    // the URI.
                    if ((startId != null && startId.length() != 0) && (endId != null && endId.length() != 0)) {
                        Intent intent = new Intent(activity.getApplicationContext(), RouteActivity.class);
                        intent.setData(uri);
                        activity.startActivity(intent);
                        activity.finish();
                        return Unit.INSTANCE;
                    } else {
                        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        intent.setData(uri);
                        activity.startActivity(intent);
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                } else {
                    // Unlike the other branches, this one sets no data, so the main screen gets no
                    // URI; uri may be null at this point.
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }
        return Unit.INSTANCE;
    }
}
