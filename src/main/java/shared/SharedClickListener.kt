package shared

import android.view.View
import com.dormeno.metro.ui.route.RouteListFragment
import java.util.Calendar

/**
 * The route list's plus button (kind 4): moves the selected time on five minutes and reloads
 * routes, the counterpart of RouteListClick's mode 0.
 */
class SharedClickListener(private val fragment: RouteListFragment, private val kind: Int)
  : View.OnClickListener {

  override fun onClick(v: View) {
    val calendar = fragment.viewModel.selectedCalendar.value
    if (calendar != null) {
      calendar.add(Calendar.MINUTE, 5)
      fragment.viewModel.selectedCalendar.postValue(calendar)
      fragment.viewModel.refreshTimedRouteList(true, calendar)
    }
  }
}
