/*
 * Builds an admin status screen that shows the installed app version and a fixed database date,
 * then asks Firestore for the newest serviceStatus document by updateTime. The constructor only
 * registers a lazy inflater. The first getBinding() call, inside onCreate, inflates the layout and
 * checks each required view, and later calls reuse that binding. onCreate fills the local-side
 * text views, attaches the update button listener and finally starts the query, whose completion
 * goes to a RetryFailureListener built with this activity.
 */
package com.dormeno.metro.ui.admin;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import com.dormeno.metro.R;

import app.ui.action.ClickHandler;
import common.AppUtils;
import app.core.RetryFailureListener;
import com.dormeno.metro.databinding.AdminStatusBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.locale.LocaleActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import app.util.LazyUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Admin screen showing this build's app version and database date next to server-side status, with
 * a button to update status.
 */
public final class AdminStatusActivity extends LocaleActivity {
    /**
     * Set to 0 in the static block below, the same value as DEFAULT.
     */
    public static final int STATE_NONE;
    public static final int DEFAULT = 0;
    /**
     * Null until onCreate runs; fetchUpdateTime fetches its own instance from AppUtils instead of
     * reading this field.
     */
    public FirebaseFirestore firestore;
    public DocumentSnapshot helper;
    /**
     * Assigned once in the constructor; it holds the inflater until the first getValue() and the
     * cached binding afterwards.
     */
    public final Lazy binding;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The wrapper lets checked exceptions, such as NameNotFoundException from getPackageInfo,
        // propagate through sneakyThrow.
        try {
            super.onCreate(savedInstanceState);
            // This getBinding() call performs the inflation, so a missing view fails here, before
            // any other setup.
            setContentView(getBinding().getRoot());
            // AppUtils.mode is static state shared with other screens; the notice screen sets the
            // same value of 2.
            AppUtils.mode = 2;
            firestore = AppUtils.getFirestore();

            // The toolbar must be installed first, or getSupportActionBar() below returns null and
            // Up is never shown.
            setSupportActionBar(getBinding().toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            TextView currentAppVersion = getBinding().currentAppVersion;
            // The lookup uses this app's own package, so the installed version name is shown.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            currentAppVersion.setText(versionName);

            TextView currentDbTime = getBinding().currentDbTime;
            String dbTime;
            try {
                // The fixed yyyyMMdd literal is reformatted with dots after the year and month. A
                // ParseException leaves the text empty.
                Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse("20231102");
                DateFormat outForm = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                // checkNotNull throws if parse ever yields null, rather than passing null to
                // format.
                Intrinsics.checkNotNull(date);
                // Only a successful parse reaches this line, so dbTime is either the dotted date
                // or the empty string from the catch.
                dbTime = outForm.format(date);
            } catch (ParseException e) {
                dbTime = "";
            }
            currentDbTime.setText(dbTime);

            // The handler receives this activity and the code 7; the notice screen uses 6 for its
            // add button.
            getBinding().updateStatusBtn.setOnClickListener(new ClickHandler(this, 7));

            // This is called last, after all bound views exist.
            fetchUpdateTime();
        } catch (Throwable throwable) {
            // Runtime exceptions and errors are caught too and rethrown unchanged, so only checked
            // exceptions gain anything from the wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The binding is created lazily, on the first getBinding() call.
     */
    public AdminStatusActivity() {
        // The lazy holder calls invoke() to build the binding; by then onCreate is running and the
        // activity has a window, so getLayoutInflater() works.
        final class InflateBinding extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Inflating with no parent and attachToRoot false returns the layout's own root,
                // which setContentView attaches afterwards.
                View view = AdminStatusActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_admin_status, null, false);
                // missingId tracks the view being checked so the error message names the first
                // missing one.
                int missingId = R.id.app_bar;
                // app_bar, current_ad_layout and server_ad_layout are required to exist but are
                // not stored in the binding.
                if ((AppBarLayout) AppUtils.findChildViewById(view, R.id.app_bar) != null) {
                    missingId = R.id.current_ad_layout;
                    if ((RadioGroup) AppUtils.findChildViewById(view, R.id.current_ad_layout) != null) {
                        missingId = R.id.current_adfit;
                        RadioButton currentAdfit = (RadioButton) AppUtils.findChildViewById(view, R.id.current_adfit);
                        if (currentAdfit != null) {
                            missingId = R.id.current_admob;
                            RadioButton currentAdmob = (RadioButton) AppUtils.findChildViewById(view, R.id.current_admob);
                            if (currentAdmob != null) {
                                missingId = R.id.current_app_version;
                                TextView currentAppVersion = (TextView) AppUtils.findChildViewById(view,
                                        R.id.current_app_version);
                                if (currentAppVersion != null) {
                                    missingId = R.id.current_db_time;
                                    TextView currentDbTime = (TextView) AppUtils.findChildViewById(view,
                                            R.id.current_db_time);
                                    if (currentDbTime != null) {
                                        missingId = R.id.server_ad_layout;
                                        if ((RadioGroup) AppUtils.findChildViewById(view, R.id.server_ad_layout) != null) {
                                            missingId = R.id.server_adfit;
                                            RadioButton serverAdfit = (RadioButton) AppUtils.findChildViewById(view,
                                                    R.id.server_adfit);
                                            if (serverAdfit != null) {
                                                missingId = R.id.server_admob;
                                                RadioButton serverAdmob = (RadioButton) AppUtils.findChildViewById(view,
                                                        R.id.server_admob);
                                                if (serverAdmob != null) {
                                                    missingId = R.id.server_app_version;
                                                    TextView serverAppVersion = (TextView) AppUtils.findChildViewById(view,
                                                            R.id.server_app_version);
                                                    if (serverAppVersion != null) {
                                                        missingId = R.id.server_db_time;
                                                        TextView serverDbTime = (TextView) AppUtils.findChildViewById(view,
                                                                R.id.server_db_time);
                                                        if (serverDbTime != null) {
                                                            missingId = R.id.toolbar;
                                                            MaterialToolbar toolbar = (MaterialToolbar) AppUtils
                                                                    .findChildViewById(view, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                missingId = R.id.update_status_btn;
                                                                MaterialButton updateStatusBtn = (MaterialButton) AppUtils
                                                                        .findChildViewById(view, R.id.update_status_btn);
                                                                if (updateStatusBtn != null) {
                                                                    // The root must be a ConstraintLayout, or this cast
                                                                    // throws ClassCastException instead of the
                                                                    // missing-view error.
                                                                    return new AdminStatusBinding((ConstraintLayout) view,
                                                                            currentAdfit, currentAdmob, currentAppVersion,
                                                                            currentDbTime, serverAdfit, serverAdmob,
                                                                            serverAppVersion, serverDbTime, toolbar,
                                                                            updateStatusBtn);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a required view was not found.
                String resourceName = view.getResources().getResourceName(missingId);
                // If, for example, every view up to the toolbar is found but the toolbar is not,
                // missingId is R.id.toolbar and the message ends with that ID's full resource
                // name, such as package:id/toolbar.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public InflateBinding() {
                super(0);
            }
        }
        // Only the holder is created here; no view work happens until the first getBinding().
        binding = LazyUtils.lazy(new InflateBinding());
    }

    /**
     * The first call may throw the NullPointerException from invoke(); every later call casts and
     * returns the same cached binding.
     */
    public final AdminStatusBinding getBinding() {
        return (AdminStatusBinding) binding.getValue();
    }

    /**
     * The query sorts descending, so limit(1) returns the document with the
     * largest updateTime. Documents without an updateTime field are excluded from an orderBy
     * query.
     */
    public final void fetchUpdateTime() {
        // The query returns at most one document, and an empty collection produces an empty result
        // rather than a failure. Both success and failure go to the completion listener.
        AppUtils.getFirestore().collection("serviceStatus")
                .orderBy("updateTime", Query.Direction.DESCENDING)
                .limit(1L)
                .get()
                .addOnCompleteListener(new RetryFailureListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // android.R.id.home is the ID the action bar gives the Up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            // Up goes through back handling rather than calling finish() directly as the notice
            // screen does.
            onBackPressed();
            // Returning true marks the item as consumed, so no further handling runs.
            handled = true;
        } else {
            // Other menu items keep the default handling.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as-is without a
        // declared throws clause. The method never returns; its RuntimeException return type lets
        // callers write throw sneakyThrow(...) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
