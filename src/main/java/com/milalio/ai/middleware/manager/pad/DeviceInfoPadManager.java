/*
 * Binds to a device-info service in another package and exposes synchronous getters that forward
 * to its binder interface, which is held in a static field shared by all instances. The
 * constructor starts the bind. Every getter first asks for the bind again when the connected flag
 * is false, then calls the service if the flag is true or the service field is non-null. It falls
 * back to an empty string (null for getStrategyStatus, nothing for the callback registration) when
 * neither holds or the call throws. release() unbinds, drops the context and clears the singleton.
 */
package com.milalio.ai.middleware.manager.pad;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.milalio.ai.middleware.pad.ICodeTokenCallback;
import com.milalio.ai.middleware.pad.IDeviceInfoService;
import com.milalio.ai.middleware.pad.StrategyInfo;

/**
 * getInstance hands out one shared manager, but the constructor is public and binds on every call,
 * so each direct construction adds another binding. The static service field is shared by every
 * instance, while connected, listener and context belong to each instance.
 */
public class DeviceInfoPadManager {
    /**
     * NxAppUsageManager and NxBuryPointManager log under the same literal tag, so filtering on it
     * shows all three.
     */
    public static final String TAG = "NXMidlleWare";
    //代理管理器
    public static DeviceInfoPadManager instance;
    //上下文
    public Context context = null;
    //服务连接对象
    public ServiceConnection serviceConnection = new PadServiceConnection(this);
    //服务对象
    public static IDeviceInfoService service;
    //服务连接状态
    public boolean connected = false;

    //服务连接状态监听器
    public ConnectionListener listener = null;
    //忽略小程序二维码服务
    public static final String IGNORE_MINIPROGRAM_QRCODE_SERVICE = "IGNORE_SERVICE_MINIPROGRAM_QRCODE";

    //忽略语音启动器服务
    public static final String IGNORE_VOICE_LAUNCHER_SERVICE = "IGNORE_SERVICE_VOICE_LAUNCHER";

    //忽略语音服务
    public static final String IGNORE_SPEECH_VOICE_SERVICE = "IGNORE_SERVICE_SPEECH_VOICE";

    //忽略APP请求服务
    public static final String IGNORE_APP_REQUEST_SERVICE = "IGNORE_SERVICE_APP_REQUEST";

    //忽略APP控制服务
    public static final String IGNORE_APP_CONTROL_SERVICE = "IGNORE_SERVICE_APP_CONTROL";

    //忽略APP统计服务
    public static final String IGNORE_APP_STATISTICS_SERVICE = "IGNORE_SERVICE_APP_STATISTICS";

    //拉起APP指定应用包名
    public static final String PULLUP_APP_PACKAGE_NAME = "PULLUP_APP_PACKAGE_NAME";
    //拉起APP指定服务名
    public static final String PULLUP_APP_SERVICE_NAME = "PULLUP_APP_SERVICE_NAME";

    //启动器打开应用
    public static final String STARTUP_LAUNCHER_OPEN_APPLICATION = "STARTUP_LAUNCHER_OPEN_APPLICATION";

    //忽略APP安装功能
    public static final String IGNORE_FUNC_APP_INSTALL = "IGNORE_FUNC_APP_INSTALL";

    //设置启动器背景图片
    public static final String SETTING_LAUNCHER_BACKGROUND_IMAGE = "SETTING_LAUNCHER_BACKGROUND_IMAGE";

    //开启服务租赁
    public static final String OPEN_SERVICE_NX_LEASE = "OPEN_SERVICE_NX_LEASE";

    //服务连接状态改变监听器
    public interface ConnectionListener {
        //回调方法 连接状态
        void onStateChanged(boolean connected);
    }

    /**
     * The bind starts here, so context must already be able to bind services. bindService returns
     * before the connection is made, so connected is still false right after construction.
     */
    public DeviceInfoPadManager(Context context) {
        this.context = context;
        this.connectService();
    }

    /**
     * Static read of a manager's listener; it is null until setListener is called.
     */
    public static ConnectionListener getListener(DeviceInfoPadManager manager) {
        return manager.listener;
    }

