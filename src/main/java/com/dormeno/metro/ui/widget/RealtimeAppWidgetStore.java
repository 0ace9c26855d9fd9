/*
 * Reads the realtime text saved for one widget from a private preference file, under a key built
 * from the widget id, and returns an empty string when no entry exists.
 */
package com.dormeno.metro.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

public final class RealtimeAppWidgetStore {

    public static final String getRealtimeText(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.dormeno.metro.ui.widget.RealtimeAppWidget", 0);
        String titleValue = prefs.getString("appwidget_realtime_" + appWidgetId, null);
        return (titleValue != null) ? titleValue : "";
    }
}
