/*
 * Builds the route widget for one widget id. It reads the saved start and end codes, looks up both
 * stations, and tints the icon a fixed green. Each end shows its own line color, line name and
 * local or foreign station name, with empty fallbacks when a station or field is missing. A tap
 * opens IntroActivity with a route deep link carrying both codes.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.intro.IntroActivity;
import com.dormeno.metro.ui.widget.RouteAppWidgetStore;

import java.util.Locale;

import app.metro.util.MetroLineUtils;
import app.store.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RouteWidgetRenderer {

    public static void updateRouteWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");

        // The deep link below uses these stored codes directly, not the codes of the stations
        // found in the database.
        final String startStationCode = RouteAppWidgetStore.getRouteStart(context, widgetId);
        final String endStationCode = RouteAppWidgetStore.getRouteEnd(context, widgetId);

        final StationEntity startStation = ViewUtils.getDatabase(context).findStation(startStationCode);
        final StationEntity endStation = ViewUtils.getDatabase(context).findStation(endStationCode);

        // Construct the RemoteViews object
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.route_app_widget);

        // The icon tint does not depend on either station. It always uses the green color
        // resource.
        views.setInt(R.id.time_icon, "setColorFilter", ContextCompat.getColor(context, R.color.colorGreen500));

        // The start block and the end block repeat the same null-safe fallbacks. Keep the two in
        // step, or the halves of the widget will behave differently.
        views.setTextColor(R.id.start_station_line, ContextCompat.getColor(context, MetroLineUtils.getLineColor(startStation != null && startStation.getLineCode() != null ? startStation.getLineCode() : "")));
        views.setTextViewText(R.id.start_station_line, MetroLineUtils.getMediumLineName(context, startStation != null && startStation.getLineCode() != null ? startStation.getLineCode() : ""));
        views.setTextViewText(R.id.start_station_name, startStation != null && startStation.getName() != null ? startStation.getName() : "");
        // Unless the default language's display name equals Korean's, the foreign name, which may
        // be empty, replaces the start name set just above. The same rule is applied to the end
        // name below.
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            views.setTextViewText(R.id.start_station_name, startStation != null && startStation.getForeignName() != null ?  startStation.getForeignName() : "");
        }
        views.setTextColor(R.id.end_station_line, ContextCompat.getColor(context, MetroLineUtils.getLineColor(endStation != null && endStation.getLineCode() != null ? endStation.getLineCode() : "")));
        views.setTextViewText(R.id.end_station_line, MetroLineUtils.getMediumLineName(context, endStation != null && endStation.getLineCode() != null ? endStation.getLineCode() : ""));
        views.setTextViewText(R.id.end_station_name, endStation != null && endStation.getName() != null ? endStation.getName() : "");
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            views.setTextViewText(R.id.end_station_name, endStation != null && endStation.getForeignName() != null ?  endStation.getForeignName() : "");
        }

        final Intent intent = new Intent(context, IntroActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("shining_metro://route?start_station_code=" + startStationCode + "&end_station_code=" + endStationCode));
        // FLAG_IMMUTABLE is added only from API 23, the level where that flag exists.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.item_layout, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widgetId, views);
    }
}