    /**
     * Lazy singleton without locking. The first caller's context is kept and later contexts are
     * ignored until release() clears instance.
     */
    public static DeviceInfoPadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoPadManager(context);
        }
        return instance;
    }

    /**
     * Writes the static field that every getter reads and returns the same reference. If null is
     * stored, getters reach the service only while connected is true.
     */
    public static IDeviceInfoService setService(IDeviceInfoService service) {
        DeviceInfoPadManager.service = service;
        return service;
    }

    /**
     * Sets the given manager's flag and returns the value. Setting false makes that manager's next
     * getter ask for the bind again.
     */
    public static boolean setConnected(DeviceInfoPadManager manager, boolean connected) {
        manager.connected = connected;
        return connected;
    }

    //启动连接Service
    private void connectService() {
        // The intent names a package and an action but no component, so both must match the target
        // service's declaration for bindService to resolve it. BIND_AUTO_CREATE starts the service
        // if it is not running.
        Intent intent = new Intent();
        intent.setPackage("com.milalio.ai.middlewareclient.pad");
        intent.setAction("com.milalio.ai.middleware.pad.SERVICE_START");
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    //获取硬件版本号
    public String getHardwareVersion() {
        try {
            // bindService is asynchronous, so this rebind cannot make connected true before the
            // check below. A call made now still uses whatever service object an earlier
            // connection left in the static field.
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getHardwareVersion isConnect ->" + connected);
            // Example: after an exception has cleared connected, service still holds the old
            // binder, so the call is retried on it. With connected true and service null, the call
            // throws and is caught below.
            if (connected || service != null) {
                return service.getCacheInfo();
            }
        } catch (Exception e) {
            // Any exception, including a failed remote call, marks this manager disconnected so
            // the next getter binds again.
            connected = false;
            e.printStackTrace();
        }
        // The same empty string means no service or a failed call, so callers cannot tell either
        // case from a service that really returned empty.
        return "";
    }

    //获取屏幕尺寸信息
    public String getScreenSize() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getScreenSize isConnect ->" + connected);
            if (connected || service != null) {
                // The result is whatever the service's getCPU() returns. Binding, check and
                // fallback follow getHardwareVersion.
                return service.getCPU();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取网卡MAC地址信息
    public String getEthMacInfo() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getEthMacInfo isConnect ->" + connected);
            if (connected || service != null) {
                // Forwards to getSerial(); the method name on this class does not change which
                // remote call is made.
                return service.getSerial();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取WIFI地址信息
    public String getWifiMacInfo() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getWifiMacInfo isConnect ->" + connected);
            if (connected || service != null) {
                return service.getScreen();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取设备SN号
    public String getDeviceSnInfo() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getDeviceSnInfo isConnect ->" + connected);
            if (connected || service != null) {
                return service.getBrand();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取ROM软件版本信息
    public String getRomSoftVersion() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getRomSoftVersion isConnect ->" + connected);
            if (connected || service != null) {
                return service.getVersion();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取设备型号
    public String getDeviceModel() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getDeviceModel isConnect ->" + connected);
            if (connected || service != null) {
                // Forwards to getBrowser(); every getter here maps to exactly one service method,
                // as written on its return line.
                return service.getBrowser();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取ROM构建日期信息
    public String getRomBuildDate() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getRomBuildDate isConnect ->" + connected);
            if (connected || service != null) {
                return service.getMac();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取设备编码
    public String getDeviceCode() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getDeviceCode isConnect ->" + connected);
            if (connected || service != null) {
                return service.getALLInfo();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //同步获取设备编码
    public String getDeviceCodeSync() {
        try {
            if (!connected) {
                this.connectService();
            }
            Log.i(TAG, "getDeviceCodeSync isConnect ->" + connected);
            if (connected || service != null) {
                // Forwards to getInfo(), a different remote call from getDeviceCode's
                // getALLInfo().
                return service.getInfo();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //同步获取平台授权码
    public String getAccessTokenSync(boolean isUpperCase) {
        try {
            if (!connected) {
                connectService();
            }
            Log.i(TAG, "getAccessTokenSync isConnect ->" + connected);
            if (connected || service != null) {
                // isUpperCase is passed unchanged to the remote call; this class applies no case
                // conversion itself.
                return service.getIp(isUpperCase);
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //获取Android版本
    public String getAndroidVersion() {
        try {
            if (!connected) {
                connectService();
            }
            Log.i(TAG, "getAndroidVersion isConnect ->" + connected);
            if (connected || service != null) {
                return service.getAppInfo();
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //平台授权码
    public String getAccessToken(boolean isUpperCase) {
        try {
            if (!connected) {
                connectService();
            }
            Log.i(TAG, "getAccessToken isConnect ->" + connected);
            if (connected || service != null) {
                // Same argument handling as getAccessTokenSync, but forwards to getIccid instead
                // of getIp.
                return service.getIccid(isUpperCase);
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        return "";
    }

    //注册平台授权码回调
    public void registerCodeTokenCallback(ICodeTokenCallback callback) {
        try {
            if (!connected) {
                connectService();
            }
            Log.i(TAG, "getCodeTokenCallback isConnect ->" + connected);
            if (connected || service != null) {
                // The callback is registered only if a service is present at call time. Otherwise
                // the method returns without registering it and without telling the caller.
                service.registerCallback(callback);
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
    }

    //获取策略状态
    public StrategyInfo getStrategyStatus(String packageName) {
        try {
            if (!connected) {
                connectService();
            }
            Log.i(TAG, "getStrategyStatus isConnect ->" + connected);
            if (connected || service != null) {
                // The caller's package name goes straight to getSimState, and the StrategyInfo it
                // returns is passed back unchanged.
                return service.getSimState(packageName);
            }
        } catch (Exception e) {
            connected = false;
            e.printStackTrace();
        }
        // The fallback here is null rather than an empty value, so callers must check for it.
        return null;
    }

    //释放资源
    public void release() {
        // Unbinds whenever a binding may exist. Afterwards context is null, so a getter's rebind attempt
        // throws inside its try and the getter returns its fallback.
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context = null;
        // Only the shared manager clears instance, so a separately built manager leaves the
        // singleton in place. Once it is cleared, the next getInstance builds a fresh manager that
        // binds again.
        if (instance == this) instance = null;
    }

    //设置服务监听器
    public void setListener(ConnectionListener listener) {
        // Replaces any earlier listener; getListener returns the latest one.
        this.listener = listener;
    }
}
