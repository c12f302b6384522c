/*
 * An eagerly created singleton whose getDeviceId reads the Android id from the application's
 * content resolver on each call, without caching it.
 */
package com.milalio.ai.middleware.manager;

import android.provider.Settings;

import com.cybevia.android.lib_common.base.BaseApplication;

/**
 * 设备信息：登录页上报的设备号（home/checkPadAttribute）。
 */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The device's Android id; null when the system has none.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
