package com.cybevia.android.lib_common.utils;

import com.google.gson.Gson;

/**
 * 通用检查与转换
 */
public class AppContextUtils {
    private static final Gson GSON = new Gson();

    private AppContextUtils() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /** Turns a parsed value (a map from a generic list, say) into the given bean type through JSON. */
    public static <T> T convertByGson(Object source, Class<T> type) {
        return GSON.fromJson(GSON.toJson(source), type);
    }
}
