package admin.handlers;

import android.view.View;

import app.ui.ConfirmDialogFragment;
import app.ui.ItemClickListener;

/**
 * Kind 2, the confirm dialog's confirm button: the click goes with the dialog's tag to the
 * activity when it is an ItemClickListener, then the dialog closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment dialog;
    public final int kind;

    public ActionClickListener(ConfirmDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.requireActivity() instanceof ItemClickListener) {
            ((ItemClickListener) dialog.requireActivity()).onItemSelected(view, dialog.getTag());
        }
        dialog.dismiss();
    }
}
