/*
 * Holds one shared Gson with HTML escaping turned off, so characters such as < and = stay literal
 * in serialized JSON. The three getters all return that same instance.
 */
package com.cybevia.android.lib_common.http.mode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用的 Gson 实例
 */
public class GsonHelper {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }
}
