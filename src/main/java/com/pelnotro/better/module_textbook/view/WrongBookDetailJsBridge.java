/*
 * Methods the detail page calls from JavaScript. WebView runs such calls off the UI thread, so
 * each method posts its view work with runOnUiThread. getHeight decides whether the "more" button
 * shows; isHaveNextQuestion picks the submit icon and sets the enabled flag that
 * NextQuestionConsumer reads.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;

/**
 * 错题本详情
 */
class WrongBookDetailJsBridge {

    final WrongBookDetailActivity activity;

    WrongBookDetailJsBridge(WrongBookDetailActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getHeight(String h) {
        // h is a page height in dp; a value that does not parse as an int is logged and hides the
        // button.
        activity.runOnUiThread(() -> {
            Integer height = null;
            try {
                height = Integer.parseInt(h);
            } catch (NumberFormatException e) {
                LogUtils.log(activity.TAG, "getHeight invalid===>" + h);
            }
            LogUtils.log(activity.TAG, activity.score + "getHeight===>" + (height == null ? h : activity.dpToPx(activity.context, height)));

            LogUtils.log("高度1====" + activity.webView.getContentHeight() * activity.webView.getScale());
            LogUtils.log("高度2====" + (activity.webView.getHeight() + activity.webView.getScrollY()));
            if (!TextUtils.isEmpty(h) && height != null) {
                // Shows the button only when the converted height exceeds score, the view height
                // stored at page finish, and the height one dp shorter still lies below the
                // visible bottom. For example, score 800 with converted heights 1200 and 1198 and
                // a bottom of 800 + 0 shows it.
                if (activity.score < activity.dpToPx(activity.context, height)
                        && activity.dpToPx(activity.context, height - 1) > (activity.webView.getHeight() + activity.webView.getScrollY())) {
                    activity.moreButton.setVisibility(View.VISIBLE);
                } else {
                    activity.moreButton.setVisibility(View.GONE);
                }
            } else {
                activity.moreButton.setVisibility(View.GONE);
            }
        });
    }

    @JavascriptInterface
    public void isHaveNextQuestion(String isHave) {
        LogUtils.log(activity.TAG, "isHaveNextQuestion===>" + isHave);
        activity.runOnUiThread(() -> {
            if (!TextUtils.isEmpty(isHave)) {
                // "true" sets enabled to false with the finish icon; any other non-empty text sets
                // it true with the next-question icon; empty text changes nothing.
                if (isHave.equals("true")) {
                    activity.enabled = false;
                    activity.submitButton.setImageResource(R.drawable.selector_homework_canfinish);
                } else {
                    activity.enabled = true;
                    activity.submitButton.setImageResource(R.drawable.selector_wrongbook_nextqustion_canclick);
                }
            }
        });
    }
}
