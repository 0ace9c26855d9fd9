/*
 * Drives RouteActivity on Robolectric, started from station extras or a route deep link, and
 * checks the list, detail, map and alarm screens it shows. Route searches run on a background
 * thread, so each step is followed by await, which pumps the main looper until a view or
 * view-model condition holds. The DAOs come from the application's Hilt component, so assertions
 * can read the bookmark and alarm rows that the screens write. Helpers find the fragment under the
 * navigation host, format a route card as text, and time the list from 08:00 on weekdays so that
 * departure times are fixed.
 */
package com.dormeno.metro.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.MetroDao;
import app.db.dao.RentaTecDao;
import app.migration.BookmarkDaoProvider;
import app.migration.SubwayDaoProvider;
import app.ui.ArriveAlarmDialog;
import app.ui.TimePickerFragment;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.AlarmDataEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.databinding.BottomSheetBinding;
import com.dormeno.metro.databinding.ArriveAlarmBinding;
import com.dormeno.metro.databinding.LayoutRouteInfoLineItemBinding;
import com.dormeno.metro.databinding.LayoutRouteListItemBinding;
import com.dormeno.metro.receiver.ArriveAlarmReceiver;
import com.dormeno.metro.service.ArriveSubwayAlarmService;
import com.dormeno.metro.view.MetroMapView;

