package admin.handlers;

import android.view.View;

import app.ui.ExitAppDialogFragment;
import dialog.OnExitDialogClickListener;

/**
 * Kind 1, the exit dialog's exit button: the click goes to the activity when it is an
 * OnExitDialogClickListener (MainActivity finishes on it), then the dialog closes.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ExitAppDialogFragment dialog;
    public final int kind;

    public ButtonClickListener(ExitAppDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.getActivity() instanceof OnExitDialogClickListener) {
            ((OnExitDialogClickListener) dialog.getActivity()).onExitDialogClick(view);
        }
        dialog.dismiss();
    }
}
