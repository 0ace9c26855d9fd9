/*
 * Drives the admin screens under Robolectric, from sign-in through the FirebaseUI kickoff screen
 * to each admin screen opened exactly as AdminActivity starts it. What each screen writes is
 * checked by reading Firestore back with the splash's, board's or drawer's query, not by trusting
 * the screen. Firestore and Auth are reset before every test so no documents or signed-in user
 * carry over. Writes and callbacks finish on the main looper, so every read idles it first; read()
 * and open() bundle that idling and the intent hand-off that the tests repeat.
 */
package com.dormeno.metro.ui.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.metro.MyApp;
import com.dormeno.metro.R;
import com.dormeno.metro.model.ENotice;
import com.dormeno.metro.model.LinkMenu;
import com.dormeno.metro.model.LinkNotice;
import com.dormeno.metro.model.ServiceStatus;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.client.AuthUiInitProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The admin screens write what the splash, the main screen and the board read: each test goes
 * through the screens as AdminActivity opens them and reads the Firestore stand-in back with the
 * queries the splash uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class AdminJobsTest {

    @Before
    public void reset() {
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        // Android creates the manifest's providers at start; this one hands AuthUI its context.
        Robolectric.setupContentProvider(AuthUiInitProvider.class);
    }

    /**
     * Runs every task queued on the main looper, so callbacks and writes posted there finish
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getResult is read without waiting, so the query must be complete once the looper has been
     * idled.
     */
    private static List<DocumentSnapshot> read(com.google.firebase.firestore.Query query) throws Exception {
        idle();
        QuerySnapshot snapshot = query.get().getResult();
        return snapshot.getDocuments();
    }

    /** Starts the screen that clicking view on the admin home opens, as the app starts it. */
    private static <T extends Activity> T open(AdminActivity admin, int buttonId, Class<T> screen) {
        // The click only records the started intent; the screen is then built from that same
        // intent so its extras reach it as in the app.
        admin.findViewById(buttonId).performClick();
        Intent started = shadowOf(admin).getNextStartedActivity();
        // Fails when the button starts a different screen than the caller asked for.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup() drives create, start and resume and returns the resumed activity.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static AdminActivity home() {
        return Robolectric.buildActivity(AdminActivity.class).setup().get();
    }

    @Test
    public void signInShowsTheAccountAndTheButtonsOpenTheFourScreens() {
        AdminActivity admin = home();
        // Not yet signed in, the button starts the FirebaseUI sign-in flow for a result.
        admin.findViewById(R.id.login_btn).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(admin).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), signIn.intent.getComponent().getClassName());

        ActivityController<KickoffActivity> kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup();
        // The form is the first child of the content view; its children are taken by position,
        // with 1 and 2 the email and password fields and 3 the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) kickoff.get().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("admin@example.com");
        ((EditText) form.getChildAt(2)).setText("secret123");
        form.getChildAt(3).performClick();
        idle();
        // A successful sign-in finishes KickoffActivity with a result code and intent.
        assertTrue(kickoff.get().isFinishing());
        // Robolectric does not route results between activities, so the kickoff result is handed
        // to AdminActivity by hand, as onActivityResult would receive it.
        shadowOf(admin).receiveResult(signIn.intent, shadowOf(kickoff.get()).getResultCode(), shadowOf(kickoff.get()).getResultIntent());
        assertEquals("admin@example.com", admin.getBinding().userLabel.getText().toString());

        // Signed in, the button shows the account again instead of opening the sign-in screen.
        admin.getBinding().userLabel.setText("");
        // Clearing the label first proves that this second click wrote the account again rather
        // than leaving the old text.
        admin.findViewById(R.id.login_btn).performClick();
        assertEquals("admin@example.com", admin.getBinding().userLabel.getText().toString());

        // Each call asserts that the button starts the named screen and that the screen builds and
        // resumes.
        open(admin, R.id.update_app_status_btn, AdminStatusActivity.class);
        open(admin, R.id.update_app_board_btn, AdminBoardActivity.class);
        open(admin, R.id.update_app_link_menu_btn, AdminLinkMenuActivity.class);
        open(admin, R.id.update_app_link_notice_btn, AdminNoticeActivity.class);
    }

    @Test
    public void statusUpdateAddsThenUpdatesTheDocumentTheSplashReads() throws Exception {
        AdminActivity admin = home();
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // Ordered by updateTime and limited to one document, as the splash reads the status.
        com.google.firebase.firestore.Query splashQuery = store.collection("serviceStatus").orderBy("updateTime").limit(1);

        // No box ticked: nothing is written.
        AdminStatusActivity status = open(admin, R.id.update_app_status_btn, AdminStatusActivity.class);
        status.getBinding().updateStatusBtn.performClick();
        assertTrue(read(store.collection("serviceStatus")).isEmpty());

        // No document yet: "update" adds one.
        status.getBinding().currentAdmob.setChecked(true);
        status.getBinding().updateStatusBtn.performClick();
        List<DocumentSnapshot> docs = read(splashQuery);
        assertEquals(1, docs.size());
        // The stored ad type is the lowercase name of the ticked box.
        assertEquals("admob", docs.get(0).toObject(ServiceStatus.class).getAdType());
        assertEquals("20231102", docs.get(0).toObject(ServiceStatus.class).getDbUpdateDate());
        // the same visit reads the new document back
        idle();
        // The server-side boxes mirror the stored document, so after the write the admob box turns
        // on without reopening the screen.
        assertTrue(status.getBinding().serverAdmob.isChecked());

        // Opened again, the screen shows the server's document and "update" changes that one.
        status = open(admin, R.id.update_app_status_btn, AdminStatusActivity.class);
        idle();
        assertTrue(status.getBinding().serverAdmob.isChecked());
        // The server's update date is shown with dots between year, month and day.
        assertEquals("2023.11.02", status.getBinding().serverDbTime.getText().toString());
        status.getBinding().currentAdfit.setChecked(true);
        status.getBinding().updateStatusBtn.performClick();
        idle();
        // Still one document: the second update changes the existing one instead of adding
        // another.
        assertEquals(1, read(store.collection("serviceStatus")).size());
        ServiceStatus read = read(splashQuery).get(0).toObject(ServiceStatus.class);
        assertEquals("adfit", read.getAdType());
        // The app version written is the one the screen shows in currentAppVersion.
        assertEquals(status.getBinding().currentAppVersion.getText().toString(), read.getAppVersion());
        assertTrue(status.getBinding().serverAdfit.isChecked());
    }

    @Test
    public void boardAddsANoticeAndItsBoxFlipsActive() throws Exception {
        AdminActivity admin = home();
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The splash takes only active notices, ordered by updateTime, one at most.
        com.google.firebase.firestore.Query splashQuery = store.collection("eNotices").whereEqualTo("active", true).orderBy("updateTime").limit(1);
        AdminBoardActivity board = open(admin, R.id.update_app_board_btn, AdminBoardActivity.class);

        board.getBinding().titleEdit.setText("Line 2 delay");
        board.getBinding().contentEdit.setText("Trains run 10 minutes late.");
        board.getBinding().addNoticeBtn.performClick();
        idle();
        RecyclerView list = board.getBinding().contentsList;
        // A RecyclerView creates its item views only on layout, so it is measured and laid out
        // before position 0 is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        // Added inactive: the splash reads nothing yet.
        assertTrue(read(splashQuery).isEmpty());

        View box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_btn);
        // The row's activity_btn toggles the notice's active flag in Firestore.
        box.performClick();
        List<DocumentSnapshot> docs = read(splashQuery);
        assertEquals(1, docs.size());
        ENotice notice = docs.get(0).toObject(ENotice.class);
        assertEquals("Line 2 delay", notice.getTitle());
        assertEquals("Trains run 10 minutes late.", notice.getContents());

        // The box flips it back.
        list.layout(0, 0, 1000, 1000);
        // Laid out again before the lookup so the holder at position 0 reflects the list after the
        // first toggle.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_btn).performClick();
        assertTrue(read(splashQuery).isEmpty());
        // The document is kept with active false, so only the splash's filter hides it.
        assertFalse(read(store.collection("eNotices")).get(0).toObject(ENotice.class).getActive());
    }

    @Test
    public void linkMenuAddedAndTurnedOnIsWhatTheDrawerGets() throws Exception {
        AdminActivity admin = home();
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The drawer reads up to 100 active menus ordered by updateTime.
        com.google.firebase.firestore.Query splashQuery = store.collection("linkMenus").whereEqualTo("active", true).orderBy("updateTime").limit(100);
        AdminLinkMenuActivity menus = open(admin, R.id.update_app_link_menu_btn, AdminLinkMenuActivity.class);

        menus.getBinding().titleEdit.setText("Lost and found");
        menus.getBinding().contentEdit.setText("Find what you left");
        menus.getBinding().linkEdit.setText("https://example.com/lost");
        menus.getBinding().addMenuBtn.performClick();
        idle();
        // New menus start inactive, like board notices, so the drawer query finds none yet.
        assertTrue(read(splashQuery).isEmpty());

        RecyclerView list = menus.getBinding().contentsList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Turning the row on makes it the one active menu the drawer query returns.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_btn).performClick();
        List<DocumentSnapshot> docs = read(splashQuery);
        assertEquals(1, docs.size());
        LinkMenu menu = docs.get(0).toObject(LinkMenu.class);
        assertEquals("Lost and found", menu.getTitle());
        assertEquals("https://example.com/lost", menu.getLink());
        assertEquals("Find what you left", menu.getContents());
    }

    @Test
    public void linkNoticeShowsUntilTheEndOfThePickedDay() throws Exception {
        AdminActivity admin = home();
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        AdminNoticeActivity notice = open(admin, R.id.update_app_link_notice_btn, AdminNoticeActivity.class);

        // Opened, the fire time is the end of today.
        Calendar today = Calendar.getInstance();
        // Checked by day of year, hour and millisecond here; minute 59 is checked on the stored
        // value below.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), notice.getFireCal().get(Calendar.DAY_OF_YEAR));
        assertEquals(23, notice.getFireCal().get(Calendar.HOUR_OF_DAY));
        assertEquals(999, notice.getFireCal().get(Calendar.MILLISECOND));

        notice.getBinding().fireTimeBtn.performClick();
        // The date picker is taken as the latest dialog Robolectric recorded after the click.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, Calendar.MARCH, 14);
        // Confirming applies the picked date while keeping the end-of-day time, and the button
        // then shows the date as year-month-day with dashes.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-03-14", notice.getBinding().fireTimeBtn.getText().toString());

        notice.getBinding().titleEdit.setText("New timetable");
        notice.getBinding().contentEdit.setText("From March, line 9 runs more express trains.");
        notice.getBinding().linkEdit.setText("https://example.com/news");
        notice.getBinding().addNoticeBtn.performClick();

        // Link notices are read by active and ordered by fireTime, so the new notice must be
        // stored active, unlike board notices and menus.
        List<DocumentSnapshot> docs = read(store.collection("linkNotices").whereEqualTo("active", true).orderBy("fireTime").limit(1));
        assertEquals(1, docs.size());
        LinkNotice read = docs.get(0).toObject(LinkNotice.class);
        assertEquals("https://example.com/news", read.getLink());
        Calendar fire = Calendar.getInstance();
        fire.setTime(read.getFireTime());
        // The picked day comes back with 23:59 and 999 ms, so the notice shows through the whole
        // of that day.
        assertEquals(2030, fire.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, fire.get(Calendar.MONTH));
        assertEquals(14, fire.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, fire.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, fire.get(Calendar.MINUTE));
        assertEquals(999, fire.get(Calendar.MILLISECOND));
    }
}
