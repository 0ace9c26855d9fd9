/*
 * Drives the route screens under Robolectric and checks the rules the route jobs rest on, reading
 * results from views, view-model LiveData, the shadow alarm manager and the user DAO. Each test
 * starts a RouteActivity through start, which looks both stations up in the metro DAO, then takes
 * the fragment the nav host currently shows through shown. The list tests go through cards, which
 * waits for the first load, switches to the weekday tab, re-times the list and collects every
 * card's text. The sheet and alarm tests click the first card to reach RouteInfoFragment, and
 * await idles the main looper between polls so background loads can post their results.
 */
package com.dormeno.metro.ui.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.db.dao.MetroDao;
import app.db.dao.RentaTecDao;
import app.migration.BookmarkDaoProvider;
import app.migration.SubwayDaoProvider;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.databinding.BottomSheetBinding;
import com.dormeno.metro.databinding.LayoutRouteListItemBinding;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The rules the route jobs rest on: route order, previous/next train at the ends of the day, alarm times. */
@RunWith(RobolectricTestRunner.class)
public class RouteRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Looked up through a Hilt entry point on each call; start uses it to turn station codes into
     * the station extras.
     */
    private MetroDao metroDao() {
        return EntryPointAccessors.fromApplication(context, BookmarkDaoProvider.class).getMetroDao();
    }

    /**
     * The alarm test reads stored alarm data back through this DAO.
     */
    private RentaTecDao userDao() {
        return EntryPointAccessors.fromApplication(context, SubwayDaoProvider.class).getUserDao();
    }

    /**
     * Polls up to 500 times, running pending main-looper tasks and sleeping 10 ms between polls,
     * so the wait is bounded at about five seconds of sleep; the final idle and assert make a
     * condition still false after the last poll fail the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The weekday tab; its re-timing (from the time then selected) is left to finish first. */
    private static void selectWeekday(RouteListFragment list) throws InterruptedException {
        // Selecting tab 0 re-times the list from the time then selected, which raises the view
        // model's loading flag.
        list.binding.weekTabLayout.getTabAt(0).select();
        // The check passes on false and on null alike, and waiting here keeps the later
        // onTimeSelected from racing this reload.
        await(() -> !Boolean.TRUE.equals(list.getViewModel().getLoading().getValue()));
    }

    /**
     * setup() takes the activity through create, start and resume, so the nav host has placed its
     * first fragment by the time it is returned.
     */
    private RouteActivity start(String startCode, String arrivalCode) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra("start_station", metroDao().findStation(startCode));
        intent.putExtra("arrival_station", metroDao().findStation(arrivalCode));
        return Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
    }

    /**
     * The route screens live in the nav host's child fragment manager; entry 0 is the list right
     * after start and the info fragment after a card is clicked.
     */
    private static Fragment shown(RouteActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    /** The weekday routes from hour:minute, one "start / arrive" per card in the order shown. */
    private static String cards(RouteListFragment list, int count, int hour, int minute) throws InterruptedException {
        // Waiting for the first load to reach count cards means the text read later comes from the
        // re-timed list, not from a load still in flight.
        await(() -> list.binding.routeListLayout.getChildCount() == count);
        selectWeekday(list);
        list.onTimeSelected(hour, minute);
        StringBuilder cards = new StringBuilder();
        // The builder is emptied on every poll so each attempt holds only the current cards.
        await(() -> {
            cards.setLength(0);
            for (int i = 0; i < list.binding.routeListLayout.getChildCount(); i++) {
                LayoutRouteListItemBinding card = LayoutRouteListItemBinding.bind(list.binding.routeListLayout.getChildAt(i));
                cards.append(card.startTimeText.getText()).append(" / ").append(card.arriveTimeText.getText()).append("; ");
            }
            // A card must start with the two-digit hour, e.g. "08:" for hour 8 or "05:" for hour
            // 5, which shows the re-timed routes have replaced the first load.
            return list.binding.routeListLayout.getChildCount() == count && cards.toString().contains(String.format("%02d:", hour));
        });
        // Each card, the last included, ends with "; ", which the exact comparison in the ordering
        // test relies on.
        return cards.toString();
    }

    @Test
    public void routesAreOrderedByArrivalThenDeparture() throws InterruptedException {
        RouteListFragment list = (RouteListFragment) shown(start("240", "4102"));
        // All three leave at 08:03, so the order here comes from arrival alone: 08:30, then 08:35,
        // then 08:50.
        assertEquals("08:03 Depart / 08:30 Arrive; 08:03 Depart / 08:35 Arrive; 08:03 Depart / 08:50 Arrive; ",
                cards(list, 3, 8, 0));

        // All three arrive together: the earliest departure comes first.
        RouteListFragment sameArrival = (RouteListFragment) shown(start("2512", "240"));
        assertTrue(cards(sameArrival, 3, 8, 0).startsWith("08:00 Depart / 08:29 Arrive; 08:05 Depart / 08:29 Arrive"));
    }

    @Test
    public void previousAtTheFirstTrainIsTheLastOneAndNextAtTheLastTrainKeepsIt() throws InterruptedException {
        RouteActivity activity = start("238", "4117");
        RouteListFragment list = (RouteListFragment) shown(activity);
        // Asking from 05:00 is expected to give one card starting with the first departure of the
        // day.
        assertTrue(cards(list, 1, 5, 0).startsWith("05:37 Depart"));
        // The click navigates to RouteInfoFragment, and idling runs that navigation so shown
        // returns the new fragment.
        list.binding.routeListLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetBinding sheet = ((RouteInfoFragment) shown(activity)).binding.bottomSheetLayout;
        await(() -> sheet.startTime.getText().toString().equals("05:37 Depart"));

        // No train leaves before the first one, so "previous" falls back to the last train.
        sheet.preTimeBtn.performClick();
        // The last train is written with hour 24 rather than wrapping to 00, and that is the form
        // the check waits for.
        await(() -> sheet.startTime.getText().toString().equals("24:37 Depart"));
        // No train leaves after the last one: "next" leaves the route as it is.
        sheet.nextTimeBtn.performClick();
        // Nothing can be awaited when no change is expected, so an idle, a 200 ms pause and a
        // second idle give any reload time to post before the text is compared.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("24:37 Depart", sheet.startTime.getText().toString());
    }

    @Test
    public void eachSwitchWritesItsAlarmTwoMinutesBeforeItsStop() throws InterruptedException {
        RouteActivity activity = start("238", "4117");
        RouteListFragment list = (RouteListFragment) shown(activity);
        // This test keeps the initial load and does not re-time it, so the first card is whatever
        // that load put first.
        await(() -> list.binding.routeListLayout.getChildCount() == 1);
        list.binding.routeListLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RouteInfoFragment info = (RouteInfoFragment) shown(activity);
        // routeInfoLiveData is filled after the fragment opens, so it is waited on before any
        // route data is read.
        await(() -> info.getRouteInfoVm().routeInfoLiveData.getValue() != null);
        // The stop at index 1 of the first and of the second sector supply the times the two
        // switches are expected to schedule against, so the route must have two sectors with at
        // least two stops each.
        StationTimeEntity transfer = info.getRouteInfoVm().routeInfoLiveData.getValue().sectors.get(0).stops.get(1).time;
        StationTimeEntity arrival = info.getRouteInfoVm().routeInfoLiveData.getValue().sectors.get(1).stops.get(1).time;
        ShadowAlarmManager alarms = shadowOf(info.requireContext().getSystemService(AlarmManager.class));

        // Both sides are compared in whole minutes: dividing the trigger time by 60000 drops its
        // seconds, matching the zeroed seconds in minutesBefore.
        info.onSwitchChanged(info.requireView(), true, false, "ArriveSubwayAlarmDialog");
        assertEquals(minutesBefore(transfer, 2), alarms.peekNextScheduledAlarm().getTriggerAtMs() / 60000);
        assertNull(userDao().getAlarmData(new Date(0)));

        info.onSwitchChanged(info.requireView(), false, true, "ArriveSubwayAlarmDialog");
        assertEquals(minutesBefore(arrival, 2), alarms.peekNextScheduledAlarm().getTriggerAtMs() / 60000);

        // Only the arrival alarm dialog's answer is acted on.
        int scheduled = alarms.getScheduledAlarms().size();
        info.onSwitchChanged(info.requireView(), true, true, "SomeOtherDialog");
        // Comparing the count rather than the next alarm also catches an extra alarm set to
        // trigger later than the existing ones.
        assertEquals(scheduled, alarms.getScheduledAlarms().size());
        assertNull(userDao().getAlarmData(new Date(0)));
    }

    /**
     * Takes today's date at the stop's hour and at its minute minus the offset, zeroes seconds and
     * milliseconds, and returns epoch minutes to match the trigger divided by 60000. Calendar is
     * lenient by default, so a negative minute borrows an hour (05:01 minus 2 gives 04:59) and
     * hour 24 rolls into the next day.
     */
    private static long minutesBefore(StationTimeEntity time, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
        calendar.set(Calendar.MINUTE, time.getMinute() - minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 60000;
    }
}
