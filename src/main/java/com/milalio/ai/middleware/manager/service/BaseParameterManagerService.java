/*
 * Wraps the binder registered as NextBaseParameterService for reading integer parameters. The
 * constructor stores the proxy in a static field shared by all instances, and each getter forwards
 * one call.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IBaseParameterService;

public class BaseParameterManagerService {
    private final String TAG = BaseParameterManagerService.class.getSimpleName();
    private static IBaseParameterService baseParameterService;

    public BaseParameterManagerService() {
        Log.i(TAG, "Start new BaseParameterManagerService .....");
        baseParameterService = IBaseParameterService.Stub.asInterface(
                ServiceManager.getService("NextBaseParameterService"));
        if (baseParameterService == null)
            Log.e(TAG, "error , mBaseParameterService = " + baseParameterService);
    }

    public synchronized int getBaseParameter() {
        if (baseParameterService == null)
            return -1;
        try {
            return baseParameterService.getBaseParameter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int getBaseParameterById(int id) {
        if (baseParameterService == null)
            return -1;
        try {
            return baseParameterService.getBaseParameterById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

}
