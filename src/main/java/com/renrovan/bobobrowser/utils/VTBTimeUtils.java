/*
 * Thin wrappers over the utility library's TimeUtils that format dates and millisecond times, plus
 * two ways of reading the current time.
 */
package com.renrovan.bobobrowser.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class VTBTimeUtils {
    public static String dateToStrOnPattern(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    public static String formatDateTime(long millis) {
        return TimeUtils.millis2String(millis);
    }

    public static String formatDateTime(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    /** Now, in milliseconds; used for record times and for unique file names. */
    public static long getNowDate() {
        return System.currentTimeMillis();
    }

    /**
     * Gives the same value as getNowDate, because a new Date holds the current time in
     * milliseconds.
     */
    public static long currentDateParserLong() {
        return new Date().getTime();
    }
}
