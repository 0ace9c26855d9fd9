/*
 * Builds a non-cancelable dialog from the dialog_banner_exit_app layout, and gives its two buttons
 * click listeners built with this fragment and the codes 4 and 1. When an AdView was passed to the
 * secondary constructor, it is detached from any previous parent and placed in the ad container.
 * Otherwise the container is hidden and the message is shown.
 */
package app.ui

import admin.handlers.ButtonClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.ui.clicks.ClickDispatcher
import com.google.android.gms.ads.AdView
import com.dormeno.metro.R
import com.dormeno.metro.databinding.DialogBannerExitAppBinding
import app.ui.HiltDialogFragmentBase as HiltDialogFragment

class ExitAppDialogFragment() : HiltDialogFragment() {

    private var binding: DialogBannerExitAppBinding? = null
    /**
     * Set only by the secondary constructor and read only in onCreateDialog.
     */
    private var adView: AdView? = null

    constructor(adView: AdView?) : this() {
        this.adView = adView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        check(activity != null) { "Activity cannot be null" }
        // With isCancelable false, the back button and taps outside the dialog do not close it.
        isCancelable = false

        val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialog)

        val dialogLayout = requireActivity().layoutInflater.inflate(
            R.layout.dialog_banner_exit_app,
            null,
            false
        )

        binding = DialogBannerExitAppBinding.bind(dialogLayout).apply {
            btnLeft.setOnClickListener(
                ClickDispatcher(
                    this@ExitAppDialogFragment,
                    4
                )
            )
            btnRight.setOnClickListener(
                ButtonClickListener(this@ExitAppDialogFragment, 1)
            )
        }

        // Copied to a local val so the null checks can smart-cast, which the mutable property does
        // not allow.
        val adView = adView
        // if AdView is already attached, removes it
        if (adView != null && adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        // without an ad view, the exit message is shown instead
        if (adView != null) {
            binding?.adViewContainer?.addView(adView)
        } else {
            binding?.exitMessage?.visibility = View.VISIBLE
            binding?.adViewContainer?.visibility = View.GONE
        }

        builder.setView(binding?.root)
        return builder.create()
    }

}
