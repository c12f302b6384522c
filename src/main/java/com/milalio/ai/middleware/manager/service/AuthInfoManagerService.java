/*
 * Client-side wrapper around the binder registered as NextAuthInfoService, for reading auth info
 * and tokens and for registering a callback. The constructor looks the service up and stores the
 * proxy in a static field shared by all instances, so each new instance replaces it. Each method
 * forwards one call. A missing proxy or any thrown exception becomes an empty string, or does
 * nothing in the case of registration.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IAuthInfoService;
import com.milalio.ai.middleware.manager.ICodeTokenCallback;

public class AuthInfoManagerService {
    private final String TAG = AuthInfoManagerService.class.getSimpleName();
    private static IAuthInfoService authInfoService;

    public AuthInfoManagerService() {
        Log.i(TAG, "Start new DeviceInfoManagerService .....");
        // asInterface yields null when no binder is registered under that name, and every method
        // checks for that.
        authInfoService = IAuthInfoService.Stub.asInterface(ServiceManager.getService("NextAuthInfoService"));
        if (authInfoService == null)
            Log.e(TAG, "error , mAuthInfoService = " + authInfoService);
    }

    public synchronized String getAuthInfo() {
        if (authInfoService == null)
            return "";
        try {
            return authInfoService.getAuthInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getAuthToken() {
        if (authInfoService == null)
            return "";
        try {
            return authInfoService.getAuthToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String queryAuthInfo(boolean forceFresh) {
        if (authInfoService == null)
            return "";
        try {
            // forceFresh is passed through unchanged to the service.
            return authInfoService.queryAuthInfo(forceFresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String queryAuthToken(boolean forceFresh) {
        if (authInfoService == null)
            return "";
        try {
            return authInfoService.queryAuthToken(forceFresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized void registerCodeTokenCallback(ICodeTokenCallback codeTokenCallback) {
        if (authInfoService == null)
            return;
        try {
            authInfoService.registerCodeTokenCallback(codeTokenCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
