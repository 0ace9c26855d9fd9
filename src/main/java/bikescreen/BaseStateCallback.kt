package bikescreen

import android.view.View
import com.dormeno.metro.ui.bike.BikeMapActivity

// Shows the bike map's progress indicator while the view model loads (uiState true).
class BaseStateCallback(private val activity: BikeMapActivity) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        activity.binding().loadingProgressbar.visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}
