/*
 * Builds the timetable widget's RemoteViews for one widget id. It reads the saved station code and
 * looks the station up in the database. It tints the icon and the line label with the station's
 * line color and shows either the local or the foreign name. A tap opens IntroActivity with a
 * timetable deep link. A missing station or field falls back to an empty value, so the widget
 * still renders.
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
import com.dormeno.metro.ui.widget.TimeAppWidgetStore;

import java.util.Locale;

import app.metro.util.MetroLineUtils;
import app.store.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimeWidgetRenderer {

    public static void updateTimeWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");

        final String stationCode = TimeAppWidgetStore.getTimeText(context, widgetId);
        // The station is checked for null at every use below, so an unknown or unsaved code still
        // produces a widget.
        final StationEntity station = ViewUtils.getDatabase(context).findStation(stationCode);

        // Construct the RemoteViews object
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.time_app_widget);

        final String lineCode = station != null && station.getLineCode() != null ? station.getLineCode() : "";
        // One resolved color resource serves both the icon tint and the line label. getColor turns
        // the resource id into an actual color.
        final int lineColor = MetroLineUtils.getLineColor(lineCode);
        views.setInt(R.id.time_icon, "setColorFilter", ContextCompat.getColor(context, lineColor));

        views.setTextColor(R.id.station_line, ContextCompat.getColor(context, lineColor));

        views.setTextViewText(R.id.station_line, MetroLineUtils.getMediumLineName(context, station != null && station.getLineCode() != null ? station.getLineCode() : ""));

        views.setTextViewText(R.id.station_name, station != null && station.getName() != null ? station.getName() : "");
        // This compares language display names in the current locale. Unless the default language
        // is Korean, the foreign name, which may be empty, overwrites the name set just above.
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            views.setTextViewText(R.id.station_name, station != null && station.getForeignName() != null ?  station.getForeignName() : "");
        }

        final Intent intent = new Intent(context, IntroActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("shining_metro://timetable?station_code=" + (station != null && station.getCode() != null ? station.getCode() : "")));
        // FLAG_IMMUTABLE is added only from API 23, the level where that flag exists. Older
        // versions use FLAG_UPDATE_CURRENT alone.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.item_layout, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widgetId, views);
    }
}
