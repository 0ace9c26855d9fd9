/*
 * Expands or collapses a transit stations list. The clicked view's tag must be the view to toggle,
 * which flips between VISIBLE and GONE, and the arrow image then follows the new state.
 */
package app.route2

import android.view.View
import android.widget.ImageView
import com.dormeno.metro.R

internal class TransitStationsToggleListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = v?.tag as View
        view.visibility = if (view.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        v.findViewById<ImageView>(R.id.transit_stations_more_img).setImageResource(
            if (view.visibility == View.VISIBLE) {
                R.drawable.round_expand_less_24
            } else {
                R.drawable.round_expand_more_24
            }
        )
    }
}
