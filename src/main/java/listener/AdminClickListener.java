package listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.dormeno.metro.ui.admin.AdminNoticeActivity;

import java.util.Calendar;

import admin.handlers.DatePickedListener;

/**
 * The admin notice screen's fire-time button (mode 0): opens a date picker on the day of the
 * activity's fire calendar; DatePickedListener takes the picked day.
 */
public final class AdminClickListener implements View.OnClickListener {
    public final AdminNoticeActivity activity;
    public final int mode;

    public AdminClickListener(AdminNoticeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Calendar fireCal = activity.getFireCal();
        new DatePickerDialog(activity, new DatePickedListener(activity), fireCal.get(Calendar.YEAR),
                fireCal.get(Calendar.MONTH), fireCal.get(Calendar.DAY_OF_MONTH)).show();
    }
}
