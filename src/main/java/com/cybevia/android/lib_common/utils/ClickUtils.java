package com.cybevia.android.lib_common.utils;

/**
 * 防重复点击: true for a click within 500 ms of the last accepted one.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
