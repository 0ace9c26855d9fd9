/*
 * Screen for composing an admin notice: it inflates a layout with title, content and link fields,
 * a date button and an add button, and closes when the toolbar's up arrow is pressed. onCreate
 * sets a shared static mode, takes the Firestore handle, sets fireCal to the last millisecond of
 * today and shows that day on the date button. Both buttons get click handlers that are handed
 * this activity. The binding and fireCal are public, and getFireCal throws if it is called before
 * onCreate has set the calendar.
 */
package com.dormeno.metro.ui.admin;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;

import com.dormeno.metro.R;

import app.ui.action.ClickHandler;
import common.AppUtils;
import com.dormeno.metro.databinding.AdminNoticeBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listener.AdminClickListener;
import app.locale.LocaleActivity;
import app.util.LazyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AdminNoticeActivity extends LocaleActivity {
    public static final int STATE_NONE;
    public static final int DEFAULT = 0;
    public FirebaseFirestore firestore;
    /**
     * Null until onCreate runs, so read it through getFireCal, which fails loudly instead of
     * returning null.
     */
    public Calendar fireCal;
    /**
     * Created in the constructor, but the layout is only inflated the first time getBinding is
     * called.
     */
    public final Lazy binding;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // This first getBinding call does the inflation, and it throws NullPointerException
            // naming the first required view the layout lacks.
            setContentView(getBinding().getRoot());
            setSupportActionBar(getBinding().toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // This is a process-wide static, so it stays 2 after this screen closes unless other
            // code changes it.
            AppUtils.mode = 2;
            firestore = AppUtils.getFirestore();

            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            fireCal = Calendar.getInstance();

            // Move the calendar to the last millisecond of the current day
            Date date = form.parse(form.format(Long.valueOf(getFireCal().getTimeInMillis())));
            // If parse returns null, the calendar keeps the current time of day instead of the end
            // of the day.
            if (date != null) {
                getFireCal().setTime(date);
                // For example, at 15:30 the round trip through the date-only format gives midnight
                // of today, adding one day gives midnight of tomorrow, and subtracting 1 ms gives
                // 23:59:59.999 of today.
                getFireCal().add(Calendar.DATE, 1);
                getFireCal().add(Calendar.MILLISECOND, -1);
            }

            // The date-only pattern makes the button show the day without the 23:59 time.
            getBinding().fireTimeBtn.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(Long.valueOf(getFireCal().getTimeInMillis())));
            // Each handler receives this activity, so it can reach the binding and fireCal through
            // the public getters.
            getBinding().fireTimeBtn.setOnClickListener(new AdminClickListener(this, 0));
            getBinding().addNoticeBtn.setOnClickListener(new ClickHandler(this, 6));
        } catch (Throwable throwable) {
            // Rethrows any failure, including the checked ParseException, without wrapping it, so
            // creating the activity fails with the original exception.
            throw sneakyThrow(throwable);
        }
    }

    public AdminNoticeActivity() {
        final class InflateBinding extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View view = AdminNoticeActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_admin_notice, null, false);
                // missingId is advanced before each lookup, so when control falls through it names
                // the first view that was absent. For example, if add_notice_btn is found but
                // add_notice_layout is not, it holds add_notice_layout.
                int missingId = R.id.add_notice_btn;
                MaterialButton addNoticeBtn = (MaterialButton) AppUtils.findChildViewById(view, R.id.add_notice_btn);
                if (addNoticeBtn != null) {
                    missingId = R.id.add_notice_layout;
                    // The layout and app bar are only checked for presence and are not passed to
                    // the binding.
                    if ((LinearLayout) AppUtils.findChildViewById(view, R.id.add_notice_layout) != null) {
                        missingId = R.id.app_bar;
                        if ((AppBarLayout) AppUtils.findChildViewById(view, R.id.app_bar) != null) {
                            missingId = R.id.content_edit;
                            EditText contentEdit = (EditText) AppUtils.findChildViewById(view, R.id.content_edit);
                            if (contentEdit != null) {
                                missingId = R.id.fire_time_btn;
                                MaterialButton fireTimeBtn = (MaterialButton) AppUtils.findChildViewById(view,
                                        R.id.fire_time_btn);
                                if (fireTimeBtn != null) {
                                    missingId = R.id.link_edit;
                                    EditText linkEdit = (EditText) AppUtils.findChildViewById(view, R.id.link_edit);
                                    if (linkEdit != null) {
                                        missingId = R.id.title_edit;
                                        EditText titleEdit = (EditText) AppUtils.findChildViewById(view, R.id.title_edit);
                                        if (titleEdit != null) {
                                            missingId = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findChildViewById(view,
                                                    R.id.toolbar);
                                            if (toolbar != null) {
                                                return new AdminNoticeBinding((ConstraintLayout) view, addNoticeBtn,
                                                        contentEdit, fireTimeBtn, linkEdit, titleEdit, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public InflateBinding() {
                // The argument is the lambda's arity, because invoke takes no parameters.
                super(0);
            }
        }
        binding = LazyUtils.lazy(new InflateBinding());
    }

    public final AdminNoticeBinding getBinding() {
        return (AdminNoticeBinding) binding.getValue();
    }

    public final Calendar getFireCal() {
        Calendar calendar = fireCal;
        if (calendar == null) {
            // This call always throws, and the throw that follows only satisfies Java's
            // definite-return rules; it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("fireCal");
            throw null;
        }
        return calendar;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home item is the up arrow enabled in onCreate, and finishing the activity returns to
        // the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as it is. The
        // return type lets callers write throw sneakyThrow(...) so their code needs no return
        // value after it.
        throw (T) thrown;
    }
}
