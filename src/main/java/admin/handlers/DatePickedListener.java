/*
 * Copies the date chosen in a date picker dialog into the notice screen's shared calendar. It then
 * shows that date on the fire-time button as yyyy-MM-dd in the default locale and logs the
 * calendar.
 */
package admin.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dormeno.metro.ui.admin.AdminNoticeActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import logging.AppLog;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final AdminNoticeActivity activity;

    public DatePickedListener(AdminNoticeActivity adminNoticeActivity) {
        this.activity = adminNoticeActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AdminNoticeActivity adminNoticeActivity = this.activity;
        // Calendar fields: 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
        adminNoticeActivity.getFireCal().set(1, year);
        // The month arrives zero-based from DatePicker, as Calendar.MONTH expects, so it is stored
        // unchanged; picking 3 March gives month 2.
        adminNoticeActivity.getFireCal().set(2, month);
        // Only year, month and day are set, so the calendar keeps its earlier hour, minute and
        // second.
        adminNoticeActivity.getFireCal().set(5, dayOfMonth);
        // The button shows the picked day, as it shows the first one.
        adminNoticeActivity.getBinding().fireTimeBtn.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(adminNoticeActivity.getFireCal().getTime()));
        StringBuilder sb = new StringBuilder("선택 날짜: ");
        // The log prints Calendar.toString(), a dump of every field, not the formatted date.
        sb.append(adminNoticeActivity.getFireCal());
        AppLog.LOG.debug(sb.toString());
    }
}
