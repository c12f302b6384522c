/*
 * Hands the bound device-info service to DeviceInfoPadManager: on connect it wraps the binder as
 * an IDeviceInfoService, stores it statically, marks the held manager connected and then tells
 * that manager's state listener, if any; on disconnect it only clears the connected flag.
 */
package com.milalio.ai.middleware.manager.pad;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.milalio.ai.middleware.pad.IDeviceInfoService;

public class DeviceInfoServiceConnection implements ServiceConnection {

    public final DeviceInfoPadManager manager;

    public DeviceInfoServiceConnection(DeviceInfoPadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i("NXMidlleWare", "onServiceConnected ...");

        DeviceInfoPadManager.setService(IDeviceInfoService.Stub.asInterface(service));
        DeviceInfoPadManager.setConnected(this.manager, true);

        if (DeviceInfoPadManager.getListener(this.manager) != null) {
            DeviceInfoPadManager.getListener(this.manager).onStateChanged(true);
        } else {
            Log.e("NXMidlleWare", "state listener is null");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The stored service is left in place and no listener is called here, so the listener
        // hears of connection but not of loss.
        DeviceInfoPadManager.setConnected(this.manager, false);
    }
}
