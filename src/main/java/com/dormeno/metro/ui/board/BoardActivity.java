/*
 * Shows the notice board. onCreate builds a Firestore query for active emergency notices, newest
 * updateTime first, and gives it to a BoardNoticeAdapter on the notice list. onStart and onStop
 * then start and stop that adapter's listening.
 */
package com.dormeno.metro.ui.board;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.dormeno.metro.R;
import com.dormeno.metro.databinding.ActivityBoardBinding;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import app.base.BaseInjectActivity;
import app.base.BoardNoticeAdapter;

import session.SessionData;

/**
 * The notice board: the active emergency notices ("eNotices"), newest first, listened to while the
 * screen is started.
 */
public final class BoardActivity extends BaseInjectActivity {
    public SessionData sessionData;
    public ActivityBoardBinding binding;
    public BoardNoticeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.notice_board));
        // Keeps only documents whose active field is true and sorts them by updateTime, newest
        // first. The query is built once and reused for the activity's lifetime.
        Query query = FirebaseFirestore.getInstance().collection("eNotices")
                .whereEqualTo("active", true)
                .orderBy("updateTime", Query.Direction.DESCENDING);
        // The adapter is created in onCreate, which runs before onStart, so onStart always has an
        // adapter to start.
        adapter = new BoardNoticeAdapter(this, query);
        binding.noticeList.setAdapter(adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts listening each time the activity becomes visible again. It is paired with onStop,
        // so listening is limited to the started period.
        adapter.startListening();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Called after super.onStop(). Each startListening from onStart gets a matching stop here.
        adapter.stopListening();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes back, like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
