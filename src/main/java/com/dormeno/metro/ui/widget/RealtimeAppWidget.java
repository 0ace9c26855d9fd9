/*
 * Acts as the home-screen provider for the realtime widget. On each update broadcast, every widget
 * id is redrawn by RealtimeWidgetRenderer. On deletion, the per-widget SharedPreferences entry for
 * each removed id is dropped. Enabling and disabling only check the context for null.
 */
package com.dormeno.metro.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import widget.RealtimeWidgetRenderer;

/**
 * Implementation of App Widget functionality.
 */
public final class RealtimeAppWidget extends AppWidgetProvider {
    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is rendered on its own, and an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            RealtimeWidgetRenderer.updateRealtimeWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            // The key is the fixed prefix plus the id, so id 42 gives "appwidget_realtime_42" and
            // only that widget's entry is removed; mode 0 is MODE_PRIVATE.
            String prefName = "com.dormeno.metro.ui.widget.RealtimeAppWidget";
            SharedPreferences.Editor editor = context.getSharedPreferences(prefName, 0).edit();
            editor.remove("appwidget_realtime_" + appWidgetId);
            editor.apply();
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
