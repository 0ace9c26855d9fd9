/*
 * On click, this handler hands the clicked view to the dialog's hosting activity, but only when
 * that activity implements ClickActionListener, and then dismisses the dialog.
 * FacilitiesDialogFragment creates one for each of three views, with type 0, 1 or 2. Every branch
 * of the switch on type runs the same forward-then-dismiss steps.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 and 1 have their own cases, and any other value
     * falls to default.
     */
    public final int type;
    /**
     * The fragment whose activity receives the click and which is dismissed afterwards.
     */
    public final FacilitiesDialogFragment dialog;

    public DialogButtonListener(FacilitiesDialogFragment dialog, int type) {
       this.type = type;
       this.dialog = dialog;
    }

    @Override 
    public final void onClick(View view) {
       int type = this.type;
       FacilitiesDialogFragment dialog = this.dialog;
       switch (type) {
          case 0: {
             int mode = FacilitiesDialogFragment.MODE_DEFAULT;
             // The Kotlin null check throws NullPointerException if the dialog reference is null,
             // before any forwarding happens.
             Intrinsics.checkNotNullParameter(dialog, "this$0");
             // The activity gets the click only when it implements ClickActionListener.
             // Otherwise the click is dropped, but dismiss() still runs.
             if (dialog.requireActivity() instanceof ClickActionListener) {
                ClickActionListener listener = (ClickActionListener) dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(view, "view");
                listener.onActionClick(view);
             }
             // Runs after the forward, so the listener sees the view before dismiss() is
             // called.
             dialog.dismiss();
             break;
          }
          // Same steps as case 0. requireActivity() throws IllegalStateException if the dialog is
          // no longer attached, so a click that arrives after detach ends in an exception rather
          // than being skipped.
          case 1: {
             int modeYes = FacilitiesDialogFragment.MODE_DEFAULT;
             Intrinsics.checkNotNullParameter(dialog, "this$0");
             if (dialog.requireActivity() instanceof ClickActionListener) {
                ClickActionListener listener = (ClickActionListener) dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(view, "view");
                listener.onActionClick(view);
             }
             dialog.dismiss();
             break;
          }
          // Every type other than 0 or 1 lands here, including 2, which the facilities dialog
          // uses.
          default: {
             int modeNo = FacilitiesDialogFragment.MODE_DEFAULT;
             Intrinsics.checkNotNullParameter(dialog, "this$0");
             if (dialog.requireActivity() instanceof ClickActionListener) {
                ClickActionListener listener = (ClickActionListener) dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(view, "view");
                listener.onActionClick(view);
             }
             dialog.dismiss();
             break;
          }
       }
    }
 }
