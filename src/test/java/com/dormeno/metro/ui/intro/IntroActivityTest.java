/*
 * Checks where IntroActivity sends the user and what it leaves in the shared SessionData. Each
 * test launches the activity with a MAIN or VIEW intent. routeFrom then runs the main looper and
 * sleeps until the activity has recorded a started intent, and checks that the activity is
 * finishing. Firestore documents seeded before the launch are expected to show up in SessionData
 * afterwards. The test reads that object from the Hilt singleton component's sharedStateProvider.
 * In the route deep-link test nothing is seeded, and the session's status and menus stay null.
 */
package com.dormeno.metro.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.inject.HiltApplication;
import app.inject.SingletonComponentImpl;

import com.dormeno.metro.model.ENotice;
import com.dormeno.metro.model.LinkMenu;
import com.dormeno.metro.model.LinkNotice;
import com.dormeno.metro.model.ServiceStatus;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;
import com.dormeno.metro.ui.route.RouteActivity;
import com.dormeno.metro.ui.route.RouteVm;
import com.dormeno.metro.ui.time.TimetableActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionData;

/** The splash (launcher) gathers the startup data and routes on. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * Runs before each test, so each test starts from the state resetForTests leaves rather than
     * from an earlier test's batch. This matters because the newest-entry and count checks below
     * depend only on a test's own documents.
     */
    @Before
    public void emptyStore() {
        FirebaseFirestore.resetForTests();
    }

    /** Starts the splash with the intent and waits (main looper and the IO jobs) until it routes. */
    private static Intent routeFrom(Intent launch) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the splash has already
        // begun its startup work before polling starts.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        // Polls at most 200 times with a 25 ms sleep each time, which is about five seconds plus
        // looper time. idle() runs only what is posted to the main looper, and the sleep gives
        // background jobs time to finish.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded intent, so the first non-null result is
            // the routing decision.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The splash is expected to finish itself once it has started the next screen.
                assertTrue(activity.isFinishing());
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the splash did not route");
    }

    /**
     * Reads SessionData from the application's generated singleton component, which is where the
     * splash's results are looked up.
     */
    private static SessionData sessionData() {
        HiltApplication app = (HiltApplication) RuntimeEnvironment.getApplication();
        return ((SingletonComponentImpl) app.generatedComponent()).sharedStateProvider.get();
    }

    @Test
    public void fillsSessionFromStoreAndOpensMain() throws InterruptedException {
        // Seeds the store before the splash is launched, so the splash's reads can see these
        // documents.
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        WriteBatch batch = store.batch();
        // The entries with a null last argument are the ones the assertions expect to win over the
        // Date(0) entries below.
        batch.set(store.collection("serviceStatus").document(), new ServiceStatus("2.1.0", "20240301", "adfit", true, true, null));
        batch.set(store.collection("eNotices").document(), new ENotice("Line 2 closed", "No trains until noon", "admin", true, null));
        // Its false flag keeps it out of the result even though, like the first notice, it has no
        // date.
        batch.set(store.collection("eNotices").document(), new ENotice("Old notice", "", "admin", false, null));
        // older entries: the newest status and active notice are the ones shown
        batch.set(store.collection("serviceStatus").document(), new ServiceStatus("2.0.0", "20230101", "admob", false, true, new Date(0)));
        batch.set(store.collection("eNotices").document(), new ENotice("Line 5 closed", "", "admin", true, new Date(0)));
        // Three menus are seeded and one has a false flag. The size check of two shows that only
        // the flagged menus reach the session.
        batch.set(store.collection("linkMenus").document(), new LinkMenu("Lost items", "https://example.org/lost", "Centres", "admin", true, null));
        batch.set(store.collection("linkMenus").document(), new LinkMenu("Map", "https://example.org/map", "Network map", "admin", true, null));
        batch.set(store.collection("linkMenus").document(), new LinkMenu("Hidden", "https://example.org/x", "", "admin", false, null));
        // Uses a fixed document id, because the session is expected to keep that id next to the
        // notice itself.
        batch.set(store.collection("linkNotices").document("notice-1"), new LinkNotice("New timetable", "From March", "https://example.org/t", true, new Date()));
        // The returned task is not awaited here; routeFrom's polling is what gives the write and
        // the splash's reads time to complete.
        batch.commit();

        // A plain MAIN intent carries no data, so the splash is expected to open MainActivity
        // without a Uri.
        Intent next = routeFrom(new Intent(Intent.ACTION_MAIN));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getData());
        SessionData session = sessionData();
        assertEquals("2.1.0", session.serviceStatus.getAppVersion());
        assertEquals("Line 2 closed", session.emergencyNotice.getTitle());
        // Two of the three menus remain because the one with the false flag is dropped.
        assertEquals(2, session.linkMenus.size());
        assertEquals("notice-1", session.linkNoticeId);
        assertEquals("New timetable", session.linkNotice.getTitle());
    }

    @Test
    public void routeDeepLinkOpensRouteWithItsStations() throws InterruptedException {
        // 당산 (line 2) and 여의도 (line 5) in the asset station database.
        Uri link = Uri.parse("shining_metro://route?start_station_code=237&end_station_code=2526");

        // The VIEW intent carries the route link, and the splash is expected to forward the same
        // Uri to RouteActivity.
        Intent next = routeFrom(new Intent(Intent.ACTION_VIEW, link));

        assertEquals(RouteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
        SessionData session = sessionData();
        // Nothing was seeded in this test, and after a deep-link launch the session's status and
        // menus are expected to stay unset.
        assertNull(session.serviceStatus);
        assertNull(session.linkMenus);

        // RouteActivity takes the two stations from the link.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, next).setup().get();
        // The view model comes from the activity's own provider, so it is the instance
        // RouteActivity filled from start_station_code and end_station_code.
        RouteVm routeVm = new ViewModelProvider(route).get(RouteVm.class);
        assertEquals("당산", routeVm.startStation.getName());
        assertEquals("여의도", routeVm.arrivalStation.getName());
    }

    @Test
    public void deepLinkHostsChooseTheScreen() throws InterruptedException {
        // Each row holds a link, the expected activity class, and whether the forwarded intent
        // keeps the link as its data ("data") or has none ("none").
        String[][] cases = {
                {"shining_metro://timetable?station_code=237", TimetableActivity.class.getName(), "data"},
                {"shining_metro://realtime?line=2", RealtimeListActivity.class.getName(), "data"},
                {"shining_metro://ex_location?startId=237&endId=2526", RouteActivity.class.getName(), "data"},
                {"shining_metro://ex_location?startId=237", MainActivity.class.getName(), "data"},
                {"shining_metro://unknown", MainActivity.class.getName(), "none"},
        };
        for (String[] c : cases) {
            Uri link = Uri.parse(c[0]);
            // Each case launches a new splash. The store is reset once for the whole test, not
            // between cases.
            Intent next = routeFrom(new Intent(Intent.ACTION_VIEW, link));
            // The link string is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], next.getComponent().getClassName());
            assertEquals(c[0], c[2].equals("data") ? link : null, next.getData());
        }
    }
}
