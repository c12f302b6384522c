/*
 * Wraps the binder registered as NextEyeProtectorService to set the eye-protection mode and read
 * its level, brightness, color, status, duration and per-mode value. The constructor resolves the
 * proxy into a static field shared by all instances. Each method forwards one call and returns -1
 * when the proxy is missing or the call throws.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IEyeProtectorService;

public class EyeProtectorManagerService {
    private final String TAG = SoundEffectManagerService.class.getSimpleName();
    private static IEyeProtectorService eyeProtectorService;

    public EyeProtectorManagerService() {
        Log.i(TAG, "Start new EyeProtectorManagerService .....");
        // asInterface gives null if nothing is registered under this name. The null is logged, and
        // every method then returns -1 straight away.
        eyeProtectorService = IEyeProtectorService.Stub.asInterface(
                ServiceManager.getService("NextEyeProtectorService"));
        if (eyeProtectorService == null)
            Log.e(TAG, "error , mEyeProtectorService = " + eyeProtectorService);
    }

    /**
     * Returns the service's int result as it is. Since -1 is also the fallback, a caller checking
     * for failure sees the same value whether the service refused or was unreachable.
     */
    public synchronized int setEyeProtectorMode(int mode) {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.setEyeProtectorMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getEyeProtectorLevel() {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.getEyeProtectorLevel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getEyeProtectorBrightness() {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.getEyeProtectorBrightness();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getEyeProtectorColor() {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.getEyeProtectorColor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getEyeProtectorStatus() {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.getEyeProtectorStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getEyeProtectorDuration() {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.getEyeProtectorDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getEyeProtectorValue(int mode) {
        if (eyeProtectorService == null)
            return -1;
        try {
            return eyeProtectorService.getEyeProtectorValue(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
