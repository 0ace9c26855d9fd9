package station.navigation

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dormeno.metro.ui.info.StationInfoActivity
import com.dormeno.metro.ui.time.TimetableActivity

// Kind 1 opens the timetable of the station the sheet shows; any other kind shows that station in
// a map app (a geo URI), when one is installed.
class StationInfoClickListener(private val activity: StationInfoActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val station = activity.viewModel.mapStation.value ?: activity.viewModel.selectedStation.value
        when (kind) {
            1 -> activity.startActivity(Intent(activity.applicationContext, TimetableActivity::class.java).apply {
                putExtra("station", station)
            })

            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${station?.latitude},${station?.longitude}?q=${station?.name}"))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
