/*
 * Click listener that asks its BaseVideoActivity to showFull and then clickForFullScreen, in that
 * order.
 */
package com.pelnotro.better.lib_middle_video.weight;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final BaseVideoActivity activity;

    FullScreenClickListener(BaseVideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.showFull();
        this.activity.clickForFullScreen();
    }
}
