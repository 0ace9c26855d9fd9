package com.dormeno.metro.data.db;

import java.util.Date;

/**
 * Stores a Date as its millisecond timestamp; null stays null both ways.
 */
public final class DateConverter {
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