import dagger.hilt.android.EntryPointAccessors;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The route screens' jobs, started as the main screen starts RouteActivity (station extras). */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Reached through a Hilt entry point of the application, for looking up stations and timetable
     * rows.
     */
    private MetroDao metroDao() {
        return EntryPointAccessors.fromApplication(context, BookmarkDaoProvider.class).getMetroDao();
    }

    /**
     * Reads the bookmark and alarm rows the screens store.
     */
    private RentaTecDao userDao() {
        return EntryPointAccessors.fromApplication(context, SubwayDaoProvider.class).getUserDao();
    }

    /** Runs the main looper until the condition holds (the searches run on a background thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 checks 10 ms apart, about five seconds. The condition is tested before each
        // pump, and a last pump plus assert make a condition that never holds fail the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The weekday tab; its re-timing (from the time then selected) is left to finish first. */
    private static void selectWeekday(RouteListFragment list) throws InterruptedException {
        list.binding.weekTabLayout.getTabAt(0).select();
        // A null loading value counts as finished, as does FALSE.
        await(() -> !Boolean.TRUE.equals(list.getViewModel().getLoading().getValue()));
    }

    private RouteActivity start(String startCode, String transitCode, String arrivalCode) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra("start_station", metroDao().findStation(startCode));
        // With no transit code, the extra is put as null rather than left out.
        intent.putExtra("transit_station", transitCode == null ? null : metroDao().findStation(transitCode));
        intent.putExtra("arrival_station", metroDao().findStation(arrivalCode));
        return Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
    }

    private static Fragment shown(RouteActivity activity) {
        // The nav host's first child fragment is the destination now shown, so a cast of it names
        // the screen a step should have reached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    private static String card(RouteListFragment fragment, int index) {
        LayoutRouteListItemBinding card = LayoutRouteListItemBinding.bind(fragment.binding.routeListLayout.getChildAt(index));
        // Joins the card's start, arrive and wait texts, e.g. "08:07 Depart / 08:19 Arrive /
        // 12min".
        return card.startTimeText.getText() + " / " + card.arriveTimeText.getText() + " / " + card.waitText.getText();
    }


    /** Weekday routes from 08:00, as the base-time picker sets them. */
    private RouteListFragment listAtEight(RouteActivity activity) throws InterruptedException {
        RouteListFragment list = (RouteListFragment) shown(activity);
        // The first search, timed from now, must finish before the tab and time are changed.
        await(() -> list.binding.routeListLayout.getChildCount() == 1);
        selectWeekday(list);
        // Sets the time without the picker dialog. For the routes these tests use, the first train
        // from 08:00 leaves at 08:07, which the wait checks.
        list.onTimeSelected(8, 0);
        await(() -> list.binding.routeListLayout.getChildCount() == 1 && card(list, 0).startsWith("08:07 Depart"));
        return list;
    }

    /** The map image is decoded and tiled as the view draws; once ready it places the markers. */
    private static void drawUntilReady(MetroMapView map) throws InterruptedException {
        // Width and height are raised to at least 1, since a view not yet laid out can report 0
        // and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, map.getWidth()), Math.max(1, map.getHeight()), Bitmap.Config.ARGB_8888);
        // Up to 100 draws 20 ms apart, until the start marker is placed. There is no assert here,
        // so callers check the markers themselves.
        for (int i = 0; i < 100 && map.startStationPoint == null; i++) {
            map.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Routes found and timed, day tab, base-time picker, -5/+5 minutes, bookmark, refresh. */
    @Test
    public void routeListIsFoundTimedRetimedAndBookmarked() throws InterruptedException {
        RouteActivity activity = start("238", "4113", "4117");
        RouteListFragment list = (RouteListFragment) shown(activity);
        await(() -> list.binding.routeListLayout.getChildCount() == 1);
        assertEquals("Hapjeong•Dangsan•Noryangjin", String.valueOf(activity.getSupportActionBar().getTitle()));

        // The route is recorded as a recent one (not a favourite) on open.
        BookmarkEntity key = new BookmarkEntity(0, "238", "4113", "4117", false, new Date(), "Se");
        // The key carries the same three codes as the opened route, so the id generateId gives is
        // the one the screen stored its bookmark under.
        key.generateId();
        assertEquals(Boolean.FALSE, userDao().getBookmark(key.getId()).getMarked());

        // Weekday, 08:00 through the base-time picker.
        selectWeekday(list);
        list.binding.baseTimeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerFragment picker = (TimePickerFragment) list.getChildFragmentManager().findFragmentByTag("TimePicker");
        // The button has opened the picker; its onTimeSet is called directly with 08:00.
        picker.onTimeSet(new TimePicker(activity), 8, 0);
        // From 08:00 the first train leaves at 08:07 and arrives at 08:19, 12 minutes later.
        await(() -> card(list, 0).equals("08:07 Depart / 08:19 Arrive / 12min"));
        assertEquals("Base time 08:00", list.binding.baseTimeBtn.getText().toString());

        // Per the test's summary, the button moves the base time 5 minutes back, to 07:55, whose
        // first train leaves at 07:57. The plus button returns to 08:00 and 08:07.
        list.binding.minusTimeBtn.performClick();
        await(() -> card(list, 0).startsWith("07:57 Depart"));
        list.binding.plusTimeBtn.performClick();
        await(() -> card(list, 0).startsWith("08:07 Depart"));

        // Bookmark: stored as a favourite, and the menu then offers to remove it.
        shadowOf(activity).clickMenuItem(R.id.action_add_bookmark);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, userDao().getBookmark(key.getId()).getMarked());
        // The menu is rebuilt so that its items reflect the new bookmark state before their
        // visibility is read.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_remove_bookmark).isVisible());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_add_bookmark).isVisible());

        // Refresh: the routes are timed from now again.
        shadowOf(activity).clickMenuItem(R.id.action_update);
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with the clock formatted as HH:mm, since the refresh times the routes from now.
        assertEquals("Base time " + new java.text.SimpleDateFormat("HH:mm").format(new Date()), list.binding.baseTimeBtn.getText().toString());
    }

    /** Detail sheet per sector, map markers and arrows, previous/next/last train, picking a sector's train, map size, share and report. */
    @Test
    public void routeDetailShowsSectorsRetimesAndShares() throws InterruptedException {
        // Same end stations as the first test, but with no transit extra.
        RouteActivity activity = start("238", null, "4117");
        // Opening the first card, timed from 08:00, replaces the list with RouteInfoFragment.
        listAtEight(activity).binding.routeListLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RouteInfoFragment info = (RouteInfoFragment) shown(activity);
        BottomSheetBinding sheet = info.binding.bottomSheetLayout;
        await(() -> sheet.routeListLayout.getChildCount() == 2);
        assertEquals("08:07 Depart / 08:19 Arrive / 12min", sheet.startTime.getText() + " / " + sheet.arrivalTime.getText() + " / " + sheet.takenTime.getText());
        LayoutRouteInfoLineItemBinding line2 = LayoutRouteInfoLineItemBinding.bind(sheet.routeListLayout.getChildAt(0));
        LayoutRouteInfoLineItemBinding line9 = LayoutRouteInfoLineItemBinding.bind(sheet.routeListLayout.getChildAt(1));
        assertEquals("Line 2 Hapjeong(합정) 08:07 to Yeongdeungpo-gu Office  quick transfer 4-3, 7-2 Dangsan(당산) 08:10",
                line2.stationLine.getText() + " " + line2.stationName.getText() + " " + line2.stationTimeBtn.getText() + " "
                        + line2.toDesName.getText() + " " + line2.arrivalStationName.getText() + " " + line2.arrivalStationTimeBtn.getText());
        assertEquals("Line 9 08:14 to VHS Medical Center  quick exit 1-1 08:19 4 min walk",
                line9.stationLine.getText() + " " + line9.stationTimeBtn.getText() + " " + line9.toDesName.getText() + " "
                        + line9.arrivalStationTimeBtn.getText() + " " + line9.walkTime.getText());

        drawUntilReady(info.binding.mapImgView);
        assertNotNull(info.binding.mapImgView.startStationPoint);
        assertNotNull(info.binding.mapImgView.arrivalStationPoint);
        await(() -> info.binding.mapImgView.trainPositions != null && info.binding.mapImgView.trainPositions.size() == 2);

        // A sector's departure button opens the timetable dialog; the train picked there (the
        // line-9 express after the train shown) re-times the route from that sector on.
        LayoutRouteInfoLineItemBinding sector = LayoutRouteInfoLineItemBinding.bind(sheet.routeListLayout.getChildAt(1));
        sector.stationTimeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment timetable = (androidx.fragment.app.DialogFragment) info.getChildFragmentManager().findFragmentByTag("SelectTimetableDialog");
        String timetableTitle = ((android.widget.TextView) timetable.requireDialog().findViewById(com.dormeno.metro.R.id.title)).getText().toString();
        assertTrue(timetableTitle, timetableTitle.matches(".* (Weekday|Saturday|Sunday/Holiday) Timetable"));
        StationTimeEntity shownTime = info.getRouteInfoVm().routeInfoLiveData.getValue().sectors.get(1).stops.get(0).time;
        // Sector 1's first stop is the line-9 departure shown, 08:14. The next time after 8 * 60 +
        // 14 = 494 minutes at 4113 is the train picked.
        StationTimeEntity later = metroDao().findNextTimeAfter(1, shownTime.getHour() * 60 + shownTime.getMinute(), "4113", "U");
        // Passing the later time directly re-times the route from sector 1 on: arrival moves to
        // 08:22, while the start, in sector 0, stays at 08:07.
        info.onStationTimeSelected(sector.stationTimeBtn, 1, shownTime, later);
        await(() -> sheet.arrivalTime.getText().toString().equals("08:22 Arrive"));
        assertEquals("08:07 Depart", sheet.startTime.getText().toString());

        // The previous train from the 08:07 start is 07:57, and next returns to 08:07.
        sheet.preTimeBtn.performClick();
        await(() -> sheet.startTime.getText().toString().equals("07:57 Depart"));
        sheet.nextTimeBtn.performClick();
        await(() -> sheet.startTime.getText().toString().equals("08:07 Depart"));
        // The last train is shown past 24:00 on the same service day: 24:37 to 24:49, again 12
        // minutes.
        sheet.lastTimeBtn.performClick();
        await(() -> sheet.startTime.getText().toString().equals("24:37 Depart"));
        assertEquals("24:49 Arrive", sheet.arrivalTime.getText().toString());

        int mapHeight = info.binding.mapImgView.getLayoutParams().height;
        info.binding.mapExpandBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a change of height is asserted, not its direction.
        assertTrue(info.binding.mapImgView.getLayoutParams().height != mapHeight);

        shadowOf(activity).clickMenuItem(R.id.action_share_route);
        // The share goes through a chooser that wraps the actual send intent as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Hapjeong"));

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "Compose";
        // A mail app is registered for mailto SENDTO, so the report has an activity to resolve to.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        shadowOf(activity).clickMenuItem(R.id.action_report_bug);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("Report a route error(Ver.1.0.0)", report.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** The alarm dialog writes an alarm before the transfer and the arrival; the first is scheduled, fires, rings and is confirmed. */
    @Test
    public void alarmsAreWrittenScheduledRungAndConfirmed() throws InterruptedException {
        // Notification permission is granted first, so the alarm flow can post its notifications.
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RouteActivity activity = start("238", null, "4117");
        RouteListFragment list = (RouteListFragment) shown(activity);
        // Unlike the detail test, the list keeps its first timing from now, so the alarm times
        // follow the real clock.
        await(() -> list.binding.routeListLayout.getChildCount() == 1);
        list.binding.routeListLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RouteInfoFragment info = (RouteInfoFragment) shown(activity);
        await(() -> info.binding.bottomSheetLayout.routeListLayout.getChildCount() == 2);

        info.binding.bottomSheetLayout.alarmBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArriveAlarmDialog dialog = (ArriveAlarmDialog) info.getChildFragmentManager().findFragmentByTag("ArriveSubwayAlarmDialog");
        // The dialog's binding root is found as the grandparent of its title layout.
        ArriveAlarmBinding alarm = ArriveAlarmBinding.bind(
                (android.view.View) dialog.getDialog().findViewById(R.id.title_layout).getParent().getParent());
        assertEquals("Hapjeong ⬤ Noryangjin", alarm.routeSummary.getText().toString());
        alarm.alarmTransitSwitch.setChecked(true);
        alarm.alarmArriveSwitch.setChecked(true);
        alarm.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Two alarms, two minutes before 당산 and 노량진; the first is scheduled and taken off the table.
        StationTimeEntity transfer = info.getRouteInfoVm().routeInfoLiveData.getValue().sectors.get(0).stops.get(1).time;
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(info.requireContext().getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertNotNull(scheduled);
        // The expected trigger is today at the transfer time minus two minutes. Calendar's lenient
        // fields roll a negative minute back into the previous hour, so a transfer at 09:01 gives
        // 08:59.
        java.util.Calendar expected = java.util.Calendar.getInstance();
        expected.set(java.util.Calendar.HOUR_OF_DAY, transfer.getHour());
        expected.set(java.util.Calendar.MINUTE, transfer.getMinute() - 2);
        expected.set(java.util.Calendar.SECOND, 0);
        // Compared in whole minutes, since expected keeps the milliseconds of the current time.
        assertEquals(expected.getTimeInMillis() / 60000, scheduled.getTriggerAtMs() / 60000);
        // The row left in the alarm table, read with Date(0), is the arrival alarm; the transfer
        // one was taken off when it was scheduled.
        AlarmDataEntity left = userDao().getAlarmData(new Date(0));
        assertTrue(left.getAlarmTitle().contains("Noryangjin"));
        // Setting the alarms posts a notification under id 3.
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(3));

        // The alarm fires: the receiver starts the service, which rings and chains the next alarm.
        Intent fired = shadowOf(scheduled.operation).getSavedIntent();
        // Replays the intent saved in the alarm's PendingIntent into the receiver.
        new ArriveAlarmReceiver().onReceive(context, fired);
        Intent start = shadowOf((Application) context).getNextStartedService();
        assertEquals(ArriveSubwayAlarmService.class.getName(), start.getComponent().getClassName());
        // Created and started with startId 1; the stop command later uses startId 2.
        ArriveSubwayAlarmService service = Robolectric.buildService(ArriveSubwayAlarmService.class, start).create().startCommand(0, 1).get();
        Notification ringing = shadowOf(service).getLastForegroundNotification();
        assertTrue(ringing.extras.getString(Notification.EXTRA_TITLE).contains("Dangsan"));
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("metro_alarm"));
        // Once the next alarm is chained, no row is left in the table.
        assertEquals(null, userDao().getAlarmData(new Date(0)));

        // Its confirm action stops it.
        Intent confirm = shadowOf(ringing.actions[0].actionIntent).getSavedIntent();
        // The ringing notification's first action is the confirm one. Its intent goes through the
        // receiver, which starts the service again with the stop action.
        new ArriveAlarmReceiver().onReceive(context, confirm);
        Intent stop = shadowOf((Application) context).getNextStartedService();
        assertEquals("stop_arrive_alarm", stop.getAction());
        // The stop intent is handed to the running service directly, since the started-service
        // record only captures it.
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** The route map with the route's markers and arrows, opened from a `route` deep link. */
    @Test
    public void routeMapShowsTheRoute() throws InterruptedException {
        // The deep link names only start and end codes, so the title has two stations.
        Intent link = new Intent(context, RouteActivity.class)
                .setData(Uri.parse("shining_metro://route?start_station_code=238&end_station_code=4117"));
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, link).setup().get();
        assertEquals("Hapjeong•Noryangjin", String.valueOf(activity.getSupportActionBar().getTitle()));
        RouteListFragment list = listAtEight(activity);
        // The card's left item opens RouteMapFragment rather than the detail sheet.
        LayoutRouteListItemBinding.bind(list.binding.routeListLayout.getChildAt(0)).leftItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RouteMapFragment map = (RouteMapFragment) shown(activity);
        drawUntilReady(map.binding.mapView);
        assertNotNull(map.binding.mapView.startStationPoint);
        assertNotNull(map.binding.mapView.arrivalStationPoint);
        await(() -> map.binding.mapView.trainPositions != null && map.binding.mapView.trainPositions.size() == 2);
    }
}
