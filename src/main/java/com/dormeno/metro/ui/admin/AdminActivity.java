/*
 * Admin menu screen: it inflates its layout through a lazily built view binding, shows a toolbar
 * with an up arrow, and wires its five buttons to click handler objects that receive this
 * activity. The binding is created on the first getBinding call, which onCreate makes before
 * anything else touches the views. An activity result launcher is registered while the object is
 * constructed. The toolbar's home item is turned into a back press.
 */
package com.dormeno.metro.ui.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.dormeno.metro.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import admin.handlers.AdminNavClickListener;
import admin.handlers.AdminSignInClickListener;

import app.callback.MultiListener;
import app.locale.LocaleActivity;
import app.store.ViewUtils;
import app.ui.action.ClickHandler;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import com.dormeno.metro.databinding.ActivityAdminBinding;

public final class AdminActivity extends LocaleActivity {
    public static final int $r8$clinit = 0;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Holds the binding factory below; the layout is inflated once, on the first getValue, and the
     * same binding is returned afterwards.
     */
    public final Lazy binding;
    /**
     * Registered in the constructor; its results go to a MultiListener built with this activity.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public final ActivityAdminBinding getBinding() {
        return (ActivityAdminBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This getBinding call triggers the inflation, so a layout missing a required view fails
        // here with the exception built in the factory.
        setContentView(getBinding().getRoot());
        // Sets a static field on ViewUtils that other code shares; being static, the value
        // outlives this screen.
        ViewUtils.displayMode = 2;
        ViewUtils.getFirestore();
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the up arrow.
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBarCompat = getSupportActionBar();
        if (actionBarCompat != null) {
            actionBarCompat.setDisplayHomeAsUpEnabled(true);
        }
        // Each handler receives this activity plus an integer; the same handler class is reused
        // with different integers for different buttons.
        getBinding().loginBtn.setOnClickListener(new AdminSignInClickListener(this, 0));
        getBinding().updateAppStatusBtn.setOnClickListener(new AdminNavClickListener(this, 0));
        getBinding().updateAppBoardBtn.setOnClickListener(new ClickHandler(this, 4));
        getBinding().updateAppLinkMenuBtn.setOnClickListener(new AdminSignInClickListener(this, 1));
        getBinding().updateAppLinkNoticeBtn.setOnClickListener(new AdminNavClickListener(this, 1));
    }

    public AdminActivity() {
        Lazy lazyBinding;
        final class AdminBindingFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View inflate = AdminActivity.this.getLayoutInflater().inflate(R.layout.activity_admin, null, false);
                // missingId is updated just before each lookup, so when a check fails it still
                // names the absent view, and the exception message reports that resource name.
                int missingId = R.id.app_bar;
                if (((AppBarLayout) ViewUtils.findChildView(inflate, R.id.app_bar)) != null) {
                    missingId = R.id.login_btn;
                    MaterialButton materialButton = (MaterialButton) ViewUtils.findChildView(inflate, R.id.login_btn);
                    if (materialButton != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewUtils.findChildView(inflate, R.id.toolbar);
                        if (materialToolbar != null) {
                            missingId = R.id.update_app_board_btn;
                            MaterialButton materialButton2 = (MaterialButton) ViewUtils.findChildView(inflate, R.id.update_app_board_btn);
                            if (materialButton2 != null) {
                                missingId = R.id.update_app_link_menu_btn;
                                MaterialButton materialButton3 = (MaterialButton) ViewUtils.findChildView(inflate, R.id.update_app_link_menu_btn);
                                if (materialButton3 != null) {
                                    missingId = R.id.update_app_link_notice_btn;
                                    MaterialButton materialButton4 = (MaterialButton) ViewUtils.findChildView(inflate, R.id.update_app_link_notice_btn);
                                    if (materialButton4 != null) {
                                        missingId = R.id.update_app_status_btn;
                                        MaterialButton materialButton5 = (MaterialButton) ViewUtils.findChildView(inflate, R.id.update_app_status_btn);
                                        if (materialButton5 != null) {
                                            // user_label is not null-checked here, unlike the
                                            // other views.
                                            return new ActivityAdminBinding((ConstraintLayout) inflate, materialButton, materialToolbar, materialButton2, materialButton3, materialButton4, materialButton5, ViewUtils.findChildView(inflate, R.id.user_label));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public AdminBindingFactory() {
                super(0);
            }
        }

        lazyBinding = LazyKt.lazy(new AdminBindingFactory());
        this.binding = lazyBinding;
        // registerForActivityResult has to run before the activity reaches the started state,
        // which is why it sits in the constructor.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(), new MultiListener(this, 19));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026}\n            }\n        }");
        this.resultLauncher = launcher;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home is the up arrow enabled in onCreate; it acts like the back button and
        // reports the event as consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
}
