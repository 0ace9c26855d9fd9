/*
 * Click listener for FacilitiesDialogFragment buttons that notifies the host activity and then
 * closes the dialog.
 */
package app.ui;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final FacilitiesDialogFragment dialog;

    public ConfirmClickListener(FacilitiesDialogFragment dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // All three branches behave the same whatever the action code. If the activity implements
        // ClickActionListener it receives the clicked view, and then the dialog is dismissed.
        // requireActivity throws when the fragment is not attached.
        switch (action) {
            case 0: {
                if (dialog.requireActivity() instanceof ClickActionListener) {
                    ((ClickActionListener) dialog.requireActivity()).onActionClick(view);
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                if (dialog.requireActivity() instanceof ClickActionListener) {
                    ((ClickActionListener) dialog.requireActivity()).onActionClick(view);
                }
                dialog.dismiss();
                break;
            }
            default: {
                if (dialog.requireActivity() instanceof ClickActionListener) {
                    ((ClickActionListener) dialog.requireActivity()).onActionClick(view);
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
