/*
 * On every scroll of the detail web view, hides the "more" button once the visible bottom reaches
 * the end of the page and shows it otherwise.
 */
package com.pelnotro.better.module_textbook.view;

import android.view.View;

import com.cybevia.android.lib_common.utils.LogUtils;

class WrongBookScrollListener implements View.OnScrollChangeListener {

    final WrongBookDetailActivity activity;

    WrongBookScrollListener(WrongBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtils.log("高度1====" + activity.webView.getContentHeight() * activity.webView.getScale());
        LogUtils.log("高度2====" + (activity.webView.getHeight() + activity.webView.getScrollY()));
        // Page height in pixels is content height times scale, less 7 px of slack. Content 1000 at
        // scale 2 gives 1993, so a height of 800 plus scrollY 1195, which is 1995, hides the
        // button.
        if (activity.webView.getContentHeight() * activity.webView.getScale() - 7 <= (activity.webView.getHeight() + activity.webView.getScrollY())) {
            activity.moreButton.setVisibility(View.GONE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
        }
    }
}
