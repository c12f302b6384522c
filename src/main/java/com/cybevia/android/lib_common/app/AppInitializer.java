/*
 * Runs app startup in a fixed order: database manager init and refresh, clearing of five
 * preference stores followed by another refresh, storing runtime info built from the context, then
 * AppRuntime.warmUp.
 */
package com.cybevia.android.lib_common.app;

import android.content.Context;

import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.utils.SharedPrefs;

public class AppInitializer {
    public AppInitializer() {
    }

    /**
     * RuntimeInfo is set only after initPreferences, so the preference stores are already cleared
     * when it is built from the context.
     */
    public static void init(Context context) {
        DatabaseManager.init();
        DatabaseManager.refresh();
        initPreferences(context);
        DatabaseManager.getInstance().setRuntimeInfo(RuntimeInfo.create(context));
        AppRuntime.warmUp();
    }

    /**
     * Clears the "userInfo" and "url" stores that UserPreferences reads, so later reads there
     * return their defaults; a failing refresh is only printed.
     */
    public static void initPreferences(Context context) {
        (new SharedPrefs(context, "Project")).clear();
        (new SharedPrefs(context, "userInfo")).clear();
        (new SharedPrefs(context, "oralCalculation")).clear();
        (new SharedPrefs(context, "url")).clear();
        (new SharedPrefs(context, "dialog_sp")).clear();

        try {
            DatabaseManager.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
