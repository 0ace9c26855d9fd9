// Library part moved out of ClickDispatcher: R8-merged click lambdas of FirebaseUI (FormFragment error reset) and Kakao AdFit (IABLayout); FormFragment is not in the repo and the AdFit SDK is not served, so this file stays out of the build.
package app.ui.clicks

import android.view.View
import com.kakao.adfit.common.inappbrowser.widget.IABLayout

/** The library kinds of [ClickDispatcher]; same fields. */
class ClickDispatcherLibraryPart(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {

            0 -> (target as FormFragment).inputLayout.error = null // FormFragment

            1 -> IABLayout.b(target as IABLayout, view) // IABLayout
        }
    }
}
