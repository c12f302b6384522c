/*
 * Reports usage events by inserting rows into another app's content provider, one row per call,
 * with an "action" column naming the event plus that event's own fields. Whether the provider
 * package is installed is checked once, in the constructor. Each report method returns early with
 * an error log when it was not installed, and logs the message of any exception from the insert
 * instead of throwing.
 */
package com.milalio.ai.middleware.manager.pad;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.milalio.ai.middleware.manager.pad.b.SystemUtils;

/**
 * The shared instance keeps the enabled result from its construction. If the provider app is
 * installed later, reports stay off until a new manager is built.
 */
public class NxBuryPointManager {
    public static final String TAG = "NXMidlleWare";
    //实例对象
    public static NxBuryPointManager instance;
    //上下文
    public Context context = null;
    //内容提供者
    public ContentResolver contentResolver = null;
    //内容提供者 URI
    public static final Uri POINT_URI = Uri.parse("content://com.milalio.ai.buryingponit.out/point");

    /**
     * Button identifiers for button events. reportButtonEvent stores whatever string it is given
     * under "type" and does not check it against these.
     */
    public static final String BUTTON_STROKE = "stroke";
    public static final String BUTTON_SUSPENSION = "suspension";
    public static final String BUTTON_HOME = "home";
    public static final String BUTTON_BACK = "back";
    public static final String BUTTON_MULTITASK = "multitask";
    public static final String BUTTON_MUTE = "mute";
    public static final String BUTTON_WHEAT_BAN = "wheat_ban";


    //埋点服务包名
    public static final String BURY_POINT_PROVIDER_PACKAGE = "com.milalio.ai.buryingpoint";

    /**
     * Computed once from the install check. Every report method tests it first and inserts nothing
     * while it is false.
     */
    public boolean enabled = false;


    public NxBuryPointManager(Context context) {
        this.context = context;
        contentResolver = this.context.getContentResolver();
        enabled = SystemUtils.isAppInstalled(this.context, BURY_POINT_PROVIDER_PACKAGE);
    }

    /**
     * Lazy singleton without locking; the first caller's context provides the resolver and the
     * install check.
     */
    public static NxBuryPointManager getInstance(Context context) {
        if (instance == null) {
            instance = new NxBuryPointManager(context);
        }
        return instance;
    }

    public void reportBootTime() {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // The action value is what separates event kinds in the single point table. This event
            // carries no other column.
            values.put("action", "boot_time");
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            // Only the message is logged, so the caller never learns that the insert failed.
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

    public void reportFirmwareVersion(String version) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("action", "firmware_version");
            // The version string is stored as given; null is put as a null column value.
            values.put("version", version);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

    public void reportAppUse(String appName, String packageName) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("action", "app_use");
            values.put("name", appName);
            values.put("package_name", packageName);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

    public void reportLauncherStay(String startStamp, String endStamp, int duration, int slidingTimes) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("action", "launcher_stay");
            values.put("start_stamp", startStamp);
            values.put("end_stamp", endStamp);
            // Duration and sliding count go in as integers, while both stamps are stored as the
            // strings the caller passed.
            values.put("duration", duration);
            values.put("sliding_times", slidingTimes);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }

    }

    public void reportButtonEvent(String button, String value) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("action", "button_event");
            // The button name goes under "type" and the value under "content", unlike the package
            // events, which use "name" and "package_name".
            values.put("type", button);
            values.put("content", value);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

    public void reportPackageAdded(String appName, String packageName) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // The three package events use the same columns and differ only in the action value.
            values.put("action", "package_added");
            values.put("name", appName);
            values.put("package_name", packageName);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

    public void reportPackageReplaced(String appName, String packageName) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("action", "package_replaced");
            values.put("name", appName);
            values.put("package_name", packageName);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

    public void reportPackageRemoved(String appName, String packageName) {
        if (!enabled) {
            Log.e(TAG, "burypoint api is disable");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("action", "package_removed");
            values.put("name", appName);
            values.put("package_name", packageName);
            contentResolver.insert(POINT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "receive exception = >" + e.getMessage());
        }
    }

}
