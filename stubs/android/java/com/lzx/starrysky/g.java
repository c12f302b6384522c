// Stand-in for StarrySky's entry point (obfuscated g; not served): a(app, config, connection) sets it up,
// h() is the player. The library's music service is not needed: the player lives in the app's process, and the
// connection is told it is connected once the main looper runs.
package com.lzx.starrysky;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

import com.lzx.starrysky.control.PlayerControl;

public class g {
    private static PlayerControl control;
    static Context context;
    static h config = new h();

    public static void a(Context app, h starrySkyConfig, ServiceConnection connection) {
        context = app.getApplicationContext();
        config = starrySkyConfig;
        if (connection != null) {
            com.lzx.basecode.m.b.a().post(() -> connection.onServiceConnected(new ComponentName(app, g.class), null));
        }
    }

    public static synchronized PlayerControl h() {
        if (control == null) {
            control = new PlayerControl();
        }
        return control;
    }

    public static Context context() {
        return context;
    }

    public static h config() {
        return config;
    }
}
