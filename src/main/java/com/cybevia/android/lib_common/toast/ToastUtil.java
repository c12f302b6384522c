/*
 * Shows a toast from any thread, and every public method ends in the three-argument show. The
 * callers that take no duration pass 2000 ms, which is under the 3500 threshold and so gives a
 * short toast. Off the main thread, show wraps its arguments in a ToastTask and posts it to the
 * shared main-thread Handler, which calls show again on the main thread.
 */
package com.cybevia.android.lib_common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具: a duration in ms of 3500 or more shows a long toast, else a short one. Calls from
 * other threads are handed to the main thread.
 */
public class ToastUtil {
    /**
     * Built once on the main Looper, so each posted ToastTask runs on the UI thread whatever
     * thread called show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, 2000);
    }

    public static void show(final Context context, final CharSequence text, final int durationMs) {
        // A null context, null text or empty text shows nothing, on any thread, and nothing is
        // posted.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new ToastTask(context, text, durationMs));
            return;
        }
        // The application context keeps the toast from holding an Activity; 2000 gives
        // LENGTH_SHORT, while 3500 or 5000 give LENGTH_LONG.
        Toast.makeText(context.getApplicationContext(), text, durationMs >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, 2000);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, 2000);
    }

    public static void showToast(Context context, CharSequence text, int durationMs) {
        show(context, text, durationMs);
    }

    public static void showWithDuration(Context context, CharSequence text, int durationMs) {
        show(context, text, durationMs);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text, 2000);
    }

    public static void showSuccess(Context context, CharSequence text) {
        show(context, text, 2000);
    }

    public static void showWarning(Context context, CharSequence text) {
        show(context, text, 2000);
    }

    private static class ToastTask implements Runnable {
        private final Context context;
        private final CharSequence text;
        private final int durationMs;

        ToastTask(Context context, CharSequence text, int durationMs) {
            this.context = context;
            this.text = text;
            this.durationMs = durationMs;
        }

        @Override
        public void run() {
            // Runs on the main thread, so this call passes the Looper check and shows the toast
            // directly.
            show(context, text, durationMs);
        }
    }
}
