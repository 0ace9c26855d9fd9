/*
 * Shows a confirmation dialog with a title, an HTML-formatted message and up to two buttons, built
 * from a custom layout inside an AlertDialog. The four-argument constructor sets the texts for the
 * first showing. onSaveInstanceState stores them under fixed keys, and onCreateDialog reads those
 * keys back on recreation, so the key strings in the two methods must stay identical. The cancel
 * and confirm buttons get their handlers from ClickDispatcher and ActionClickListener.
 */
package app.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.dormeno.metro.R;

import admin.handlers.ActionClickListener;
import app.store.ViewUtils;
import app.ui.clicks.ClickDispatcher;

public final class ConfirmDialogFragment extends HiltSearchFragmentBase {
	/**
	 * Stays false unless it is assigned directly or restored as true from saved state; the
	 * four-argument constructor forces it to false.
	 */
	public boolean cancelable;
	public String title;
	public String message;
	public String cancelBtnLabel;
	public String confirmBtnLabel;
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		FragmentActivity activity = getActivity();
		AlertDialog dialog = null;

		bind:
		if (activity != null) {
			// A non-null bundle is the state saved by onSaveInstanceState, and it overwrites
			// whatever the constructor set.
			if (bundle != null) {
				this.title = bundle.getString("title");
				this.message = bundle.getString("message");
				this.cancelBtnLabel = bundle.getString("cancelBtnLabel");
				this.confirmBtnLabel = bundle.getString("confirmBtnLabel");
				this.cancelable = bundle.getBoolean("cancelableDialog");
			}
			setCancelable(this.cancelable);
			AlertDialog.Builder builder =
				new AlertDialog.Builder(activity, R.style.MyDialog);
			LayoutInflater layoutInflater = requireActivity().getLayoutInflater();

			View view = layoutInflater.inflate(R.layout.dialog_confirm, null, false);
			// Tracks the view being looked up so a missing one can be reported by name
			int missingId = R.id.btn_cancel;
			// missingId is advanced just before each required child is looked up, so a failure
			// names the first absent view; for example, a layout without message_view throws
			// naming that ID.
			MaterialButton btnCancel = (MaterialButton) ViewUtils.findChildViewById(view, R.id.btn_cancel);
			if (btnCancel != null) {
				missingId = R.id.btn_confirm;
				MaterialButton btnConfirm = (MaterialButton) ViewUtils.findChildViewById(view, R.id.btn_confirm);
				if (btnConfirm != null) {
					missingId = R.id.message_view;
					TextView messageView = (TextView) ViewUtils.findChildViewById(view, R.id.message_view);
					if (messageView != null) {
						missingId = R.id.title;
						TextView titleView = (TextView) ViewUtils.findChildViewById(view, R.id.title);
						if (titleView != null) {
							missingId = R.id.title_layout;
							if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.title_layout) != null) {
								// The root of dialog_confirm is cast to FrameLayout, so the
								// layout's root must be a FrameLayout.
								FrameLayout layout = (FrameLayout) view;
								String titleText = this.title;
								titleView.setText(titleText == null ? "" : titleText);

								String messageSource = this.message;
								if (messageSource == null) {
									messageSource = "";
								}

								// Below API 24 only the one-argument fromHtml exists;
								// FROM_HTML_MODE_LEGACY keeps the same parsing on newer versions.
								Spanned messageText =
									Build.VERSION.SDK_INT < 24
										? Html.fromHtml(messageSource) : Html.fromHtml(messageSource, Html.FROM_HTML_MODE_LEGACY);
								messageView.setText(messageText);
								String cancelLabel = this.cancelBtnLabel;
								int hideCancel = 0;

								// A null or empty label hides the button with GONE (8), so a null
								// cancelBtnLabel gives a dialog with only the confirm button.
								if ((cancelLabel == null || cancelLabel.length() == 0)) {
									hideCancel = 1;
								}
								if (hideCancel != 0) {
									btnCancel.setVisibility(8);
								} else {
									btnCancel.setText(this.cancelBtnLabel);
								}
								String confirmLabel = this.confirmBtnLabel;
								int hideConfirm = 0;

								if ((confirmLabel == null || confirmLabel.length() == 0)) {
									hideConfirm = 1;
								}

								if (hideConfirm != 0) {
									btnConfirm.setVisibility(8);
								} else {
									btnConfirm.setText(this.confirmBtnLabel);
								}
								btnCancel.setOnClickListener(new ClickDispatcher(this, 5));
								btnConfirm.setOnClickListener(new ActionClickListener(this, 2));
								builder.setView(layout);
								dialog = builder.create();
								break bind;
							}
						}
					}
				}
			}
			// Reached only when a required view is missing; missingId then holds the ID whose
			// lookup failed.
			String resourceName = view.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// dialog is null here only when getActivity() returned null, because every other path
		// either creates the dialog or throws.
		if (dialog == null) {
			throw new IllegalStateException("Activity cannot be null");
		}
		return dialog;

	}

	public ConfirmDialogFragment() {
	}

	public ConfirmDialogFragment(
		String title,
		String message,
		String cancelBtnLabel,
		String confirmBtnLabel) {
		this();
		this.cancelable = false;
		this.title = title;
		this.message = message;
		this.cancelBtnLabel = cancelBtnLabel;
		this.confirmBtnLabel = confirmBtnLabel;
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("title", this.title);
		bundle.putString("message", this.message);
		bundle.putString("cancelBtnLabel", this.cancelBtnLabel);
		bundle.putString("confirmBtnLabel", this.confirmBtnLabel);
		bundle.putBoolean("cancelableDialog", this.cancelable);
	}


}
