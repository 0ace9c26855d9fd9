/*
 * Acts as the home-screen provider for the route widget. On each update broadcast, every widget id
 * is redrawn by RouteWidgetRenderer. On deletion, both per-widget SharedPreferences entries for
 * each removed id are dropped: the start key and the end key. Enabling and disabling only check
 * the context for null.
 */
package com.dormeno.metro.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import widget.RouteWidgetRenderer;

/**
 * Implementation of App Widget functionality.
 */
public final class RouteAppWidget extends AppWidgetProvider {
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
            RouteWidgetRenderer.updateRouteWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            // Both keys live in one private file named after this class; for id 7 the entries
            // "appwidget_start_7" and "appwidget_end_7" are removed.
            String prefName = "com.dormeno.metro.ui.widget.RouteAppWidget";
            String keyPrefix = "appwidget_start_";
            SharedPreferences.Editor editorE = context.getSharedPreferences(prefName, 0).edit();
            editorE.remove(keyPrefix + appWidgetId);
            editorE.apply();
            String keyPrefix2 = "appwidget_end_";
            // A separate editor and apply are used for the end key, so each removal is committed
            // on its own.
            SharedPreferences.Editor editorE2 = context.getSharedPreferences(prefName, 0).edit();
            editorE2.remove(keyPrefix2 + appWidgetId);
            editorE2.apply();
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
