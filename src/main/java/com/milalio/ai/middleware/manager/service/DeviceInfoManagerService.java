/*
 * Forwards device identity, state and strategy queries to the binder registered as
 * NextDeviceInfoService. The constructor resolves the service and stores the proxy in a static
 * field, so all instances share the latest lookup. Each method is synchronized on its instance,
 * checks for a missing proxy, and makes one remote call. Both a missing proxy and any exception
 * map to a fixed fallback: an empty string for text, -1 for ints, false for isDeviceSupported,
 * null for the list and StrategyInfo, and the caller's default in getStrategyValue.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IDeviceInfoService;
import com.milalio.ai.middleware.manager.StrategyInfo;

import java.util.List;

public class DeviceInfoManagerService {
    private final String TAG = DeviceInfoManagerService.class.getSimpleName();
    private static IDeviceInfoService deviceInfoService;

    public DeviceInfoManagerService() {
        Log.i(TAG, "Start new DeviceInfoManagerService .....");
        // The lookup runs on every construction. A null result is only logged, and later calls
        // then return their fallbacks instead of failing.
        deviceInfoService = IDeviceInfoService.Stub.asInterface(ServiceManager.getService("NextDeviceInfoService"));
        if (deviceInfoService == null)
            Log.e(TAG, "error , mDeviceInfoService = " + deviceInfoService);
    }

    public synchronized String getDeviceInfo() {
        if (deviceInfoService == null)
            return "";
        try {
            // Remote failures, such as a RemoteException, are printed and fall through to the
            // empty string below.
            return deviceInfoService.getDeviceInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized boolean isDeviceSupported() {
        if (deviceInfoService == null)
            return false;
        try {
            return deviceInfoService.isDeviceSupported();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * -1 is the fallback state, and it matches any real -1 the service might report.
     */
    public synchronized int getDeviceState() {
        if (deviceInfoService == null)
            return -1;
        try {
            return deviceInfoService.getDeviceState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized String getDeviceModel() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getDeviceName() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getDeviceSerial() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceSerial();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getDeviceVersion() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getDeviceVendor() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceVendor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getDeviceMac() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceMac();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getDeviceId() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized List<String> getDeviceList() {
        if (deviceInfoService == null)
            return null;
        try {
            return deviceInfoService.getDeviceList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized String getDeviceUuid() {
        if (deviceInfoService == null)
            return "";
        try {
            return deviceInfoService.getDeviceUuid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized int getDeviceFlag(String deviceId) {
        if (deviceInfoService == null)
            return -1;
        try {
            return deviceInfoService.getDeviceFlag(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * null comes back for this scene when the service is absent or the call throws.
     */
    public synchronized StrategyInfo getStrategyInfo(String strategyScene) {
        if (deviceInfoService == null)
            return null;
        try {
            return deviceInfoService.getStrategyInfo(strategyScene);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When the binder is missing or the call throws, defValue comes back.
     */
    public synchronized int getStrategyValue(String strategyKey, int defValue) {
        if (deviceInfoService == null)
            return defValue;
        try {
            return deviceInfoService.getStrategyValue(strategyKey, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public synchronized int setStrategyValue(String strategyKey, int strategyValue) {
        if (deviceInfoService == null)
            return -1;
        try {
            // The service's int result is passed back unchanged. Here -1 also stands for no
            // service or a thrown call.
            return deviceInfoService.setStrategyValue(strategyKey, strategyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

}
