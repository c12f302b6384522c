/*
 * Re-applies full-screen flags to the chapter video window whenever system bar visibility changes,
 * so bars revealed by the user are hidden again.
 */
package com.pelnotro.better.module_follow.view;

import android.os.Build;
import android.view.View;

class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    final ChapterVideoActivity activity;

    ImmersiveUiListener(ChapterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Sticky immersive mode exists only from API 19 (KitKat); older devices get the same
        // layout and hide flags, with low-profile in place of sticky immersive.
        final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
