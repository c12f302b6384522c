/*
 * Static entry points that wrap an Activity or either kind of Fragment in a new GuideController,
 * plus a helper that resets a stored per-label value in private shared preferences.
 */
package com.cybevia.android.lib_common.widget.guide;

import android.app.Activity;
import android.content.Context;

import com.cybevia.android.lib_common.widget.guide.core.GuideController;

/**
 * 引导图管理者
 */
public class GuideManager {

    /**
     * 从Activity获取GuideController
     * @param act 宿主
     * @return GuideController
     */
    public static GuideController with(Activity act){
        // Each call creates a separate controller; nothing is cached here.
        return new GuideController(act);
    }

    /**
     * 从app包的Fragment获得GuideController
     * @param fragment app包的fragment
     * @return GuideController
     */
    public static GuideController with(android.app.Fragment fragment){
        return new GuideController(fragment);
    }

    /**
     * 从androidx包的Fragment获得GuideController
     * @param fragment androidx包的fragment
     * @return GuideController
     */
    public static GuideController with(androidx.fragment.app.Fragment fragment){
        return new GuideController(fragment);
    }

    public static final String TAG = "NewbieGuide";
    public static final int ENABLED_FLAG = 1;
    public static final int INVALID_ID = -1;
    public static void clearShownState(Context context, String label){
        // Writes ENABLED_FLAG - 1, which is 0, under label in the preferences file named by TAG.
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putInt(label,ENABLED_FLAG - 1).apply();
    }
}
