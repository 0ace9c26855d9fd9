package app.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

/**
 * Passes the picked time to the first host that implements TimeSetListener.
 */
public final class TimePickerFragment extends androidx.fragment.app.DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public int hour;
    public int minute;

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        timber.log.Timber.d("Hour " + hourOfDay + " Minute " + minute);
        // a0() is checked before c0(), so only one listener is told. If neither implements the
        // interface, the time is dropped.
        if (a0() instanceof TimeSetListener) {
            ((TimeSetListener) a0()).onTimeSelected(hourOfDay, minute);
        } else if (c0() instanceof TimeSetListener) {
            ((TimeSetListener) c0()).onTimeSelected(hourOfDay, minute);
        }
    }

    /**
     * The keys must match the ones read back in k0.
     */
    public final void T(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        icicle.putInt("hour", this.hour);
        icicle.putInt("minute", this.minute);
    }

    public final Dialog k0(final Bundle savedInstanceState) {
        // Without saved state, the current fields are used. Unset int fields are 0, so the picker
        // opens at 00:00.
        if (savedInstanceState != null) {
            this.hour = savedInstanceState.getInt("hour");
            this.minute = savedInstanceState.getInt("minute");
        }
        m0(true);
        return new TimePickerDialog(p(), this, this.hour, this.minute, DateFormat.is24HourFormat(p()));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        T(outState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return k0(savedInstanceState);
    }

    // The DialogFragment members under the names the decompiled code calls them by.
    private androidx.fragment.app.FragmentActivity a0() {
        return requireActivity();
    }

    private androidx.fragment.app.Fragment c0() {
        return getParentFragment();
    }

    private void m0(boolean cancelable) {
        setCancelable(cancelable);
    }

    private androidx.fragment.app.FragmentActivity p() {
        return getActivity();
    }
}
