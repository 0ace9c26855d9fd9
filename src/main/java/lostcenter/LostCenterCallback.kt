package lostcenter

import android.content.Intent
import android.net.Uri
import com.dormeno.metro.ui.lost.LostCenterActivity

// A tap on a lost-and-found centre opens its page.
class LostCenterCallback(private val activity: LostCenterActivity) : (LostCenterItem) -> Unit {
    override fun invoke(item: LostCenterItem) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
    }
}
