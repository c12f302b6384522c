/*
 * Client wrapper for the binder registered as NextEthService. It turns Ethernet on or off, reads
 * the address, gateway, DNS, speed, MAC and state, and writes a static or dynamic IP
 * configuration. The constructor stores the proxy in a static field shared across instances. Each
 * method forwards one call and maps a missing proxy or a thrown exception to false, an empty
 * string or -1, depending on the return type.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.INcEthernetService;

public class NcEthernetManagerService {
    private final String TAG = NcEthernetManagerService.class.getSimpleName();
    private static INcEthernetService ncEthernetService;

    public NcEthernetManagerService() {
        Log.i(TAG, "Start new NcEthernetManagerService .....");
        ncEthernetService = INcEthernetService.Stub.asInterface(
                ServiceManager.getService("NextEthService"));
        if (ncEthernetService == null)
            Log.e(TAG, "error, mNcEthernetService = " + ncEthernetService);
    }

    /**
     * false comes back both when the service reports failure and when it cannot be reached.
     */
    public synchronized boolean setEthernetEnabled(boolean enable) {
        if (ncEthernetService == null)
            return false;
        try {
            return ncEthernetService.setEthernetEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized String getEthernetIp() {
        if (ncEthernetService == null)
            return "";
        try {
            // An empty string means no service or a failed call.
            return ncEthernetService.getEthernetIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getEthernetGateway() {
        if (ncEthernetService == null)
            return "";
        try {
            return ncEthernetService.getEthernetGateway();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized String getEthernetDns() {
        if (ncEthernetService == null)
            return "";
        try {
            return ncEthernetService.getEthernetDns();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized boolean isEthernetConnected() {
        if (ncEthernetService == null)
            return false;
        try {
            return ncEthernetService.isEthernetConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * -1 is the fallback for a missing or failing service.
     */
    public synchronized int getEthernetSpeed() {
        if (ncEthernetService == null)
            return -1;
        try {
            return ncEthernetService.getEthernetSpeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reports false both when the service says Ethernet is off and when the service is
     * unavailable, so the two cases look the same.
     */
    public synchronized boolean isEthernetEnabled() {
        if (ncEthernetService == null)
            return false;
        try {
            return ncEthernetService.isEthernetEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean isEthernetStaticIp() {
        if (ncEthernetService == null)
            return false;
        try {
            return ncEthernetService.isEthernetStaticIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized String getEthernetMacAddress() {
        if (ncEthernetService == null)
            return "";
        try {
            return ncEthernetService.getEthernetMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * All five values go to the service unchanged, including prefixLength and dnsList as strings.
     * This wrapper does no parsing or checking of them.
     */
    public synchronized boolean setEthernetStaticConfig(boolean staticIp, String ipAddress, String prefixLength, String mGateway, String dnsList) {
        if (ncEthernetService == null)
            return false;
        try {
            return ncEthernetService.setEthernetStaticConfig(staticIp, ipAddress, prefixLength, mGateway, dnsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
