/*
 * Builds a map of request headers from the token held in UserPreferences. The token string is
 * captured when the object is created, so a later token change needs a new instance.
 */
package com.cybevia.android.lib_common.db.model;

import android.content.Context;

import com.cybevia.android.lib_common.app.UserPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 运行时信息：请求头快照（token）。
 * Made after login, a token change or logout and handed to HttpManager.setRuntimeInfo/save/init.
 */
public class RuntimeInfo {

    private final Map<String, String> headers = new LinkedHashMap<>();

    private RuntimeInfo() {
    }

    public static RuntimeInfo create(Context context) {
        RuntimeInfo info = new RuntimeInfo();
        String token = UserPreferences.getInstance().getToken();
        // A missing token is stored as an empty header value rather than as null.
        info.headers.put("token", token == null ? "" : token);
        return info;
    }

    public static RuntimeInfo from(Context context) {
        return create(context);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
