package com.cybevia.android.lib_common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities: the first start tells the listener the app came to the front,
 * the last stop that it went to the back.
 */
class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final AppLifecycleManager manager;
    private int started;

    ActivityCallbacks(AppLifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && manager.listener != null) {
            manager.listener.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0 && manager.listener != null) {
            manager.listener.onStop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
