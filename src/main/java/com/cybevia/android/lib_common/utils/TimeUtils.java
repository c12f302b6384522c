package com.cybevia.android.lib_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {
    private TimeUtils() {
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** 125 seconds → "02:05" */
    public static String formatTime(int seconds) {
        return StringUtils.formatTime(seconds);
    }

    /** seconds (number or text) → "mm:ss" */
    public static String formatDuration(Object seconds) {
        return StringUtils.formatTime((int) StringUtils.toLong(seconds));
    }

    /** A create time in seconds or milliseconds (number or text) → "yyyy-MM-dd HH:mm". */
    public static String formatCreateTime(Object time) {
        long value = StringUtils.toLong(time);
        return formatDate(value < 100_000_000_000L ? value * 1000L : value, "yyyy-MM-dd HH:mm");
    }

    /** A time in units (seconds: unit 1000) → ms; text or number. */
    public static long toMillis(Object time, long unit) {
        try {
            return (long) (Double.parseDouble(String.valueOf(time)) * unit);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" → ms, 0 when it does not parse. */
    public static long parseDateTimeMillis(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /** The start (00:00) of the day holding millis. */
    public static long toDayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
