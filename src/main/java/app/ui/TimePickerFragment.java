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
        // The activity is checked before the parent fragment, so only one listener is told. If
        // neither implements the interface, the time is dropped.
        if (requireActivity() instanceof TimeSetListener) {
            ((TimeSetListener) requireActivity()).onTimeSelected(hourOfDay, minute);
        } else if (getParentFragment() instanceof TimeSetListener) {
            ((TimeSetListener) getParentFragment()).onTimeSelected(hourOfDay, minute);
        }
    }

    /**
     * The keys must match the ones read back in onCreateDialog.
     */
    @Override
    public final void onSaveInstanceState(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        icicle.putInt("hour", this.hour);
        icicle.putInt("minute", this.minute);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Without saved state, the current fields are used. Unset int fields are 0, so the picker
        // opens at 00:00.
        if (savedInstanceState != null) {
            this.hour = savedInstanceState.getInt("hour");
            this.minute = savedInstanceState.getInt("minute");
        }
        setCancelable(true);
        return new TimePickerDialog(getActivity(), this, this.hour, this.minute, DateFormat.is24HourFormat(getActivity()));
    }
}
