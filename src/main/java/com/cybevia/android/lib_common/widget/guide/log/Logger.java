/*
 * Logging facade whose public methods all have empty bodies, so each call does nothing;
 * getCallerLocation holds the formatting for a caller tag.
 */
package com.cybevia.android.lib_common.widget.guide.log;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 日志工具类，输出已关闭
 */
public class Logger {
    private static final int STACK_DEPTH = 8;
    public static final int CALL_DEPTH = STACK_DEPTH;
    private static final String TAG = "NewbieGuide";
    public static void verbose(String message) {
    }

    public static void verbose(String message, Throwable e) {
    }

    public static void debug(String message) {
    }

    public static void debug(String message, Throwable e) {
    }

    public static void info(String message) {
    }

    public static void info(String message, Throwable e) {
    }

    public static void warn(String message) {
    }

    public static void warn(String message, Throwable e) {
    }

    public static void error(String message) {
    }

    public static void error(String message, Throwable e) {
    }

    /**
     * Takes the frame at stack index 4, cuts the class name after its last dot, and formats it as
     * Class.method(L:line); TAG and a colon are then prefixed because TAG is non-empty.
     */
    private static String getCallerLocation() {
        // 调用栈中第4层为调用者
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String callingClass = caller.getClassName();
        callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
        String result = String.format(Locale.CHINA,
                "%s.%s(L:%d)",
                callingClass,
                caller.getMethodName(),
                caller.getLineNumber());
        if (!TextUtils.isEmpty(TAG)) {
            result = TAG + ":" + result;
        }
        return result;
    }

}
