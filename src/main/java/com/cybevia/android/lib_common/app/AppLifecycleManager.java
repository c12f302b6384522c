/*
 * Holds one lifecycle-callbacks object and a StateCallback listener; register stores the listener
 * and attaches that object to an Application, and unregister detaches the same object.
 */
package com.cybevia.android.lib_common.app;

import android.app.Application;

import com.cybevia.android.lib_common.e.StateCallback;

public class AppLifecycleManager {

    // 注册到 Application 上，监听所有 Activity 的生命周期
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityCallbacks(this);

    StateCallback listener;

    public void register(Application application, StateCallback listener) {
        // The listener is set before registering, so it is in place before the Application can
        // deliver any callback.
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
