/*
 * Reads package information through PackageManager: whether a package is installed, and this app's
 * version name, with failures turned into false or an empty string.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {
    private AppUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or empty name answers false without asking PackageManager.
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the result is "" rather than null.
            return "";
        }
    }
}
