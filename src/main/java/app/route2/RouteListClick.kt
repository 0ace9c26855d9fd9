/*
 * Handles clicks on the route list screen: in mode 0 it moves the selected time five minutes
 * earlier and reloads the timed routes, and in any other mode it opens the route map for the
 * clicked row.
 */
package app.route2

import android.view.View
import androidx.navigation.Navigation
import app.locale.LocaleActivity
import com.dormeno.metro.ui.route.RouteListFragment
import java.util.Calendar

class RouteListClick(private val fragment: RouteListFragment, private val mode: Int)
  : View.OnClickListener {

  override fun onClick(v: View) {

    when (mode) {
      0 -> {
        val calendar = fragment.viewModel.selectedCalendar.value
        if (calendar != null) {
          // The Calendar inside the LiveData is changed in place, so 08:03 becomes 07:58, and
          // postValue then emits that same object again.
          calendar.add(Calendar.MINUTE, -5)
          fragment.viewModel.selectedCalendar.postValue(calendar)
          fragment.viewModel.refreshTimedRouteList(true, calendar)
        }
      }

      else -> {
        val index = v.tag as Int
        val supportActionBar = (fragment.requireActivity() as LocaleActivity).supportActionBar
        val title = supportActionBar?.title.toString()
        val action =
          RouteListFragmentToRouteMapAction(title, index)
        Navigation.findNavController(v).navigate(action)
      }
    }
  }
}
