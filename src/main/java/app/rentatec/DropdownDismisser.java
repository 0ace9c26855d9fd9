/*
 * Runnable that hides the soft keyboard and then dismisses the dropdown of one of
 * RentaTecNotiActivity's two station inputs, chosen by dropdownIndex.
 */
package app.rentatec;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;

public final class DropdownDismisser implements Runnable {
  // 0 closes the first station dropdown, any other value the second one
  public final int dropdownIndex;
  public final RentaTecNotiActivity activity;

  public DropdownDismisser(RentaTecNotiActivity rentaTecNotiActivity, int i) {
    this.dropdownIndex = i;
    this.activity = rentaTecNotiActivity;
  }

  @Override
  public final void run() {
    // Both branches read the binding when run() executes, so the dropdown that closes is the one
    // the binding holds at that moment, not when this Runnable was created.
    switch (dropdownIndex) {
      case 0:
        RentaTecNotiActivity activity = this.activity;
        int i = RentaTecNotiActivity.initialPosition;
        activity.hideKeyboard();
        activity.getBinding().firstStationInput.dismissDropDown();
        return;
      default:
        RentaTecNotiActivity activity2 = this.activity;
        int i2 = RentaTecNotiActivity.initialPosition;
        activity2.hideKeyboard();
        activity2.getBinding().secondStationInput.dismissDropDown();
        return;
    }
  }
}
