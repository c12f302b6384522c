/*
 * Implements a WebView ValueCallback that ignores the script result and scrolls the host
 * consumer's activity WebView back to the top-left corner.
 */
package com.pelnotro.better.module_textbook.view;

import android.webkit.ValueCallback;

/**
 * 滑动屏幕至顶层
 */

class ScrollToTopCallback implements ValueCallback<String> {
    final NextQuestionConsumer host;

    ScrollToTopCallback(NextQuestionConsumer host) {
        this.host = host;
    }

    @Override
    public void onReceiveValue(String value) {
        host.activity.webView.scrollTo(0, 0);
    }
}
