/*
 * Runs the configure screens of the realtime, timetable and route widgets under Robolectric with
 * Korean resources and the default locale set to Korea. Each test creates a widget id through
 * ShadowAppWidgetManager and opens the screen with that id. It then picks stations from the
 * autocomplete suggestions and presses add. Finally it checks the result handed back to the host,
 * the value saved in the widget's store and the text of the RemoteViews drawn for that id. pick
 * and waitFor poll the main looper, because the adapters and suggestions arrive from background
 * loads.
 */
package com.dormeno.metro.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Each widget's configure screen, opened by the host with the new widget's id, saves
 * the station(s) picked from its region's suggestions, draws the widget and hands the id back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class WidgetConfigureTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);
    /**
     * Captured when the test instance is built, so that restoreLocale can put back the JVM-wide
     * default, which would otherwise leak into later tests.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void korean() {
        // The qualifier only sets the resources; Locale.getDefault is a separate, process-wide
        // setting, so it is switched here as well.
        Locale.setDefault(Locale.KOREA);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void realtimeWidgetSavesItsStationAndForgetsItWhenRemoved() throws Exception {
        // createWidget returns the new widget's id, which every later call keys on.
        int id = widgets.createWidget(RealtimeAppWidget.class, R.layout.realtime_app_widget);
        RealtimeAppWidgetConfigureActivity activity = open(RealtimeAppWidgetConfigureActivity.class, RealtimeAppWidget.class, id);
        pick(activity.getBinding().stationEdit, "합정", "238");
        activity.getBinding().addWidget.performClick();

        assertAdded(activity, id);
        assertEquals("238", RealtimeAppWidgetStore.getRealtimeText(app, id));
        assertEquals("합정", text(activity, id, R.id.station_name));
        // onDeleted is called directly, as the host would call it on removal; afterwards the store
        // reports an empty string for the id.
        new RealtimeAppWidget().onDeleted(app, new int[] {id});
        assertEquals("", RealtimeAppWidgetStore.getRealtimeText(app, id));
    }

    @Test
    public void timetableWidgetSavesAStationOfTheChosenRegion() throws Exception {
        int id = widgets.createWidget(TimeAppWidget.class, R.layout.time_app_widget);
        TimeAppWidgetConfigureActivity activity = open(TimeAppWidgetConfigureActivity.class, TimeAppWidget.class, id);
        // Passing false to setText sets the region without filtering, so no dropdown opens; the
        // region has to be set first because the station suggestions come from it.
        activity.getBinding().chooseRegion.setText(app.getString(R.string.seoul_region), false);
        pick(activity.getBinding().stationEdit, "노량진", "4117");
        activity.getBinding().addWidget.performClick();

        assertAdded(activity, id);
        assertEquals("4117", TimeAppWidgetStore.getTimeText(app, id));
        assertEquals("노량진", text(activity, id, R.id.station_name));
    }

    @Test
    public void routeWidgetSavesBothStations() throws Exception {
        int id = widgets.createWidget(RouteAppWidget.class, R.layout.route_app_widget);
        RouteAppWidgetConfigureActivity activity = open(RouteAppWidgetConfigureActivity.class, RouteAppWidget.class, id);
        pick(activity.getBinding().startStationEdit, "합정", "238");
        activity.getBinding().addWidget.performClick();
        // With only the start station picked, add must not finish: the result is still
        // RESULT_CANCELED, so both ends are required.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        pick(activity.getBinding().endStationEdit, "노량진", "4117");
        activity.getBinding().addWidget.performClick();

        assertAdded(activity, id);
        assertEquals("238", RouteAppWidgetStore.getRouteStart(app, id));
        assertEquals("4117", RouteAppWidgetStore.getRouteEnd(app, id));
        assertEquals("합정", text(activity, id, R.id.start_station_name));
        assertEquals("노량진", text(activity, id, R.id.end_station_name));
    }

    // The host opens the configure screen with the new widget's id; the screen draws the widget
    // through its own AppWidgetManager, where the widget is bound too.
    private <T extends Activity> T open(Class<T> screen, Class<? extends AppWidgetProvider> provider, int id) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, screen)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(AppWidgetManager.getInstance(activity)).bindAppWidgetId(id, new ComponentName(app, provider));
        return activity;
    }

    private void assertAdded(Activity activity, int id) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The id handed back must be the one the screen was opened with; the fallback of 0 applies
        // when the extra is missing.
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }

    private String text(Activity activity, int id, int view) {
        // getViewFor returns the view built from the RemoteViews last applied to this id, so the
        // check reads what the widget actually shows.
        return ((TextView) shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id).findViewById(view)).getText().toString();
    }

    // The station's name is typed and its row in the field's suggestions is tapped.
    private static void pick(AutoCompleteTextView field, String name, String code) throws Exception {
        // The adapter is set only once the screen has loaded its stations, so typing before that
        // would find nothing.
        waitFor(() -> field.getAdapter() != null);
        field.setText(name);
        waitFor(() -> field.getAdapter().getCount() > 0);
        ListAdapter adapter = field.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (code.equals(((StationEntity) adapter.getItem(position)).getCode())) {
                // Calls the click listener directly, with the position as both position and row
                // id, instead of going through the dropdown popup.
                field.getOnItemClickListener().onItemClick(null, field, position, position);
                // Runs the work that the click posted before the caller presses add.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no suggestion " + code);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 50 ms intervals, about ten seconds, idling the looper each time
        // so posted results can land.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checks once more, so a timeout shows up as an assertion failure.
        assertTrue(condition.getAsBoolean());
    }
}
