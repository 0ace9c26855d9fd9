/*
 * Reads the route start and end stations saved for one widget from a shared private preference
 * file. Each value sits under its own key prefix followed by the widget id.
 */
package com.dormeno.metro.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

public final class RouteAppWidgetStore {
    public static final String getRouteStart(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.dormeno.metro.ui.widget.RouteAppWidget", 0);
        // A missing entry yields an empty string, never null; for example, widget 7 with no saved
        // start reads key appwidget_start_7 and returns an empty string.
        String titleValue = prefs.getString("appwidget_start_" + appWidgetId, null);
        return (titleValue != null) ? titleValue : "";
    }

    public static final String getRouteEnd(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("com.dormeno.metro.ui.widget.RouteAppWidget", 0);
        String titleValue = prefs.getString("appwidget_end_" + appWidgetId, null);
        return (titleValue != null) ? titleValue : "";
    }
}
