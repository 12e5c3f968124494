package com.renrovan.bobobrowser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    public static String dateToStrOnPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateTime(long millis) {
        return formatDateTime(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(long millis, String pattern) {
        return dateToStrOnPattern(new Date(millis), pattern);
    }

    /** Now, in milliseconds; used for record times and for unique file names. */
    public static long getNowDate() {
        return System.currentTimeMillis();
    }

    public static long currentDateParserLong() {
        return new Date().getTime();
    }
}
