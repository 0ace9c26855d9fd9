/*
 * Shows a one-button alert dialog built from a custom layout, with a plain title, an
 * HTML-formatted message and a labelled OK button. The three-argument constructor sets the three
 * strings and the cancelable flag. onSaveInstanceState writes them to the bundle, and
 * onCreateDialog reads them back under the same keys, so they survive recreation through the
 * no-argument constructor. onCreateDialog then finds each required child view, fills it in and
 * wraps the inflated root in an AppCompat AlertDialog. A click on the button goes to a
 * ClickHandler built with this fragment and 11.
 */
package app.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ui.action.ClickHandler;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogFragment extends HiltListFragmentBase {
    public String title;
    public String message;

    public String okButtonLabel;
    /**
     * Stays false when the fragment is made through the no-argument constructor. Only the
     * three-argument constructor sets it true, and recreation restores whatever was saved.
     */
    public boolean cancelable;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must match the one read back in onCreateDialog. Otherwise the string comes
        // back null, or the flag false, after recreation.
        outState.putString("title", this.title);
        outState.putString("message", this.message);
        outState.putString("okBtnLabel", this.okButtonLabel);
        outState.putBoolean("cancelableDialog", this.cancelable);
    }

    /**
     * Used when the fragment is recreated. The fields then stay null and false until
     * onCreateDialog copies them out of the saved bundle.
     */
    public AlertDialogFragment() {}

    public AlertDialogFragment(final String title, final String message, final String okButtonLabel) {
        this();
        this.cancelable = true;
        this.title = title;
        this.message = message;
        this.okButtonLabel = okButtonLabel;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        AlertDialog dialog = null;
        if (activity != null) {
            // A saved bundle overrides the fields, so after recreation the values come from
            // onSaveInstanceState and not from the constructor.
            if (savedInstanceState != null) {
                this.title = savedInstanceState.getString("title");
                this.message = savedInstanceState.getString("message");
                this.okButtonLabel = savedInstanceState.getString("okBtnLabel");
                this.cancelable = savedInstanceState.getBoolean("cancelableDialog");
            }
            // Applied to the fragment before the dialog is built, so back presses and outside taps
            // follow the flag.
            setCancelable(cancelable);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, com.dormeno.metro.R.style.MyDialog);
            View view = requireActivity().getLayoutInflater().inflate(com.dormeno.metro.R.layout.dialog_alert, null, false);
            // Holds the ID being looked up and is advanced before each lookup, so the exception
            // below can name the view that was missing.
            int i = com.dormeno.metro.R.id.btn_ok;
            // Leaves the block once the dialog is built; any missing view falls through to the throw.
            buildDialog:
            {
                MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(view, com.dormeno.metro.R.id.btn_ok);
                if (okButton != null) {
                    i = com.dormeno.metro.R.id.message_view;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, com.dormeno.metro.R.id.message_view);
                    if (messageView != null) {
                        i = com.dormeno.metro.R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.dormeno.metro.R.id.title);
                        if (titleView != null) {
                            i = com.dormeno.metro.R.id.title_layout;
                            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.dormeno.metro.R.id.title_layout);
                            if (titleLayout != null) {
                                FrameLayout root = (FrameLayout) view;
                                String titleText = this.title;
                                // Null strings become empty text, so a fragment made without
                                // values still shows a dialog with blank fields.
                                if (titleText == null) {
                                    titleText = "";
                                }
                                titleView.setText(titleText);
                                String messageText = this.message;
                                if (messageText == null) {
                                    messageText = "";
                                }
                                Spanned spanned;
                                // Below API 24 only the one-argument fromHtml exists. Newer levels
                                // take the legacy mode flag explicitly.
                                if (Build.VERSION.SDK_INT < 24) {
                                    spanned = Html.fromHtml(messageText);
                                    Intrinsics.checkNotNullExpressionValue(spanned, "{\n            Html.fromHtml(source)\n        }");
                                } else {
                                    spanned = Html.fromHtml(messageText, Html.FROM_HTML_MODE_LEGACY);
                                    Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, Html.FROM_HTML_MODE_LEGACY)");
                                }
                                messageView.setText(spanned);

                                String okLabel = this.okButtonLabel;
                                if (okLabel == null) {
                                    okLabel = "";
                                }
                                okButton.setText(okLabel);
                                okButton.setOnClickListener(new ClickHandler(this, 11));
                                builder.setView(root);
                                dialog = builder.create();
                                break buildDialog;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, a layout without the
                // title view fails with its resource name, because i was set to the title ID just
                // before that lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
        // The dialog is still null only when there was no activity, which ends in
        // IllegalStateException.
        if (dialog != null) {
            return dialog;
        }
        throw new IllegalStateException("Activity cannot be null");
    }

}
