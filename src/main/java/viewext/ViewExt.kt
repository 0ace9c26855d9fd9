package viewext

import ad.Margins
import ad.SystemInsetsListener
import android.view.View
import android.view.ViewGroup

/**
 * Keeps a view below the status bar: each window-insets pass sets its top margin to the one it
 * was laid out with plus the status bar's height (SystemInsetsListener).
 */
fun applyWindowInsets(view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    val margins = Margins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
    val padding = Margins(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    val listener = SystemInsetsListener()
    view.setOnApplyWindowInsetsListener { v, insets ->
        listener(v, insets, padding, margins, 0)
        insets
    }
    view.requestApplyInsets()
}
