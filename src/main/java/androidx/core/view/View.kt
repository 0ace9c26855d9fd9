/*
 * Lazily yields this view first, then each descendant if it is a ViewGroup.
 */
package androidx.core.view

import android.view.View
import android.view.ViewGroup

fun View.allViews() = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.descendants)
    }
}
