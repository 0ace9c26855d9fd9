/*
 * Click listener that closes a FacilitiesDialogFragment, notifying the host activity first for
 * some action codes.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final FacilitiesDialogFragment dialog;

    public DismissClickListener(FacilitiesDialogFragment dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Action 0 only dismisses. Every other code first passes the view to an activity that
        // implements ClickActionListener, then dismisses. requireActivity throws if the fragment
        // is detached.
        switch (action) {
            case 0: {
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
