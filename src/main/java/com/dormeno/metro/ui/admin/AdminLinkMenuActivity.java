/*
 * Admin screen for the linkMenus collection, built like the notice board. It has a lazily inflated
 * binding, a RecyclerView fed by an adapter over the 100 oldest documents by updateTime, and
 * listening tied to onStart and onStop. A row button flips a link menu's active flag in a
 * Firestore transaction. Unlike the other admin screens it extends AppCompatActivity directly. The
 * firestore and adapter fields are set in onCreate, and later callbacks throw through the null
 * checks if they run before it.
 */
package com.dormeno.metro.ui.admin;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormeno.metro.R;
import com.dormeno.metro.model.LinkMenu;

import admin.handlers.LinkMenuActiveTransaction;
import admin.handlers.LinkMenuItemsList;
import admin.handlers.SuccessCallbackAdapter;

import app.board.list.LinkMenuAdapter;
import app.board.list.ListenableAdapter;
import app.callback.MultiListener;
import com.google.firebase.firestore.DocumentReference;
import app.store.ViewUtils;
import app.ui.clicks.ClickDispatcher;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.firestore.DocumentSnapshot;

import logging.AppLog;

import kotlin.Lazy;
import kotlin.Unit;

import com.dormeno.metro.databinding.ActivityAdminLinkMenuBinding;

public final class AdminLinkMenuActivity extends AppCompatActivity implements LinkMenuAdapter.OnLinkMenuClickListener {
    public static final int $r8$clinit = 0;
    /**
     * Lazy binding created by the factory in the constructor; onCreate's first getBinding call
     * inflates the layout.
     */
    public final Lazy binding;
    /**
     * Set in onCreate; read through getFirestore, which throws while it is null.
     */
    public FirebaseFirestore firestore;
    /**
     * Built in onCreate over the query; onStart, onStop and onCreate's own guard throw if it is
     * null.
     */
    public LinkMenuAdapter adapter;

    public final ActivityAdminLinkMenuBinding getBinding() {
        return (ActivityAdminLinkMenuBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBarCompat = getSupportActionBar();
        if (actionBarCompat != null) {
            actionBarCompat.setDisplayHomeAsUpEnabled(true);
        }
        // Static shared through ViewUtils, set before the Firestore instance is fetched.
        ViewUtils.displayMode = 2;
        this.firestore = ViewUtils.getFirestore();
        // Ascending updateTime order with a cap of 100, so once there are more than 100 menus the
        // newest ones are not listed.
        com.google.firebase.firestore.Query query = getFirestore().collection("linkMenus").orderBy("updateTime").limit(100L);
        this.adapter = new LinkMenuItemsList(this, query);
        RecyclerView recyclerView = getBinding().contentsList;
        LinkMenuAdapter linkMenuAdapter = this.adapter;
        // Throws UninitializedPropertyAccessException on a null adapter; right after the
        // assignment above it always passes.
        if (linkMenuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(linkMenuAdapter);
        // ClickDispatcher receives this activity and an integer; it is a different handler class
        // from the one on the notice board's add button.
        getBinding().addMenuBtn.setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ListenableAdapter listenableAdapter = this.adapter;
        if (listenableAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // startListening here and stopListening in onStop form a pair, so the list follows
        // Firestore only while the activity is started.
        listenableAdapter.startListening();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ListenableAdapter listenableAdapter = this.adapter;
        if (listenableAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listenableAdapter.stopListening();
    }

    @Override
    public final void onItemClick(View view, DocumentSnapshot documentItem) {
        Task task;
        OnFailureListener failureListener;
        boolean active;
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the activity_btn inside a row acts; other views in the row fall through without
        // effect.
        if (view.getId() == R.id.activity_btn) {
            // A snapshot that maps to null is treated as inactive, so the click takes the
            // activating branch.
            LinkMenu linkMenu = documentItem.toObject(LinkMenu.class);
            // The document is addressed by the clicked snapshot's id in linkMenus, the collection
            // the list query reads.
            DocumentReference documentRef = getFirestore().collection("linkMenus").document(documentItem.getId());
            if (linkMenu != null) {
                active = linkMenu.getActive();
            } else {
                active = false;
            }
            if (active) {
                // An active menu is written back with false and an inactive one with true, so
                // every click flips the flag; for example, active true leads to
                // LinkMenuActiveTransaction(ref, false).
                Task transactionTask = getFirestore().runTransaction(new LinkMenuActiveTransaction(documentRef, false));
                Intrinsics.checkNotNullExpressionValue(transactionTask, "firestore.runTransaction\u2026           null\n        }");
                final class DeactivateLinkMenuCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        Void result = (Void) obj;
                        AppLog.INSTANCE.log("Notice change");
                        // On success the list scrolls to index 0 so the top of the list is in
                        // view.
                        AdminLinkMenuActivity.this.getBinding().contentsList.smoothScrollToPosition(0);
                        return Unit.INSTANCE;
                    }

                    public DeactivateLinkMenuCallback() {
                        super(1);
                    }
                }
                // This branch wraps its callback in a MultiListener with 21, while the activating
                // branch uses SuccessCallbackAdapter with 1. Both are registered with the
                // activity, so Tasks drops them when it stops.
                task = transactionTask.addOnSuccessListener(this, new MultiListener(new DeactivateLinkMenuCallback(), 21));
                failureListener = new MultiListener(this, 22);
            } else {
                Task transactionTask2 = getFirestore().runTransaction(new LinkMenuActiveTransaction(documentRef, true));
                Intrinsics.checkNotNullExpressionValue(transactionTask2, "firestore.runTransaction\u2026           null\n        }");
                final class ActivateLinkMenuCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        Void result = (Void) obj;
                        AppLog.INSTANCE.log("Notice change");
                        AdminLinkMenuActivity.this.getBinding().contentsList.smoothScrollToPosition(0);
                        return Unit.INSTANCE;
                    }

                    public ActivateLinkMenuCallback() {
                        super(1);
                    }
                }
                task = transactionTask2.addOnSuccessListener(this, new SuccessCallbackAdapter(1, new ActivateLinkMenuCallback()));
                failureListener = new MultiListener(this, 22);
            }
            // One failure listener built with this activity and 22 covers both branches;
            // addOnSuccessListener returns the same task, so it is attached to the transaction.
            task.addOnFailureListener(this, failureListener);
        }
    }

