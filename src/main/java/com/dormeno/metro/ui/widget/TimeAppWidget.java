/*
 * Provides the timetable widget. On update it redraws each listed widget through
 * TimeWidgetRenderer. On deletion it removes each widget's saved station entry from the preference
 * file that TimeAppWidgetStore reads.
 */
package com.dormeno.metro.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

import widget.TimeWidgetRenderer;

public final class TimeAppWidget extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            TimeWidgetRenderer.updateTimeWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences.Editor editor = context.getSharedPreferences("com.dormeno.metro.ui.widget.TimeAppWidget", 0).edit();
            // The file name and key prefix must match those in TimeAppWidgetStore, or deleted
            // widgets would leave entries behind; apply writes them asynchronously.
            editor.remove("appwidget_time_" + appWidgetId);
            editor.apply();
        }
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }
}
