/*
 * Works out which kind of day it is now: 1 for a weekday, 2 for Saturday, 3 for Sunday. It moves
 * the clock back three hours before reading the weekday. Any date found in the holiday list counts
 * as Sunday. currentDayType only forwards to getDayType, so both return the same codes.
 */
package calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class DayTypeResolver {

    /**
     * This list is public, static and mutable, and it is shared by every caller. A date matches
     * only when its formatted string equals an entry exactly, so entries must follow the same
     * pattern as the formatter in getDayType.
     */
    public static final ArrayList<String> holidays = CollectionsKt.arrayListOf(new String[]{"", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            ""});

    // 1: 평일, 2: 토요일, 3: 일요일
    public static int getDayType() {
        final Calendar curCal = Calendar.getInstance();
        // 새벽 3시 이전은 전날로 취급
        curCal.add(Calendar.HOUR_OF_DAY, -3);

        final int basicDayType;

        // Because of the three-hour shift, Saturday 02:30 reads as Friday 23:30 and gives 1, not
        // 2. The default label shares the weekday branch, so any other value also gives 1.
        switch (curCal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                basicDayType = 3;
                break;
            case Calendar.SATURDAY:
                basicDayType = 2;
                break;
            default:
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
                basicDayType = 1;
                break;
        }

        String dateString;
        // The date comes from the shifted calendar, so the holiday check and the weekday check use
        // the same day.
        final Date date = curCal.getTime();

        try {
            final SimpleDateFormat outFormat = new SimpleDateFormat(
                "",
                Locale.getDefault()
            );
            dateString = outFormat.format(date);
        } catch (Exception e) {
            // A formatting failure is logged and replaced, so the method still returns a day type
            // and does not throw.
            Timber.e(e);
            dateString = "";
        }

        if (holidays.contains(dateString)) {
            // 목록에 있는 날짜는 일요일로 간주
            return 3;
        } else {
            return basicDayType;
        }
    }

    // The name RouteVm calls it by.
    public static int currentDayType() {
        return getDayType();
    }
}
