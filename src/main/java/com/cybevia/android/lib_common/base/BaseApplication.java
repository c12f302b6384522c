package com.cybevia.android.lib_common.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.app.AppRuntime;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.config.AppConfig;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.websocket.WebSocketManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Application 基类: keeps the application context for the whole process and sets up what every
 * screen relies on: the local database, routing, the network layer and the WebSocket.
 */
public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    /**
     * ARouter's generated route tables, registered by name as its Gradle plugin would register
     * them at build time (ARouter's own scan of dex files finds nothing on a JVM host).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"};
    /** WebSocket 心跳内容 */
    private static final String HEART_BEAT = "ping";

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // greenDAO 数据库, 录音目录
        AppRuntime.init(this);
        AppConfig.storageProjectPath = FileUtils.getDir(".Record").getAbsolutePath() + "/";
        // 路由
        initRouter();
        // 网络
        HttpManager.init(this);
        // 单点登录长连接
        WebSocketManager.getInstance().init(this, getSocketUrl(), HEART_BEAT);
    }

    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            LogUtils.info(TAG, "route tables: " + e);
        }
        ARouter.init(this);
        try {
            // ARouter keeps its context in static state across Application instances of one process.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (Exception e) {
            LogUtils.info(TAG, "router context: " + e);
        }
    }

    /**
     * WebSocket 地址: the "socketUrl" setting of the "webSocket" preferences (kept on logout), else
     * the API host's address with ws/wss.
     */
    public static String getSocketUrl() {
        String url = new SharedPrefs(instance, "webSocket").get("socketUrl", "");
        if (!url.isEmpty()) {
            return url;
        }
        String ws = UserPreferences.getInstance().getBaseUrl().replaceFirst("^http", "ws");
        int hostEnd = ws.indexOf('/', ws.indexOf("//") + 2);
        return (hostEnd < 0 ? ws : ws.substring(0, hostEnd)) + "/websocket";
    }
}
