package com.dormeno.metro.ui.dialog

import android.view.View

/**
 * The exit dialog's cancel button (ClickDispatcher kind 4) tells an activity implementing this;
 * the dialog closes either way.
 */
interface ExitBannerAdDialogListener {
    fun onViewClick(view: View)
}
