package com.dormeno.metro.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dormeno.metro.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * What each widget draws on the host's update from the station codes its configure screen saved,
 * and the deep link a tap on it opens (through IntroActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class WidgetDeepLinkTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);
    private final Locale locale = Locale.getDefault();

    // The widgets show the Korean names under a Korean locale.
    @Before
    public void korean() {
        Locale.setDefault(Locale.KOREA);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void realtimeWidgetOpensTheStationsRealtimeScreen() {
        int id = widgets.createWidget(RealtimeAppWidget.class, R.layout.realtime_app_widget);
        save("RealtimeAppWidget", "appwidget_realtime_" + id, "238");
        View view = update(new RealtimeAppWidget(), id);
        assertEquals("합정", ((TextView) view.findViewById(R.id.station_name)).getText().toString());
        assertEquals("shining_metro://realtime?station_code=238", tap(view));
    }

    @Test
    public void timetableWidgetOpensTheStationsTimetable() {
        int id = widgets.createWidget(TimeAppWidget.class, R.layout.time_app_widget);
        save("TimeAppWidget", "appwidget_time_" + id, "4117");
        View view = update(new TimeAppWidget(), id);
        assertEquals("노량진", ((TextView) view.findViewById(R.id.station_name)).getText().toString());
        assertEquals("shining_metro://timetable?station_code=4117", tap(view));
    }

    @Test
    public void routeWidgetOpensTheRouteBetweenItsStations() {
        int id = widgets.createWidget(RouteAppWidget.class, R.layout.route_app_widget);
        save("RouteAppWidget", "appwidget_start_" + id, "238");
        save("RouteAppWidget", "appwidget_end_" + id, "4117");
        View view = update(new RouteAppWidget(), id);
        assertEquals("합정", ((TextView) view.findViewById(R.id.start_station_name)).getText().toString());
        assertEquals("노량진", ((TextView) view.findViewById(R.id.end_station_name)).getText().toString());
        assertEquals("shining_metro://route?start_station_code=238&end_station_code=4117", tap(view));
    }

    private void save(String provider, String key, String code) {
        app.getSharedPreferences("com.dormeno.metro.ui.widget." + provider, 0).edit().putString(key, code).commit();
    }

    private View update(AppWidgetProvider provider, int id) {
        provider.onUpdate(app, manager, new int[] {id});
        return widgets.getViewFor(id);
    }

    private String tap(View view) {
        view.findViewById(R.id.item_layout).performClick();
        return shadowOf(app).getNextStartedActivity().getDataString();
    }
}
