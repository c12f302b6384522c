/*
 * Keeps the dialog's window fullscreen: every change the system reports in bar visibility is
 * answered by setting the same hide-bars flags again on the window, so bars a user brings back are
 * hidden again.
 */
package com.pelnotro.better.module_follow.dialog;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 视频结果UI可视性监听
 */
class ChapterUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    // 视频结果dialog
    final ChapterVideoResultDialog dialog;
    // 窗口
    final Window window;

    /**
     * 构造函数
     */
    ChapterUiVisibilityListener(ChapterVideoResultDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The reported visibility is ignored; from KitKat on, IMMERSIVE_STICKY lets swiped-in bars
        // hide again by themselves, while older versions get LOW_PROFILE instead.
        int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        // Setting the flags on the decor view applies them to the whole window.
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }
}
