package com.cybevia.android.lib_common.utils;

/**
 * 类型转换
 */
public class ConvertUtils {
    private ConvertUtils() {
    }

    /** A number or numeric text as int (12.7 → 12), 0 otherwise. */
    public static int toInt(Object value) {
        return StringUtils.parseInt(value);
    }
}
