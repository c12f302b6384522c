/*
 * On every scroll of the activity's web view, shows moreButton while page content still extends
 * below the visible area and hides it once the bottom is reached.
 */
package com.pelnotro.better.module_textbook.view;

import android.view.View;

import com.cybevia.android.lib_common.utils.LogUtils;

class WrongBookScrollChangeListener implements View.OnScrollChangeListener {
    final WrongBookActivity activity;

    WrongBookScrollChangeListener(WrongBookActivity activity) {
        this.activity = activity;
    }

    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // These two logs print the two sides of the comparison below.
        LogUtils.debug("高度1====" + this.activity.webView.getContentHeight() * this.activity.webView.getScale());
        LogUtils.debug("高度2====" + (this.activity.webView.getHeight() + this.activity.webView.getScrollY()));
        // Scaled content height minus a one-pixel margin is compared with the viewport's bottom
        // edge. For example, content height 1000 at scale 2.0 gives 1999, while height 800 plus
        // scrollY 1200 gives 2000, so the button is hidden.
        if (!(this.activity.webView.getContentHeight() * this.activity.webView.getScale() - 1.0F <= this.activity.webView.getHeight() + this.activity.webView.getScrollY())) {
            this.activity.moreButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.moreButton.setVisibility(View.GONE);
        }

    }
}
