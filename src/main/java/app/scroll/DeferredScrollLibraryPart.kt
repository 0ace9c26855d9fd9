// Library part moved out of DeferredScroll: the R8-merged Material SideSheetBehavior settle lambda, which reads its obfuscated private members (o, t) that the served Material library does not expose, so this file stays out of the build.
package app.scroll

import com.google.android.material.sidesheet.SideSheetBehavior

private const val KIND_SIDE_SHEET = 0

/** The library kind of [DeferredScroll]; same fields. */
class DeferredScrollLibraryPart(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_SIDE_SHEET -> {
                val b = target as SideSheetBehavior<*>
                // If o.get() yields null, the run ends without moving anything.
                val v = b.o.get() ?: return
                b.t(v, false, position)
            }
        }
    }
}
