/*
 * Wraps android.util.Log. The log, logWithTag, info and print names write at info level through
 * Log.i, and d, debug and debugTag write at debug level through Log.d.
 */
package com.cybevia.android.lib_common.utils;

import android.util.Log;

/**
 * 日志工具: every name below writes one line to logcat, under the caller's tag or "Project".
 */
public class LogUtils {
    /**
     * Used whenever no tag, or a null tag, is given.
     */
    private static final String DEFAULT_TAG = "Project";

    private LogUtils() {
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.i(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable t) {
        // Log.i appends the throwable's stack trace to the entry.
        Log.i(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg), t);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debugTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }
}
