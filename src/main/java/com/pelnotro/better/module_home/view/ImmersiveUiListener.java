package com.pelnotro.better.module_home.view;

import android.os.Build;
import android.view.View;

/**
 * 沉浸式全屏的系统 UI 可见性监听器。
 * <p>
 * 系统 UI 可见性发生变化时，重新设置全屏标志以隐藏状态栏和导航栏：
 * <ul>
 *   <li>API 19+：包含 SYSTEM_UI_FLAG_IMMERSIVE_STICKY；
 *   <li>API < 19：包含 SYSTEM_UI_FLAG_LOW_PROFILE。
 * </ul>
 * </p>
 */
class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    final SudokuWebActivity activity;

    ImmersiveUiListener(SudokuWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every visibility change, including when the bars come back after a swipe, so they
     * are hidden again each time.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        /* 根据 API 版本选择沉浸式 Flag Bitmask */
        int flags;
        // API 19 is where SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists. Both branches share the first
        // five flags and differ only in the last one.
        if (Build.VERSION.SDK_INT >= 19) {
            /* API 19+：IMMERSIVE_STICKY — 系统栏滑出后会自动隐藏 */
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            /* API < 19：不支持 IMMERSIVE_STICKY，改用 LOW_PROFILE */
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        /* 重新隐藏系统状态栏和虚拟导航栏 */
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
