/*
 * Fills Firestore's eNotices collection with active and inactive notices, opens the board and
 * checks that only active ones are listed, newest first, with tags removed from the body text. It
 * then writes while the screen is open to show the list follows live updates, and feeds the
 * adapter an error to check the snackbar. Each test starts from an empty store.
 */
package com.dormeno.metro.ui.board

import android.os.Looper
import android.widget.TextView
import com.dormeno.metro.R
import com.dormeno.metro.model.ENotice
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The notice board as the main screen's drawer opens it, over the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoardActivityTest {
    @Before
    fun emptyStore() {
        FirebaseFirestore.resetForTests()
    }

    private fun write(notice: ENotice) {
        val firestore = FirebaseFirestore.getInstance()
        // Writes a one-set batch into a new auto-id document without awaiting the commit, so the
        // test idles the looper before reading.
        firestore.batch().set(firestore.collection("eNotices").document(), notice).commit()
    }

    @Test
    fun showsTheActiveNoticesNewestFirst() {
        write(ENotice("점검 안내", "<b>9호선</b> 점검", "", true))
        // Inactive, so the board must leave it out: three notices written, two shown.
        write(ENotice("지난 공지", "내려간 공지", "", false))
        write(ENotice("운행 지연", "2호선 <i>지연</i>", "", true))
        val activity = Robolectric.buildActivity(BoardActivity::class.java).setup().get()
        // Lets the query's snapshot reach the adapter before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.noticeList
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("운행 지연", row.findViewById<TextView>(R.id.title).text.toString())
        // The content view shows the body with the italic tags removed.
        assertEquals("2호선 지연", row.findViewById<TextView>(R.id.content).text.toString())
        // The shown create time is today's date formatted yyyy.MM.dd, since the notices were
        // written during this test.
        assertEquals(SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date()), row.findViewById<TextView>(R.id.create_time).text.toString())
        assertEquals("점검 안내", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.title).text.toString())

        // A notice written while the board is open comes in at the top
        write(ENotice("새 공지", "본문", "", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.adapter!!.itemCount)
        // The adapter's snapshots follow the list order, so index 0 is the newest notice.
        assertEquals("새 공지", activity.adapter.snapshots[0].toObject(ENotice::class.java)!!.title)

        // onEvent is called directly with a null snapshot and an exception, as the listener would
        // be on a failed query.
        activity.adapter.onEvent(null, FirebaseFirestoreException("unavailable", FirebaseFirestoreException.Code.INVALID_ARGUMENT))
        shadowOf(Looper.getMainLooper()).idle()
        val snackbarText = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The snackbar text view exists only if the error handler showed a snackbar, hence the
        // null check inside the assertion.
        assertTrue(snackbarText != null && snackbarText.text.toString() == "Error: check logs for info.")
    }
}