    public AdminLinkMenuActivity() {
        Lazy lazyBinding;
        final class AdminLinkMenuBindingFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // missingId tracks the view about to be looked up so the exception names the first
                // absent one; add_notice_layout and app_bar are verified but not stored.
                View inflate = AdminLinkMenuActivity.this.getLayoutInflater().inflate(R.layout.activity_admin_link_menu, null, false);
                int missingId = R.id.add_menu_btn;
                MaterialButton materialButton = (MaterialButton) ViewUtils.findChildView(inflate, R.id.add_menu_btn);
                if (materialButton != null) {
                    missingId = R.id.add_notice_layout;
                    if (((LinearLayout) ViewUtils.findChildView(inflate, R.id.add_notice_layout)) != null) {
                        missingId = R.id.app_bar;
                        if (((AppBarLayout) ViewUtils.findChildView(inflate, R.id.app_bar)) != null) {
                            missingId = R.id.content_edit;
                            EditText editText = (EditText) ViewUtils.findChildView(inflate, R.id.content_edit);
                            if (editText != null) {
                                missingId = R.id.contents_list;
                                RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildView(inflate, R.id.contents_list);
                                if (recyclerView != null) {
                                    missingId = R.id.link_edit;
                                    EditText editText2 = (EditText) ViewUtils.findChildView(inflate, R.id.link_edit);
                                    if (editText2 != null) {
                                        missingId = R.id.title_edit;
                                        EditText editText3 = (EditText) ViewUtils.findChildView(inflate, R.id.title_edit);
                                        if (editText3 != null) {
                                            missingId = R.id.toolbar;
                                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewUtils.findChildView(inflate, R.id.toolbar);
                                            if (materialToolbar != null) {
                                                // Arguments follow the binding's constructor order:
                                                // button, content edit, list, link edit, title edit,
                                                // toolbar.
                                                return new ActivityAdminLinkMenuBinding((ConstraintLayout) inflate, materialButton, editText, recyclerView, editText2, editText3, materialToolbar);
                                            }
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

            public AdminLinkMenuBindingFactory() {
                super(0);
            }
        }

        lazyBinding = LazyKt.lazy(new AdminLinkMenuBindingFactory());
        this.binding = lazyBinding;
    }

    /**
     * Returns the field set in onCreate and throws UninitializedPropertyAccessException when
     * called before it.
     */
    public final FirebaseFirestore getFirestore() {
        FirebaseFirestore firebaseFirestore = this.firestore;
        if (firebaseFirestore != null) {
            return firebaseFirestore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firestore");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow behaves like back and is reported as handled; any other item goes to
        // AppCompatActivity.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
}
