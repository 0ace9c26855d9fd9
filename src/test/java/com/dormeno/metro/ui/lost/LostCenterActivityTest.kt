/*
 * Opens LostCenterActivity directly and checks its title and its 14-item list. It also checks that
 * tapping a row starts a VIEW intent for that row's page.
 */
package com.dormeno.metro.ui.lost

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeno.metro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lost-and-found centres as the main screen's drawer opens them. */
@RunWith(RobolectricTestRunner::class)
class LostCenterActivityTest {
    @Test
    fun listsTheOperatorsAndOpensTheTappedOnesPage() {
        val activity = Robolectric.buildActivity(LostCenterActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.lost_center), activity.title)
        val list = activity.findViewById<RecyclerView>(R.id.list_view)
        // The count is the adapter's item count, not just the rows that are laid out on screen.
        assertEquals(14, list.adapter!!.itemCount)

        // Position 1 holds the lost_center_9 strings. Its view holder exists because setup has
        // already laid the list out.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(activity.getString(R.string.lost_center_9), row.findViewById<TextView>(R.id.title_txt).text.toString())
        assertEquals(activity.getString(R.string.lost_center_9_summary), row.findViewById<TextView>(R.id.summary_txt).text.toString())
        // Clicking the row's item view runs the adapter's click handling, and Robolectric records
        // the resulting intent as a started activity.
        row.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("http://www.metro9.co.kr/site/customer/pickup/list.do?menuid=001001006", page.dataString)
    }
}
