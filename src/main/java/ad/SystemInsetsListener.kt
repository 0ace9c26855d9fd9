/*
 * Adds system window insets to a view's own margins and writes the result into its layout params.
 * Each side is added only when its apply flag is true, and only the top flag is true. Each call
 * starts again from the given base margins, so repeated calls do not pile up insets.
 */
package ad

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

class SystemInsetsListener : (View, WindowInsets, Margins, Margins, Int) -> Unit {

    val applyLeft = false

    val applyTop = true

    val applyRight = false

    val applyBottom = false

    override fun invoke(view: View, insets: WindowInsets, state: Margins, margins: Margins, flags: Int) {
        val left = if (applyLeft) insets.systemWindowInsetLeft else 0
        // With a base top margin of 8 and a status bar inset of 24, the top margin becomes 32.
        val top = if (applyTop) insets.systemWindowInsetTop else 0
        val right = if (applyRight) insets.systemWindowInsetRight else 0
        val bottom = if (applyBottom) insets.systemWindowInsetBottom else 0

        // The cast throws ClassCastException unless the view's parent gives it margin-capable
        // layout params.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = margins.left + left
        params.topMargin = margins.top + top
        params.rightMargin = margins.right + right
        params.bottomMargin = margins.bottom + bottom
        // Setting the params back asks the view to lay itself out again with the new margins.
        view.layoutParams = params
    }
}
