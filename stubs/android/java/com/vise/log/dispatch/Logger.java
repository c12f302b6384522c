// Stand-in for ViseLog (com.vise.xiaoyaoyou:viselog, not served): one output of the log; every level goes through
// log(priority, tag, message), which writes to logcat.
package com.vise.log.dispatch;

import android.util.Log;

/**
 * Every level's overloads pass the message to log with the fixed tag ViseLog, and the message goes
 * through String.format only when arguments are given; subclasses can override log to send the
 * output elsewhere.
 */
public class Logger {
    private static final String TAG = "ViseLog";

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public void verbose(String message, Object... args) {
        log(Log.VERBOSE, TAG, format(message, args));
    }

    public void verbose(Object object) {
        log(Log.VERBOSE, TAG, String.valueOf(object));
    }

    public void verbose(String msg) {
        log(Log.VERBOSE, TAG, String.valueOf(msg));
    }

    public void debug(String message, Object... args) {
        log(Log.DEBUG, TAG, format(message, args));
    }

    public void debug(Object object) {
        log(Log.DEBUG, TAG, String.valueOf(object));
    }

    public void debug(String msg) {
        log(Log.DEBUG, TAG, String.valueOf(msg));
    }

    public void info(String message, Object... args) {
        log(Log.INFO, TAG, format(message, args));
    }

    public void info(Object object) {
        log(Log.INFO, TAG, String.valueOf(object));
    }

    public void warn(String message, Object... args) {
        log(Log.WARN, TAG, format(message, args));
    }

    public void warn(Object object) {
        log(Log.WARN, TAG, String.valueOf(object));
    }

    public void error(String message, Object... args) {
        log(Log.ERROR, TAG, format(message, args));
    }

    public void error(Object object) {
        log(Log.ERROR, TAG, String.valueOf(object));
    }

    public void wtf(String message, Object... args) {
        log(Log.ASSERT, TAG, format(message, args));
    }

    public void wtf(Object object) {
        log(Log.ASSERT, TAG, String.valueOf(object));
    }

    protected void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
