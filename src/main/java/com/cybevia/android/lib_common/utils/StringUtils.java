/*
 * Static helpers that test for empty text or collections, turn numbers and number-like text into
 * display strings, parse loose input to long or int with 0 on failure, and compare dotted version
 * strings part by part. The number helpers share toLong and formatNumber, so the text "12.0" and
 * the number 12 come out the same way.
 */
package com.cybevia.android.lib_common.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {
    private StringUtils() {
    }

    /** null, "" and "null" count as empty. */
    public static boolean isEmpty(CharSequence str) {
        // contentEquals compares characters, so any CharSequence spelling "null" counts as empty,
        // but "NULL" does not.
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    /** 125 → "02:05" */
    public static String formatTime(int seconds) {
        // Minutes are not capped at 59: 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A whole number without ".0", e.g. 12.0 → "12". */
    public static String formatNumber(Object number) {
        if (number == null) {
            return "0";
        }
        try {
            // Parsing the toString text covers both Number objects and numeric strings: "12.50"
            // becomes 12.5 and prints "12.5", while text that is not a number comes back
            // unchanged.
            double value = Double.parseDouble(number.toString());
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        } catch (NumberFormatException e) {
            return number.toString();
        }
    }

    public static boolean isEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** 12345 → "1.2万" */
    public static String formatCount(int count) {
        // Below 10000 the count prints as is. 12345 becomes 1.2345, and the pattern keeps at most
        // one decimal.
        return count < 10000 ? String.valueOf(count) : new DecimalFormat("0.#").format(count / 10000.0) + "万";
    }

    /** 12.5 → "12.50" */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /** 12.5 → "12.5", 12.0 → "12" */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.##").format(price);
    }

    /**
     * -1 when version1 is newer than version2, 0 when equal, 1 when older, compared part by part
     * ("1.0.87"): the screens offer an update when the server's version compares as -1.
     */
    public static int compareVersion(Object version1, Object version2) {
        String[] a = String.valueOf(version1).split("\\.");
        String[] b = String.valueOf(version2).split("\\.");
        // The shorter version is padded with 0, so "1.0" equals "1.0.0". "1.0.87" against "1.0.9"
        // compares 87 with 9 and returns -1. A part that does not parse, such as "3-beta", counts
        // as 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? -1 : 1;
            }
        }
        return 0;
    }

    public static long toLong(Object value) {
        try {
            // Parsing as a double first lets "12.9" through, truncated to 12. Null and unparseable
            // text give 0.
            return value == null ? 0L : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int parseInt(Object value) {
        return (int) toLong(value);
    }

    /** The number as text without a decimal part, "" for null. */
    public static String valueOf(Object value) {
        return value == null ? "" : formatNumber(value);
    }

    public static boolean isChinese(CharSequence str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only characters from 0x4E00 to 0x9FA5 pass, so one letter, digit or punctuation mark
            // makes the whole text fail.
            if (c < 0x4E00 || c > 0x9FA5) {
                return false;
            }
        }
        return true;
    }
}
