/*
 * Shows or hides IntensiveExercisesActivity's more indicator as the web view scrolls. It also logs
 * the scaled content height against the visible bottom edge.
 */
package com.pelnotro.better.module_textbook.view;

import android.view.View;

import com.cybevia.android.lib_common.utils.LogUtils;

class IntensiveScrollListener implements View.OnScrollChangeListener {
    final IntensiveExercisesActivity activity;

    IntensiveScrollListener(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtils.log("getHeight滑动" + activity.webView.getContentHeight() * activity.webView.getScale()
                + "------" + (activity.contentHeight + activity.webView.getScrollY()));
        // The second clause is true whenever scrollY is not 0. So the indicator shows only at the
        // top, and only while the scaled content height exceeds contentHeight by more than 7. For
        // example, content 1000 at scale 1 against 600 visible shows it until any scroll happens.
        if (activity.webView.getContentHeight() * activity.webView.getScale() - 7.0F <= (float) (activity.contentHeight + activity.webView.getScrollY())
                || activity.contentHeight + activity.webView.getScrollY() != activity.contentHeight) {
            activity.moreButton.setVisibility(View.GONE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
        }

    }
}
