// Stand-in for StarrySky's entry point (not served): init(app, config, connection) sets it up,
// with() is the player. The library's music service is not needed: the player lives in the app's process, and the
// connection is told it is connected once the main looper runs.
package com.lzx.starrysky;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {
    private static PlayerControl control;
    static Context context;
    static StarrySkyConfig config = new StarrySkyConfig();

    public static void init(Context app, StarrySkyConfig starrySkyConfig, ServiceConnection connection) {
        context = app.getApplicationContext();
        config = starrySkyConfig;
        if (connection != null) {
            com.lzx.basecode.MainLooper.getInstance().post(() -> connection.onServiceConnected(new ComponentName(app, StarrySky.class), null));
        }
    }

    public static synchronized PlayerControl with() {
        if (control == null) {
            control = new PlayerControl();
        }
        return control;
    }

    public static Context context() {
        return context;
    }

    public static StarrySkyConfig config() {
        return config;
    }
}
