/*
 * Keeps a synchronized list of registered activities in registration order, with no duplicates. An
 * activity stays in the list, and stays referenced, until unregister is called for it.
 */
package com.cybevia.android.lib_common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈: the activities created and not yet destroyed, oldest first.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity) {
        // The contains check keeps a single entry per activity even if register runs twice for it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }
}
