/*
 * Exercises the last-train screen end to end under the ko locale. Two stations are chosen through
 * the search fields' suggestion lists. The test then checks the pair stored through userDao, the
 * single route row, and the notification posted by the unique work. pick and waitFor poll the main
 * looper with sleeps, because suggestions, route rows and the work complete after the calls that
 * start them. The picks run in order, first field then second, and the stored pair is read only
 * after both.
 */
package com.dormeno.metro.ui.last;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;
import com.dormeno.metro.data.db.entity.StationEntity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The last-train screen from the drawer. Two stations picked in the search fields store the
 * pair, schedule RentaTecNotiWork through WorkManager (which posts the last-train notification)
 * and list the routes between them with their last trains.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class RentaTecNotiActivityTest {
    @Test
    public void twoPickedStationsAreStoredScheduledAndListed() throws Exception {
        RentaTecNotiActivity activity = Robolectric.buildActivity(RentaTecNotiActivity.class).setup().get();
        // The codes 238 and 4117 are what the chosen suggestion rows must carry. A typed name can
        // match several rows, so the code selects the exact one.
        pick(activity.getBinding().firstStationInput, "합정", "238");
        pick(activity.getBinding().secondStationInput, "노량진", "4117");

        RentaTecDataEntity saved = activity.userDao.getRentaTecData();
        assertEquals("238", saved.getLastSrcStationCd());
        assertEquals("4117", saved.getLastDesStationCd());

        // One row is expected for this pair. It appears after the picks, which is why the test
        // waits for it.
        waitFor(() -> activity.getBinding().routeListLayout.getChildCount() == 1);
        TextView start = activity.getBinding().routeListLayout.getChildAt(0).findViewById(R.id.start_time_text);
        // The pattern checks two-digit hours and minutes followed by the ko-locale word, so the
        // assertion does not pin a time that depends on the clock.
        assertTrue(start.getText().toString(), start.getText().toString().matches("\\d\\d:\\d\\d 출발"));
        // the route list's map tag has no use here
        assertEquals(android.view.View.GONE, activity.getBinding().routeListLayout.getChildAt(0).findViewById(R.id.left_item).getVisibility());

        Context context = ApplicationProvider.getApplicationContext();
        // Waits until the unique work has exactly one entry in SUCCEEDED, and only then looks for
        // the notification.
        waitFor(() -> finished(WorkManager.getInstance(context)));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(notifications).getNotification(2) != null);
    }

    private static boolean finished(WorkManager workManager) {
        try {
            // get() blocks on the future. Any failure is rethrown as an AssertionError, so the
            // polling stops with a test failure instead of an unchecked exception.
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("RentaTecNotiWork").get();
            return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // The station's name is typed and its row in the field's suggestions is tapped.
    private static void pick(AutoCompleteTextView field, String name, String code) throws Exception {
        // The adapter is attached after setup, so the field is polled until it has one before
        // anything is typed.
        waitFor(() -> field.getAdapter() != null);
        field.setText(name);
        // Filtering runs after setText, so the test waits for at least one suggestion.
        waitFor(() -> field.getAdapter().getCount() > 0);
        ListAdapter adapter = field.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (code.equals(((StationEntity) adapter.getItem(position)).getCode())) {
                // Calls the field's listener directly with the matching position, standing for a
                // tap on that row. The parent view passed is null.
                field.getOnItemClickListener().onItemClick(null, field, position, position);
                // Runs the work the listener posted to the main looper before the next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no suggestion " + code);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 200 rounds of idle plus a 50 ms sleep, about ten seconds. The final
        // assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
