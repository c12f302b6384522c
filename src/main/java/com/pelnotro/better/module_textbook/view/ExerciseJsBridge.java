/*
 * Lets the page's JavaScript drive HomeworkActivity state and widgets. Bridge calls arrive off the
 * UI thread, so view changes are posted with runOnUiThread. optionStatus parses and stores on the
 * calling thread and posts only the button refresh. The status and pageIndex it writes are later
 * read by NextQuestionConsumer2 to decide when to finish.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

class ExerciseJsBridge {
    final HomeworkActivity activity;
    ExerciseJsBridge(HomeworkActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getExercisesItemData(String data) {
        LogUtils.log("getExercisesItemData"+data);
        // Expects integer keys nowNum, allQuestionNum and questionType, plus contentHeight when
        // not finished. A missing or non-integer key throws JSONException, which is printed, and
        // the remaining updates are skipped.
        activity.runOnUiThread(() -> {
            activity.webView.scrollTo(0, 1);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    activity.status = jsonObject.getInt("nowNum");
                    activity.pageIndex = jsonObject.getInt("allQuestionNum");
                    int type = jsonObject.getInt("questionType");
                    String questionType;
                    // Codes 7, 8 and 9 map to fixed labels. Any other code gives an empty label,
                    // so the title is just the counter, e.g. "3/10".
                    if (type == 7) {
                        questionType = "选择题";
                    } else if (type == 8) {
                        questionType = "填空题";
                    } else if (type == 9) {
                        questionType = "判断题";
                    } else {
                        questionType = "";
                    }
                    activity.titleText.setText(questionType + activity.status + "/" + activity.pageIndex);

                    // Once finished, the button shows the finish image on the last question
                    // (status equals pageIndex) and the next-question image otherwise. Before that
                    // it shows the can't-submit image and decides whether the more hint appears.
                    if (activity.finished) {
                        if (activity.status == activity.pageIndex) {
                            activity.submitButton.setImageResource(R.drawable.selector_homework_canfinish);
                        } else {
                            activity.submitButton.setImageResource(R.drawable.selector_homework_cannextquesion);
                        }
                    } else {
                        activity.submitButton.setImageResource(R.drawable.selector_homework_cantsubmit);
                        LogUtils.logWithTag(((BaseActivity) activity).TAG, HomeworkActivity.accessDpToPx(activity, activity.context, jsonObject.getInt("contentHeight")) + "getHeight===>" + activity.questionCount);
                        // The hint shows when contentHeight converted to px exceeds questionCount
                        // + 1 and the raw value is neither 337 nor 321. questionCount holds the
                        // web view height recorded by HomeworkWebViewClient.
                        if (HomeworkActivity.accessDpToPx(activity, activity.context, jsonObject.getInt("contentHeight")) > activity.questionCount + 1 && jsonObject.getInt("contentHeight") != 337 && jsonObject.getInt("contentHeight") != 321) {
                            activity.moreButton.setVisibility(View.VISIBLE);
                        } else {
                            activity.moreButton.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        });


    }

    @JavascriptInterface
    public void getHeight(String heights) {
        activity.runOnUiThread(() -> {
            try {
                if (!TextUtils.isEmpty(heights)) {
                    LogUtils.logWithTag(((BaseActivity) activity).TAG, HomeworkActivity.accessDpToPx(activity, activity.context, Integer.parseInt(heights)) + "getHeight===>" + activity.questionCount);
                }
                // The hint shows only when the page height in px exceeds questionCount and one dp
                // less still reaches below the visible bottom (view height plus scroll). An empty
                // string, or a non-numeric one caught below, hides it.
                if (!TextUtils.isEmpty(heights) && activity.questionCount<HomeworkActivity.accessDpToPx(activity, activity.context, Integer.parseInt(heights)) &&
                        HomeworkActivity.accessDpToPx(activity, activity.context, Integer.parseInt(heights)-1) > activity.webView.getHeight()+activity.webView.getScrollY()) {
                    activity.moreButton.setVisibility(View.VISIBLE);
                }else {
                    activity.moreButton.setVisibility(View.GONE);
                }
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
                activity.moreButton.setVisibility(View.GONE);
            }
        });



    }

    @JavascriptInterface
    public void getResultData(String resultData) throws JSONException {
        LogUtils.logWithTag("结果", resultData);
        // A null result is ignored. The dialog opens only when none exists or the existing one
        // isn't showing, so repeated calls don't open a second one.
        if (resultData != null) {
            activity.runOnUiThread(() -> {
                if (activity.resultDialog == null || !activity.resultDialog.getDialog().isShowing()) {
                    // Stays unclickable until ResultDialogListener re-enables it on details or
                    // next.
                    activity.submitButton.setClickable(false);
                    activity.showResultDialog(resultData);
                }
            });
        }


    }
    @JavascriptInterface
    public void optionStatus(String data) {
        try {
            // A true checkedFlag stores submitted and posts the can-submit image. A false one only
            // stores submitted and leaves the button as it was.
            JSONObject jsonObject = new JSONObject(data);
            activity.submitted = jsonObject.getBoolean("checkedFlag");
            if (activity.submitted) {
                activity.runOnUiThread(new SubmitButtonRefresher(this));
            }

        } catch (
                JSONException exception) {
            exception.printStackTrace();
        }
    }

}
