package com.cybevia.android.lib_common.utils;

/**
 * 数值计算
 */
public class NumberUtils {
    private NumberUtils() {
    }

    /** value (a number or numeric text) × factor, e.g. seconds × 1000 → ms. */
    public static long multiply(Object value, long factor) {
        return TimeUtils.toMillis(value, factor);
    }
}
