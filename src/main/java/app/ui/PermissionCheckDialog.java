/*
 * Builds a cancelable dialog with a single OK button from the permission-check layout.
 * onCreateDialog inflates the layout and verifies that the OK button, title and title layout
 * exist. It then attaches the OK click handler and wraps the root view in an AlertDialog with the
 * MyDialog style. With no attached activity it throws instead of returning a dialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ui.action.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.dormeno.metro.R;

public final class PermissionCheckDialog extends HiltSettingsFragmentBase {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        Dialog dialog = null;

        if (activity != null) {
            setCancelable(true);

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
            final View view = requireActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_permission_check, null, false);

            // root stays null unless all three views are found. id holds the first missing one,
            // which the exception message names.
            FrameLayout root = null;
            int id = R.id.btn_ok;
            final MaterialButton btnOk = ViewBindings.findChildViewById(view, id);
            if (btnOk != null) {
                id = R.id.title;
                if (ViewBindings.<TextView>findChildViewById(view, id) != null) {
                    id = R.id.title_layout;
                    if (ViewBindings.<LinearLayout>findChildViewById(view, id) != null) {
                        root = (FrameLayout) view;
                    }
                }
            }
            if (root == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            // The handler gets this dialog and action code 12. btnOk cannot be null here, because
            // a null button would have left root null and thrown above.
            btnOk.setOnClickListener(new ClickHandler(this, 12));

            builder.setView(root);
            dialog = builder.create();
        }

        if (dialog == null) throw new IllegalStateException("Activity cannot be null");
        return dialog;
    }
}
