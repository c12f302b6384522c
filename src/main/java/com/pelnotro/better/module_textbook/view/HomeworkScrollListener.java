/*
 * Logs heights and toggles the more hint as HomeworkActivity's web view scrolls.
 */
package com.pelnotro.better.module_textbook.view;

import android.view.View;

import com.cybevia.android.lib_common.utils.LogUtils;

class HomeworkScrollListener implements View.OnScrollChangeListener {
    final HomeworkActivity activity;
    HomeworkScrollListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtils.log("高度1===="+activity.webView.getContentHeight() * activity.webView.getScale());
        LogUtils.log("高度2===="+(activity.webView.getHeight()+activity.webView.getScrollY()));
        // The hint stays visible only while page content extends below the visible area
        if (activity.webView.getContentHeight() * activity.webView.getScale() - 7.0f <= activity.webView.getHeight() + activity.webView.getScrollY() || activity.questionCount + activity.webView.getScrollY() != activity.questionCount) {
            activity. moreButton.setVisibility(View.GONE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
        }
    }
}
