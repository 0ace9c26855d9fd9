/*
 * Runs the main screen under MyApp's own dependency graph, against a local HTTP server whose
 * address reaches the app through the metro.api.url system property. start() marks the permission
 * check as done in the preference store and builds MainActivity. tapHapjeong() also waits for the
 * map and taps the point that selects 합정. waitFor, dialog and rows poll the main looper with short
 * sleeps, because station data, dialogs and network results arrive later. Tests reach the app's
 * singletons (SessionData, preference store, DAO) through SingletonComponentImpl and set them
 * before the activity starts when a startup step depends on them.
 */
package com.dormeno.metro.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.inject.SingletonComponentImpl;

import com.dormeno.metro.MyApp;
import com.dormeno.metro.standin.ApiStandInServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen under the app's own DI, with the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class MainScreenTest {

    /**
     * The value start returns becomes the port in the base URL, which ends in a slash. The app is
     * expected to read this URL from metro.api.url.
     */
    @Before
    public void startServer() {
        System.setProperty("metro.api.url", "http://127.0.0.1:" + ApiStandInServer.start(0) + "/");
    }

    @After
    public void stopServer() {
        // Stops the server and clears the property, so the next test starts its own server and
        // sets its own URL.
        ApiStandInServer.stop();
        System.clearProperty("metro.api.url");
    }

    /**
     * Sets permission_check to true before the activity is built, so the first-run permission
     * dialog is not expected to appear. apply() updates the in-memory preferences at once, so the
     * activity sees the value. Calling this twice in one test stands for a later start of the app
     * on the same preferences, session and database.
     */
    MainActivity start() {
        MyApp app = ApplicationProvider.getApplicationContext();
        ((SingletonComponentImpl) app.generatedComponent()).preferenceStoreProvider.get()
                .sharedPreferences.edit().putBoolean("permission_check", true).apply();
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /**
     * Runs up to 500 rounds. Each round advances the paused main looper by 20 ms so delayed posts
     * fire, then sleeps 10 ms so background threads can progress. After that the test fails with
     * the given label.
     */
    void waitFor(String what, BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out: " + what);
    }

    @Test
    public void mapTapHeaderMenuSearchAndDrawer() throws Exception {
        MainActivity a = tapHapjeong();
        // An off-screen 320 by 470 bitmap canvas, used to run draw passes inside the wait loops
        // below.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        com.dormeno.metro.databinding.StationNameLayoutBinding n = a.getBinding().mainContent.mainHeaderLayout.stationNameLayout;
        assertEquals("합정", n.curStationName.getText().toString());
        // each side's English caption goes with its name
        assertEquals("Dangsan", n.upStationSummary.getText().toString());
        // prev/next: the up side (당산 here) moves the map there
        n.upStationLayout.performClick();
        waitFor("moved", () -> "당산".contentEquals(n.curStationName.getText()));
        // station menu: info opens StationInfoActivity with the station
        waitFor("menu", () -> a.getBinding().mainContent.stationMenuLayout.root.getVisibility() == View.VISIBLE);
        // The info button starts StationInfoActivity right away, so its intent can be read without
        // waiting.
        a.getBinding().mainContent.stationMenuLayout.infoBtn.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dormeno.metro.ui.info.StationInfoActivity", next.getComponent().getClassName());
        // Marks the current station as the start. The route screen is expected only after the
        // arrival button below.
        a.getBinding().mainContent.stationMenuLayout.startBtn.performClick();
        assertNotNull(a.getViewModel().startStation);
        // search
        android.widget.AutoCompleteTextView search = a.getBinding().mainContent.searchInput;
        // The query is typed, and the IME search action runs only once the adapter has
        // suggestions. The header then landing on 합정 shows which station the search chose.
        search.setText("ㅎㅈ");
        waitFor("filtered", () -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("searched", () -> "합정".contentEquals(n.curStationName.getText()));
        // With a start already set and 합정 selected, the arrival button opens RouteActivity.
        a.getBinding().mainContent.stationMenuLayout.arrivalBtn.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dormeno.metro.ui.route.RouteActivity", next.getComponent().getClassName());
        a.getBinding().mainContent.searchClearBtn.performClick();
        assertEquals("", search.getText().toString());
        // drawer: settings opens SettingActivity; close shuts the drawer
        View header = a.getBinding().navView.getHeaderView(0);
        header.findViewById(com.dormeno.metro.R.id.setting_btn).performClick();
        assertEquals("com.dormeno.metro.ui.set.SettingActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opens the drawer with animate set to false, but the state is still polled before the
        // close button is tried.
        a.getBinding().drawerLayout.openDrawer(android.view.Gravity.LEFT, false);
        waitFor("open", () -> a.getBinding().drawerLayout.isDrawerOpen(android.view.Gravity.LEFT));
        header.findViewById(com.dormeno.metro.R.id.close_draw_btn).performClick();
        // Each round draws the decor view before checking the drawer state.
        waitFor("closed", () -> { a.getWindow().getDecorView().draw(canvas); return !a.getBinding().drawerLayout.isDrawerOpen(android.view.Gravity.LEFT); });
        // back with a selection clears it
        a.getOnBackPressedDispatcher().onBackPressed();
        // After Back, both the selected station and the start set earlier must be null.
        waitFor("cleared", () -> a.getViewModel().selectedStation.getValue() == null && a.getViewModel().startStation == null);
    }

    @Test
    public void j9FirstRunDrawerButtonsAndBack() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        // Built without start(), so permission_check is not set and the first-run
        // PermissionCheckDialog appears. It is dismissed before the drawer is used.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        dialog(a, "PermissionCheckDialog").dismiss();
        View header = a.getBinding().navView.getHeaderView(0);
        // Each drawer button starts its screen at once. getNextStartedActivity consumes each
        // intent, so the next assertion sees the following one.
        header.findViewById(com.dormeno.metro.R.id.last_subway_noti_btn).performClick();
        assertEquals("com.dormeno.metro.ui.last.RentaTecNotiActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(com.dormeno.metro.R.id.lost_center_btn).performClick();
        assertEquals("com.dormeno.metro.ui.lost.LostCenterActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(com.dormeno.metro.R.id.notice_board_btn).performClick();
        assertEquals("com.dormeno.metro.ui.board.BoardActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // back: an open drawer closes first, then, with nothing selected, the exit dialog's button finishes
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        a.getBinding().drawerLayout.openDrawer(android.view.Gravity.LEFT, false);
        waitFor("open", () -> a.getBinding().drawerLayout.isDrawerOpen(android.view.Gravity.LEFT));
        a.getOnBackPressedDispatcher().onBackPressed();
        waitFor("closed", () -> { a.getWindow().getDecorView().draw(canvas); return !a.getBinding().drawerLayout.isDrawerOpen(android.view.Gravity.LEFT); });
        a.getOnBackPressedDispatcher().onBackPressed();
        // btn_right is looked up in the dialog's own window, not among the activity's views.
        dialog(a, "ExitAdDialog").getDialog().findViewById(com.dormeno.metro.R.id.btn_right).performClick();
        assertEquals(true, a.isFinishing());
    }

    /**
     * Draws the map each round until it reports ready, then turns the source point (960, 820) into
     * view coordinates. It sends a down and an up 50 ms apart at that spot. The visible header
     * marks the selection, which the callers read as 합정.
     */
    MainActivity tapHapjeong() throws Exception {
        MainActivity a = start();
        com.dormeno.metro.view.MetroMapView map = a.getBinding().mainContent.mapView;
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        waitFor("map ready", () -> { map.draw(canvas); return map.isReady(); });
        PointF p = map.sourceToViewCoord(960f, 820f);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        waitFor("header", () -> a.getBinding().mainContent.mainHeaderLayout.root.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Polls by tag because dialogs are added through fragment transactions that commit later. The
     * cast fails if the tag belongs to a fragment that is not a DialogFragment.
     */
    androidx.fragment.app.DialogFragment dialog(MainActivity a, String tag) throws Exception {
        waitFor(tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void j3NextTrainsStopListAndClose() throws Exception {
        MainActivity a = tapHapjeong();
        com.dormeno.metro.databinding.HeaderBinding h = a.getBinding().mainContent.mainHeaderLayout;
        // Either direction may have no train, so the wait accepts an hh:mm time in either the
        // first down slot or the first up slot.
        waitFor("next train", () -> h.timetableLayout.downTime1.getText().toString().matches("\\d\\d:\\d\\d.*")
                || h.timetableLayout.upTime1.getText().toString().matches("\\d\\d:\\d\\d.*"));
        // Taps the slot that has text, and the down side is chosen when both do. The stop list
        // opens as StopStationDialog.
        if (h.timetableLayout.downTime1.getText().length() > 0) h.timetableLayout.downTime1Button.performClick();
        else h.timetableLayout.upTime1Button.performClick();
        assertNotNull(dialog(a, "StopStationDialog"));
        // the 30 s refresh counts down in the header
        waitFor("countdown", () -> h.progressIndicator.getProgress() > 0 && h.progressIndicator.getProgress() < 30);
        h.closeHeaderBtn.performClick();
        assertEquals(View.GONE, h.root.getVisibility());
    }

    @Test
    public void j4RealtimeArrivalsInHeader() throws Exception {
        MainActivity a = tapHapjeong();
        com.dormeno.metro.databinding.HeaderBinding h = a.getBinding().mainContent.mainHeaderLayout;
        // Makes sure a click turns the toggle on, so the check handler runs. If the toggle is
        // already checked, it is clicked off and then on again.
        if (!h.realtimeBtn.isChecked()) h.realtimeBtn.performClick();
        else { h.realtimeBtn.performClick(); h.realtimeBtn.performClick(); }
        assertEquals(true, a.getViewModel().fromSearch);
        // Filling the format with an empty string and trimming it leaves only the fixed text, and
        // the down summary must start with that text.
        String to = a.getString(com.dormeno.metro.R.string.subway_to_format, "").trim();
        // realtime slots carry the arrival status (not a timetable hh:mm) and "to <destination>"
        waitFor("arrivals", () -> {
            String d = h.timetableLayout.downTime1.getText().toString(), u = h.timetableLayout.upTime1.getText().toString();
            return !d.isEmpty() && !u.isEmpty() && !d.matches("\\d\\d:\\d\\d.*") && !u.matches("\\d\\d:\\d\\d.*")
                    && h.timetableLayout.downTime1Summary.getText().toString().startsWith(to);
        });
    }

    /**
     * Waits for the dialog's list to hold exactly count items, then measures and lays it out at
     * 800 by 1600 so getChildAt returns row views. A RecyclerView has no child views until a
     * layout pass.
     */
    androidx.recyclerview.widget.RecyclerView rows(androidx.fragment.app.DialogFragment d, int count) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = d.getDialog().findViewById(com.dormeno.metro.R.id.list_view);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 1600);
        return rv;
    }

    @Test
    public void j7BookmarksRecentAndFacilitiesDialogs() throws Exception {
        MainActivity a = start();
        MyApp app = ApplicationProvider.getApplicationContext();
        // Bookmarks are stored and queried per region, so both entries use the region the activity
        // has now.
        String region = a.getPref().getRegion();
        app.db.dao.RentaTecDao dao = ((SingletonComponentImpl) app.generatedComponent()).getUserDao();
        // The first entry is a route from 237 to 4117 with a true flag and date 2000; the second
        // is a start-only 238 entry with date 1000. The test relies on the list putting the newer
        // date first, so index 0 is the route and index 1 the 합정 row.
        for (com.dormeno.metro.data.db.entity.BookmarkEntity e : new com.dormeno.metro.data.db.entity.BookmarkEntity[] {
                new com.dormeno.metro.data.db.entity.BookmarkEntity(0, "237", "", "4117", true, new java.util.Date(2000), region),
                new com.dormeno.metro.data.db.entity.BookmarkEntity(0, "238", "", "", null, new java.util.Date(1000), region)}) {
            e.generateId();
            dao.insertBookmark(e);
        }
        org.robolectric.fakes.RoboMenuItem item = new org.robolectric.fakes.RoboMenuItem(com.dormeno.metro.R.id.action_bookmark_search);
        a.onOptionsItemSelected(item);
        androidx.fragment.app.DialogFragment d = dialog(a, "BookmarkListDialog");
        // a start-only row only moves the map to that station
        rows(d, 2).getChildAt(1).findViewById(com.dormeno.metro.R.id.content_layout).performClick();
        waitFor("moved to 합정", () -> a.getViewModel().mapPoint.getValue() != null);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // a route row opens the route screen with its stations
        a.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
        d = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BookmarkListDialog");
        rows(d, 2).getChildAt(0).findViewById(com.dormeno.metro.R.id.content_layout).performClick();
        Intent route = shadowOf(a).getNextStartedActivity();
        // The start_station extra carries the route bookmark's start code.
        assertEquals("237", ((com.dormeno.metro.data.db.entity.StationEntity) route.getParcelableExtra("start_station")).getCode());
        // remove drops the route from the bookmarks (it stays a recent route); delete-all empties the list
        a.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment b = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BookmarkListDialog");
        // Removing the route bookmark leaves one row. Delete-all then waits for the confirmation
        // dialog's positive button.
        rows(b, 2).getChildAt(0).findViewById(com.dormeno.metro.R.id.remove_btn).performClick();
        rows(b, 1);
        b.getDialog().findViewById(com.dormeno.metro.R.id.delete_all_btn).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        rows(b, 0);
        // Checks the database as well as the adapter, to show delete-all cleared the region's
        // stored bookmarks.
        assertEquals(0, dao.getBookmarks(region).size());
        b.dismiss();
        // the recent list still holds the route: a tap opens it, remove deletes the recent-only row
        org.robolectric.fakes.RoboMenuItem recent = new org.robolectric.fakes.RoboMenuItem(com.dormeno.metro.R.id.action_lately_search);
        a.onOptionsItemSelected(recent);
        // One recent row remains, the route opened from the bookmark list earlier in this test.
        rows(dialog(a, "RecentListDialog"), 1).getChildAt(0).findViewById(com.dormeno.metro.R.id.content_layout).performClick();
        assertEquals("com.dormeno.metro.ui.route.RouteActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onOptionsItemSelected(recent);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment r = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RecentListDialog");
        rows(r, 1).getChildAt(0).findViewById(com.dormeno.metro.R.id.remove_btn).performClick();
        rows(r, 0);
        r.dismiss();
        // toilet pins and the facility chips' pins come from the stations' data
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.dormeno.metro.R.id.action_show_toilet));
        com.dormeno.metro.view.MetroMapView map = a.getBinding().mainContent.mapView;
        waitFor("toilet pins", () -> map.wcPoints != null && !map.wcPoints.isEmpty());
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.dormeno.metro.R.id.action_show_facilities));
        // Tapping the storage chip in the facilities dialog selects that facility, and its pins
        // are then expected in facilitiesPoints.
        dialog(a, "SelectFacilitiesDialog").getDialog().findViewById(com.dormeno.metro.R.id.storage).performClick();
        waitFor("facility pins", () -> map.facilitiesPoints != null && !map.facilitiesPoints.isEmpty());
        // the update item shows only when the server's version is newer than the installed one
        androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        // With server version 1.0.0 the item stays hidden, and raising it to 1.0.1 makes it
        // visible. So the test relies on the installed version being at least 1.0.0 and below
        // 1.0.1.
        a.getSessionData().serviceStatus = new com.dormeno.metro.model.ServiceStatus("1.0.0", null, null, false, true, null);
        a.onPrepareOptionsMenu(menu);
        assertEquals(false, menu.findItem(com.dormeno.metro.R.id.action_update).isVisible());
        a.getSessionData().serviceStatus.setAppVersion("1.0.1");
        a.onPrepareOptionsMenu(menu);
        assertEquals(true, menu.findItem(com.dormeno.metro.R.id.action_update).isVisible());
    }

    @Test
    public void j8LocateDeniedWithRationaleShowsConfirm() throws Exception {
        MainActivity a = start();
        // Both location permissions are denied and the rationale flag is set for both. This is the
        // case in which the location button is expected to show DenyPermissionDialog.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).denyPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION, true);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION, true);
        a.getBinding().mainContent.locationBtn.performClick();
        androidx.fragment.app.DialogFragment d = dialog(a, "DenyPermissionDialog");
        // the confirm button opens the app's details in the system settings
        Intent details = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + a.getPackageName()))
                .addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity for the app-details intent, so resolving that intent succeeds
        // under Robolectric. The double-brace block fills the ResolveInfo's activityInfo.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(details, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo(); activityInfo.packageName = "com.android.settings"; activityInfo.name = "Details"; }});
        d.getDialog().findViewById(com.dormeno.metro.R.id.btn_confirm).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void j8LocateGrantedSelectsNearestStation() throws Exception {
        MainActivity a = start();
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = a.getApplication().getSystemService(android.location.LocationManager.class);
        // Enables GPS and gives it a last known location stamped with the current elapsed-realtime
        // time, so the stored location counts as current when the button is pressed.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // the host's fix: beside 여의도
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(37.5217);
        here.setLongitude(126.9241);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        a.getBinding().mainContent.locationBtn.performClick();
        com.dormeno.metro.databinding.StationNameLayoutBinding n = a.getBinding().mainContent.mainHeaderLayout.stationNameLayout;
        waitFor("nearest station", () -> "여의도".contentEquals(n.curStationName.getText()));
    }

    @Test
    public void j9LinkMenusNoticesAndRegionChooser() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        // The session fields are set before start(), because MainActivity reads them during setup.
        // In the app, the splash fills them as IntroActivityTest shows.
        session.SessionData session = ((SingletonComponentImpl) app.generatedComponent()).sharedStateProvider.get();
        com.dormeno.metro.model.LinkMenu menu = new com.dormeno.metro.model.LinkMenu();
        menu.setTitle("menu");
        menu.setLink("https://example.org/menu");
        menu.setActive(true);
        session.linkMenus = java.util.Collections.singletonList(menu);
        com.dormeno.metro.model.LinkNotice notice = new com.dormeno.metro.model.LinkNotice();
        notice.setTitle("notice");
        notice.setLink("https://example.org/notice");
        // The fire time is one hour (3,600,000 ms) after now.
        notice.setFireTime(new java.util.Date(System.currentTimeMillis() + 3_600_000));
        session.linkNotice = notice;
        session.linkNoticeId = "n1";
        com.dormeno.metro.model.ENotice emergency = new com.dormeno.metro.model.ENotice();
        emergency.setTitle("emergency");
        emergency.setUpdateTime(new java.util.Date(5));
        session.emergencyNotice = emergency;
        MainActivity a = start();
        // An emergency notice in the session shows EmergencyNoticeDialog at start. It is dismissed
        // so the drawer can be used.
        dialog(a, "EmergencyNoticeDialog").dismiss();
        View header = a.getBinding().navView.getHeaderView(0);
        android.view.ViewGroup links = header.findViewById(com.dormeno.metro.R.id.link_menu_layout);
        // The first child of link_menu_layout is the row for the single active menu, and tapping
        // it starts a VIEW intent for that menu's link.
        links.getChildAt(0).findViewById(com.dormeno.metro.R.id.content_layout).performClick();
        assertEquals("https://example.org/menu", shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, a.getBinding().mainContent.linkNoticeLayout.getVisibility());
        a.getBinding().mainContent.linkNoticeTxt.performClick();
        assertEquals("https://example.org/notice", shadowOf(a).getNextStartedActivity().getDataString());
        a.getBinding().mainContent.linkNoticeCloseBtn.performClick();
        // the closed notice and the already shown emergency notice stay hidden on the next start
        MainActivity again = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.getBinding().mainContent.linkNoticeLayout.getVisibility());
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("EmergencyNoticeDialog"));
        // the region chooser switches the region and its station data
        android.widget.AutoCompleteTextView chooser = header.findViewById(com.dormeno.metro.R.id.choose_region);
        waitFor("chooser", () -> chooser.getAdapter() != null);
        // Passing false sets the text without filtering. Choosing the busan_region label is
        // expected to store Bs as the region and push the same code into searchQueryLive.
        chooser.setText(a.getString(com.dormeno.metro.R.string.busan_region), false);
        assertEquals("Bs", a.getPref().getRegion());
        assertEquals("Bs", a.getViewModel().searchQueryLive.getValue());
    }

    @Test
    public void j9WeatherLineAndAdFallback() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        ((SingletonComponentImpl) app.generatedComponent()).sharedStateProvider.get().serviceStatus =
                new com.dormeno.metro.model.ServiceStatus("1.0.0", null, null, false, true, null);
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // local noon, inside the weather line's 5..22 o'clock window
        int offset = 12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset < -12 ? offset + 24 : offset)));
        try {
            org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
            // The country is set on the controller's activity before setup runs, so it is already
            // in place during create.
            shadowOf(c.get().getSystemService(android.telephony.TelephonyManager.class)).setNetworkCountryIso("kr");
            ((SingletonComponentImpl) app.generatedComponent()).preferenceStoreProvider.get()
                    .sharedPreferences.edit().putBoolean("permission_check", true).apply();
            // permission_check is set here by hand, since this test builds the activity through a
            // controller instead of calling start().
            MainActivity a = c.setup().get();
            waitFor("weather line", () -> a.getBinding().mainContent.weatherLayout.getVisibility() == View.VISIBLE
                    && a.getBinding().mainContent.weatherText.getText().length() > 0);
            // the AdMob banner is tried first; its failure falls back once to AdFit
            waitFor("fallback", () -> a.getBinding().adfitView.getVisibility() == View.VISIBLE);
        } finally {
            // The default time zone is restored even if a wait fails, so later tests run in the
            // original zone.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void headerKeepsTheSelectedLineOnTheNextStation() throws Exception {
        MainActivity a = start();
        android.widget.AutoCompleteTextView search = a.getBinding().mainContent.searchInput;
        search.setText("노량진");
        waitFor("filtered", () -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        // picking the suggestion moves the map there and selects it
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        com.dormeno.metro.databinding.StationNameLayoutBinding n = a.getBinding().mainContent.mainHeaderLayout.stationNameLayout;
        waitFor("searched", () -> "노량진".contentEquals(n.curStationName.getText()));
        // 당산 stands on lines 2 (237) and 9 (4113): coming from line 9 keeps line 9
        n.upStationLayout.performClick();
        waitFor("당산", () -> "당산".contentEquals(n.curStationName.getText()));
        assertEquals("4113", a.getViewModel().selectedStation.getValue().getCode());
    }

    /**
     * Registers an outside viewer for a VIEW intent on the given URI, so the package manager
     * resolves that URI to an activity.
     */
    void canOpen(MainActivity a, String uri) {
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)), new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo(); activityInfo.packageName = "other.app"; activityInfo.name = "Viewer"; }});
    }

    /**
     * Consumes the next started intent, checks that it targets the given class in the app's ui
     * package, and returns the code of its station extra.
     */
    String opened(MainActivity a, String screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dormeno.metro.ui." + screen, next.getComponent().getClassName());
        return ((com.dormeno.metro.data.db.entity.StationEntity) next.getParcelableExtra("station")).getCode();
    }

    @Test
    public void j5StationMenuOpensScreensAppsAndRoute() throws Exception {
        MainActivity a = tapHapjeong();
        com.dormeno.metro.databinding.StationMenuBinding m = a.getBinding().mainContent.stationMenuLayout;
        m.timetableBtn.performClick();
        // 238 is the code of the station that the map tap selected.
        assertEquals("238", opened(a, "time.TimetableActivity"));
        m.realtimeBtn.performClick();
        assertEquals("238", opened(a, "realtime.RealtimeListActivity"));
        m.bikeBtn.performClick();
        assertEquals("238", opened(a, "bike.BikeMapActivity"));
        com.dormeno.metro.data.db.entity.StationEntity here = a.getViewModel().selectedStation.getValue();
        // Builds the geo URI from the selected station's latitude and longitude, which is what the
        // map button is expected to send.
        String geo = "geo:" + here.getLatitude() + "," + here.getLongitude();
        canOpen(a, geo);
        m.mapBtn.performClick();
        assertEquals(geo, shadowOf(a).getNextStartedActivity().getDataString());
        // without the bus app its store page opens
        canOpen(a, "market://details?id=com.example.mybus");
        m.busBtn.performClick();
        assertEquals("market://details?id=com.example.mybus", shadowOf(a).getNextStartedActivity().getDataString());
        // start 합정, transit 당산, arrival 노량진 open the route in those roles
        m.startBtn.performClick();
        com.dormeno.metro.databinding.StationNameLayoutBinding n = a.getBinding().mainContent.mainHeaderLayout.stationNameLayout;
        n.upStationLayout.performClick();
        waitFor("당산", () -> "당산".contentEquals(n.curStationName.getText()));
        // A transit pick alone starts nothing. The route opens only once an arrival is chosen.
        m.transitBtn.performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        android.widget.AutoCompleteTextView search = a.getBinding().mainContent.searchInput;
        search.setText("노량진");
        waitFor("filtered", () -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("노량진", () -> "노량진".contentEquals(n.curStationName.getText()));
        m.arrivalBtn.performClick();
        Intent route = shadowOf(a).getNextStartedActivity();
        assertEquals("238", ((com.dormeno.metro.data.db.entity.StationEntity) route.getParcelableExtra("start_station")).getCode());
        // The transit station keeps code 237, the 당산 entry the header reached from 합정.
        assertEquals("237", ((com.dormeno.metro.data.db.entity.StationEntity) route.getParcelableExtra("transit_station")).getCode());
        assertEquals("4117", ((com.dormeno.metro.data.db.entity.StationEntity) route.getParcelableExtra("arrival_station")).getCode());
    }

    @Test
    public void j2ZoomDoubleTapAndRestoredStation() throws Exception {
        MainActivity a = tapHapjeong();
        com.dormeno.metro.view.MetroMapView map = a.getBinding().mainContent.mapView;
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        // Each zoom wait redraws the map and requires a change of more than 10 %, so smaller
        // animation steps do not end the wait.
        float before = map.getScale();
        a.getBinding().mainContent.zoomInBtn.performClick();
        waitFor("zoomed in", () -> { map.draw(canvas); return map.getScale() > before * 1.1f; });
        float zoomed = map.getScale();
        a.getBinding().mainContent.zoomOutBtn.performClick();
        waitFor("zoomed out", () -> { map.draw(canvas); return map.getScale() < zoomed / 1.1f; });
        float out = map.getScale();
        PointF p = map.sourceToViewCoord(960f, 820f);
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart, each held 30 ms, at the 합정 point form a double tap. It must move
        // the scale by more than 10 % from its zoomed-out value.
        for (int i = 0; i < 2; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 30, MotionEvent.ACTION_UP, p.x, p.y, 0));
        }
        waitFor("double tap zoom", () -> { map.draw(canvas); return Math.abs(map.getScale() - out) > out * 0.1f; });
        // the next start comes back to the last selected station
        MainActivity again = start();
        com.dormeno.metro.view.MetroMapView map2 = again.getBinding().mainContent.mapView;
        waitFor("restored", () -> { map2.draw(canvas); return "합정".contentEquals(again.getBinding().mainContent.mainHeaderLayout.stationNameLayout.curStationName.getText()); });
    }
}
