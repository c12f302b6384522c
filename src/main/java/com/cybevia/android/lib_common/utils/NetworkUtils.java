/*
 * Reports whether the device has a connected active network, using the application context when
 * none is passed.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cybevia.android.lib_common.base.BaseApplication;

/**
 * 网络状态
 */
public class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        // Both no-argument forms use the BaseApplication instance.
        return isConnected(BaseApplication.getInstance());
    }

    public static boolean isNetworkConnected() {
        return isConnected(BaseApplication.getInstance());
    }

    /**
     * getActiveNetworkInfo and NetworkInfo are deprecated APIs, so the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
