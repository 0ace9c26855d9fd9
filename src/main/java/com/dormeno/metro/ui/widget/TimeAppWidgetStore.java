/*
 * Reads the station text saved for one timetable widget under appwidget_time_ plus the widget id,
 * and returns an empty string when it is absent.
 */
package com.dormeno.metro.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

public final class TimeAppWidgetStore {

    public static final String getTimeText(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.dormeno.metro.ui.widget.TimeAppWidget", 0);
        String titleValue = prefs.getString("appwidget_time_" + appWidgetId, null);
        return (titleValue != null) ? titleValue : "";
    }
}
