/*
 * Reads the screen size, status bar height and left inset, and converts dp to pixels, using a
 * Context's resources and window.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        // Returns pixels from the current display metrics, so width and height swap with
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name and gives 0 when the resource id is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The left system inset (a display cutout or a side navigation bar), 0 when there is none. */
    public static int getLeftInset(Context context) {
        // getRootWindowInsets needs API 23, and a non-Activity context has no window, so both
        // cases give 0.
        if (context instanceof android.app.Activity && android.os.Build.VERSION.SDK_INT >= 23) {
            android.view.WindowInsets insets = ((android.app.Activity) context).getWindow().getDecorView().getRootWindowInsets();
            // The insets are null before the decor view is attached.
            return insets == null ? 0 : insets.getSystemWindowInsetLeft();
        }
        return 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
