/*
 * Admin screen that lists up to 100 documents of the eNotices collection in a RecyclerView and
 * lets the admin toggle each notice's active flag. onCreate builds the Firestore query and the
 * list adapter, and onStart and onStop start and stop the adapter's listening. onItemClick reacts
 * to the row button by running a transaction that writes the opposite of the notice's current
 * flag. The firestore and adapter fields are assigned in onCreate and read through checks that
 * throw while they are null, so later methods assume onCreate ran first.
 */
package com.dormeno.metro.ui.admin;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormeno.metro.R;
import com.dormeno.metro.model.ENotice;

import admin.handlers.AdminBoardItemsList;
import admin.handlers.NoticeActiveTransaction;
import admin.handlers.SuccessCallbackAdapter;

import app.board.list.ListenableAdapter;
import app.board.list.NoticeAdapter;
import app.callback.MultiListener;
import app.core.RetryFailureListener;
import app.locale.LocaleActivity;
import app.store.ViewUtils;
import app.ui.action.ClickHandler;
import kotlin.LazyKt;

import com.google.firebase.firestore.DocumentReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.firestore.DocumentSnapshot;

import logging.AppLog;

import kotlin.Lazy;
import kotlin.Unit;

import com.dormeno.metro.databinding.ActivityAdminBoardBinding;

public final class AdminBoardActivity extends LocaleActivity implements NoticeAdapter.OnNoticeClickListener {
    public static final int $r8$clinit = 0;
    /**
     * Holds 0, the same index the transaction callbacks pass to smoothScrollToPosition.
     */
    public static final int TOP_POSITION = 0;
    /**
     * Lazy binding from the factory in the constructor; the first getValue inflates the layout.
     */
    public final Lazy binding;
    /**
     * Assigned in onCreate from ViewUtils.getFirestore; read through getFirestore, which throws
     * while it is still null.
     */
    public FirebaseFirestore firestore;
    /**
     * Created in onCreate from the query; onStart and onStop depend on it being set.
     */
    public NoticeAdapter adapter;

    public final ActivityAdminBoardBinding getBinding() {
        return (ActivityAdminBoardBinding) this.binding.getValue();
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
        // Sets the shared static on ViewUtils before Firestore is fetched, in the same order as
        // the admin menu screen.
        ViewUtils.displayMode = 2;
        this.firestore = ViewUtils.getFirestore();
        // Orders by updateTime ascending, the Firestore default, and caps at 100 documents, so the
        // oldest 100 notices are shown when there are more.
        com.google.firebase.firestore.Query query = getFirestore().collection("eNotices").orderBy("updateTime").limit(100L);
        this.adapter = new AdminBoardItemsList(this, query);
        RecyclerView recyclerView = getBinding().contentsList;
        NoticeAdapter noticeAdapter = this.adapter;
        // Guard that throws UninitializedPropertyAccessException for a null adapter; right after
        // the assignment above it passes.
        if (noticeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(noticeAdapter);
        // The add button's handler gets this activity and an integer; the admin menu screen uses
        // the same handler class with a different integer.
        getBinding().addNoticeBtn.setOnClickListener(new ClickHandler(this, 5));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ListenableAdapter listenableAdapter = this.adapter;
        if (listenableAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Listening starts in onStart and stops in onStop, so query updates reach the list only
        // while the screen is started; removing either call unbalances the pair.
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

    public AdminBoardActivity() {
        Lazy lazyBinding;
        final class AdminBoardBindingFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // missingId is set before each lookup so the thrown exception names the first
                // absent view; add_notice_layout and app_bar are only checked, not kept in the
                // binding.
                View inflate = AdminBoardActivity.this.getLayoutInflater().inflate(R.layout.activity_admin_board, null, false);
                int missingId = R.id.add_notice_btn;
                MaterialButton materialButton = (MaterialButton) ViewUtils.findChildView(inflate, R.id.add_notice_btn);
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
                                    missingId = R.id.title_edit;
                                    EditText editText2 = (EditText) ViewUtils.findChildView(inflate, R.id.title_edit);
                                    if (editText2 != null) {
                                        missingId = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewUtils.findChildView(inflate, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            return new ActivityAdminBoardBinding((ConstraintLayout) inflate, materialButton, editText, recyclerView, editText2, materialToolbar);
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

            public AdminBoardBindingFactory() {
                super(0);
            }
        }

        lazyBinding = LazyKt.lazy(new AdminBoardBindingFactory());
        this.binding = lazyBinding;
    }

    /**
     * Returns the field assigned in onCreate, and throws UninitializedPropertyAccessException if
     * called earlier.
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
        // The up arrow enabled in onCreate acts as back and is reported as handled; other items go
        // to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    public final void onItemClick(View view, DocumentSnapshot documentItem) {
        Task task;
        OnFailureListener failureListener;
        boolean active;
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the row's activity_btn triggers a change; clicks on any other view of the row are
        // ignored.
        if (view.getId() == R.id.activity_btn) {
            // toObject returns null when the snapshot has no data; that case counts as inactive,
            // so the click activates the notice.
            ENotice notice = documentItem.toObject(ENotice.class);
            // The reference is built from the snapshot's id, so the transaction reads and writes
            // the same document that was clicked.
            DocumentReference documentRef = getFirestore().collection("eNotices").document(documentItem.getId());
            if (notice != null) {
                active = notice.getActive();
            } else {
                active = false;
            }
            if (active) {
                // The transaction gets false to switch an active notice off, and the else branch
                // passes true, so every click flips the stored flag.
                Task transactionTask = getFirestore().runTransaction(new NoticeActiveTransaction(documentRef, false));
                Intrinsics.checkNotNullExpressionValue(transactionTask, "firestore.runTransaction\u2026           null\n        }");
                final class DeactivateNoticeCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        Void result = (Void) obj;
                        AppLog.INSTANCE.log("Notice change");
                        // After a successful write the list scrolls back to index 0, the top of
                        // the list.
                        AdminBoardActivity.this.getBinding().contentsList.smoothScrollToPosition(0);
                        return Unit.INSTANCE;
                    }

                    public DeactivateNoticeCallback() {
                        super(1);
                    }
                }
                // Passing the activity as the first argument scopes the listener to it, so Tasks
                // removes it when the activity stops and a late result does not touch a stopped
                // screen.
                task = transactionTask.addOnSuccessListener(this, new SuccessCallbackAdapter(0, new DeactivateNoticeCallback()));
                failureListener = new MultiListener(this, 20);
            } else {
                Task transactionTask2 = getFirestore().runTransaction(new NoticeActiveTransaction(documentRef, true));
                Intrinsics.checkNotNullExpressionValue(transactionTask2, "firestore.runTransaction\u2026           null\n        }");
                final class ActivateNoticeCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        Void result = (Void) obj;
                        AppLog.INSTANCE.log("Notice change");
                        AdminBoardActivity.this.getBinding().contentsList.smoothScrollToPosition(0);
                        return Unit.INSTANCE;
                    }

                    public ActivateNoticeCallback() {
                        super(1);
                    }
                }
                task = transactionTask2.addOnSuccessListener(this, new SuccessCallbackAdapter(0, new ActivateNoticeCallback()));
                failureListener = new MultiListener(this, 20);
            }
            // Both branches use a failure listener built with this activity and 20.
            // addOnSuccessListener returns the same task, so this listener is attached to the
            // transaction itself.
            task.addOnFailureListener(this, failureListener);
        }
    }
}
