/*
 * Serves as the JavaScript interface for WrongBookActivity's web page, which reports question
 * state that the bridge copies into the activity's shared fields and buttons. These methods are
 * called off the UI thread, so view changes and the enabled flag are posted with runOnUiThread.
 * optionStatus instead sets submittable on the calling thread before it starts OptionCheckedTask.
 * canShowNextQuestion passes its string on to ShowNextQuestionRunnable, and getHeight decides
 * whether moreButton is shown.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题再练页面JavaScript和Java交互接口
 */
class WrongBookJsBridge {
    final WrongBookActivity activity;

    WrongBookJsBridge(WrongBookActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void canShowNextQuestion(String isSuccess) {
        // The page's string is handed to ShowNextQuestionRunnable as its score argument.
        final String score = isSuccess;
        activity.runOnUiThread(new ShowNextQuestionRunnable(this, score));

    }

    @JavascriptInterface
    public void getHeight(String height) {
        activity.runOnUiThread(() -> {
            try {
                if (!TextUtils.isEmpty(height)) {
                    LogUtils.log(activity.TAG, activity.score + "getHeight===>" + activity.getPixelsFromDP(activity.context, Integer.parseInt(height)));
                }
                // These two lines only log the content height and the visible bottom, for
                // comparison with the reported height.
                LogUtils.log("高度1====" + activity.webView.getContentHeight() * activity.webView.getScale());
                LogUtils.log("高度2====" + (activity.webView.getHeight() + activity.webView.getScrollY()));
                if (!TextUtils.isEmpty(height) && activity.score < activity.getPixelsFromDP(activity.context, Integer.parseInt(height)) && activity.getPixelsFromDP(activity.context, Integer.parseInt(height) - 1) > activity.webView.getHeight() + activity.webView.getScrollY()) {
                    activity.moreButton.setVisibility(View.VISIBLE);
                } else {
                    activity.moreButton.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                activity.moreButton.setVisibility(View.GONE);
            }
        });
    }

    @JavascriptInterface
    public void optionStatus(String json) {
        LogUtils.log(activity.TAG, "optionStatus===>" + json);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            activity.submittable = jsonObject.getBoolean("checkedFlag");
            if (activity.submittable) {
                new OptionCheckedTask(this).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void isHaveNextQuestion(String str) {
        LogUtils.log(activity.TAG, "isHaveNextQuestion===>" + str);

        activity.runOnUiThread(() -> {
            //true 试题做完
            if (!TextUtils.isEmpty(str)) {
                // Any non-empty value other than "true" means more questions remain, so next is
                // enabled; an empty string changes nothing.
                if (!str.equals("true")) {
                    activity.enabled = true;
                    activity.submitButton.setImageResource(R.drawable.selector_wrongbook_nextqustion_canclick);
                } else {
                    activity.enabled = false;
                    activity.submitButton.setImageResource(R.drawable.selector_wrongbook_canend);
                }
            }
        });
    }

    @JavascriptInterface
    public void getWrongBookDeatilData(String detailDataState) {
        activity.runOnUiThread(() -> {
            LogUtils.log(activity.TAG, "getWrongBookDeatilData===>" + detailDataState);
            if (!TextUtils.isEmpty(detailDataState)) {
                if (detailDataState.endsWith("true")) {
                    activity.enabled = false;
                } else {
                    activity.enabled = true;
                }
            }
        });
    }

}
