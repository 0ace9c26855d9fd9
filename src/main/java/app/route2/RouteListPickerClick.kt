/*
 * Handles clicks on the route list screen: in mode 0 it opens a time picker preset to the selected
 * time, and in any other mode it navigates to route details for the clicked row.
 */
package app.route2

import android.view.View
import androidx.navigation.Navigation
import app.locale.LocaleActivity
import app.ui.TimePickerFragment
import com.dormeno.metro.ui.route.RouteListFragment
import java.util.Calendar

class RouteListPickerClick(private val fragment: RouteListFragment, private val mode: Int)
  : View.OnClickListener {

  override fun onClick(v: View) {

    when (mode) {
      0 -> {
        val calendar = fragment.viewModel.selectedCalendar.value
        if (calendar != null) {
          val hour = calendar[Calendar.HOUR_OF_DAY]
          val minute = calendar[Calendar.MINUTE]
          val timePickerFragment = TimePickerFragment()
          timePickerFragment.hour = hour
          timePickerFragment.minute = minute
          // The picker is shown as a child of the list fragment, and nothing opens while no time
          // is selected.
          timePickerFragment.show(fragment.childFragmentManager, "TimePicker")
        }
      }

      else -> {
        // Each row view must carry its position as an Int tag, or this cast throws.
        val index = v.tag as Int
        val supportActionBar = (fragment.requireActivity() as LocaleActivity).supportActionBar
        val title = supportActionBar?.title.toString()
        val action =
          RouteListFragmentToRouteInfoAction(title, index)
        Navigation.findNavController(v).navigate(action)
      }
    }
  }
}
