/*
 * Listener that BirthdayPickerDialog.onCreate sets on its own window's decor view. The incoming
 * visibility value is overwritten, so every change leads to the same fixed flags for the running
 * API level.
 */
package com.pelnotro.better.module_mine.dialog;

import android.os.Build;
import android.view.View;
import android.view.Window;

class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    final BirthdayPickerDialog dialog;
    final Window window;

    ImmersiveUiListener(BirthdayPickerDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // 系统栏显示后重新隐藏（API 19 起使用沉浸式粘性模式）
        visibility = 1799;
        if (Build.VERSION.SDK_INT >= 19) {
            visibility = 5894;
        }

        window.getDecorView().setSystemUiVisibility(visibility);
    }
}
