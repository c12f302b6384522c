/*
 * When PatriarchFragment's countdown ends, cancels the fragment's timer and makes its content
 * layout visible; individual ticks are ignored.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.cybevia.android.lib_common.utils.CountdownTimer;

class CountdownFinishListener implements CountdownTimer.Listener {
    final PatriarchFragment fragment;

    CountdownFinishListener(final PatriarchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(final long n) {
    }

    @Override
    public void onFinish() {
        this.fragment.cancelTimer();
        this.fragment.contentLayout.setVisibility(View.VISIBLE);
    }
}
