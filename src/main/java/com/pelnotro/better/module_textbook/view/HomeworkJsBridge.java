/*
 * Receives calls from the homework page's JavaScript and copies them into HomeworkParsingActivity.
 * Item data updates the question counter, the title and the disabled submit icon. Result data
 * appends one ResultDataBean per question id to the activity's list, then opens the result dialog.
 * Option status records whether an answer is chosen. Bridge calls arrive off the UI thread, so the
 * first two post their view work with runOnUiThread.
 */
package com.pelnotro.better.module_textbook.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;

import org.json.JSONException;
import org.json.JSONObject;

class HomeworkJsBridge {
    final HomeworkParsingActivity activity;

    HomeworkJsBridge(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getExercisesItemData(final String data) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                LogUtils.log(((BaseActivity) activity).TAG, "getExercisesItemData===>" + data);
                // Null or empty data leaves the screen unchanged. Malformed JSON is printed and
                // leaves the title unchanged, but fields read before the failing key are already
                // stored.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject exercisesItemObj = new JSONObject(data);
                        activity.questionIndex = exercisesItemObj.getInt("nowNum");
                        activity.questionCount = exercisesItemObj.getInt("allQuestionNum");
                        String type = "";
                        int questionType = exercisesItemObj.getInt("questionType");
                        exercisesItemObj.getInt("questionType");
                        LogUtils.log(((BaseActivity) activity).TAG, "高度===>" + activity.webView.getHeight());
                        // Types 7, 8 and 9 each get a label string. Any other type leaves the
                        // label empty, so the title shows only the counter.
                        if (questionType == 7) {
                            type = "选择题";
                        } else if (questionType == 8) {
                            type = "填空题";
                        } else if (questionType == 9) {
                            type = "判断题";
                        }

                        // For example, type 8 with nowNum 3 and allQuestionNum 10 gives type 8's
                        // label followed by 3/10.
                        activity.titleView.setText(type + activity.questionIndex + "/" + activity.questionCount);
                        // Shows the disabled submit icon on the last question and the disabled
                        // next icon otherwise. HomeworkHandler swaps in the enabled variant when
                        // it gets message 1000.
                        if (activity.questionIndex == activity.questionCount) {
                            activity.submitButton.setImageResource(R.drawable.selector_homework_cantsubmit);
                        } else {
                            activity.submitButton.setImageResource(R.drawable.selector_homework_cantnextquesion);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @JavascriptInterface
    public void getResultData(final String data) throws JSONException {
        LogUtils.log(((BaseActivity) activity).TAG, "getResultData===>" + data);
        // Null data is ignored entirely, and no dialog opens.
        if (data != null) {
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSONObject resultObj = new JSONObject(data);
                        resultObj.getInt("rightRatio");
                        resultObj.getInt("experience");
                        // The score and medal values are stored into chapterId and contentHeight,
                        // and analysis into tokenValue. The two keys read just above only have to
                        // be present as ints, or parsing stops there.
                        activity.chapterId = resultObj.getInt("score");
                        activity.contentHeight = resultObj.getInt("medal");
                        activity.tokenValue = resultObj.getString("analysis");
                        String uqrIdStr = resultObj.getString("uqrIdList");
                        String correctStr = resultObj.getString("answerStatus");
                        String[] uqrIds = uqrIdStr.split(",");
                        String[] corrects = correctStr.split(",");

                        // New beans go after any existing entries, so base marks where this batch
                        // starts in resultList.
                        int base = activity.resultList.size();
                        int i2;
                        for(i2 = 0; i2 < uqrIds.length; ++i2) {
                            System.out.println("--" + uqrIds[i2]);
                            ResultDataBean resultDataBean = new ResultDataBean();
                            resultDataBean.setUqrId(uqrIds[i2]);
                            activity.resultList.add(resultDataBean);
                        }

                        // Statuses pair with ids by position, up to the shorter list. For example,
                        // ids "a,b,c" with statuses "1,0" give three beans, and the third gets no
                        // result.
                        for(i2 = 0; i2 < corrects.length && i2 < uqrIds.length; ++i2) {
                            System.out.println("--" + corrects[i2]);
                            ((ResultDataBean)activity.resultList.get(base + i2)).setResult(corrects[i2]);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sits outside the try, so the dialog opens with the raw data even when
                    // parsing failed partway.
                    activity.showResultDialog(data);
                }
            });
        }
    }

    @JavascriptInterface
    public void optionStatus(String data) {
        LogUtils.log(((BaseActivity) activity).TAG, "optionStatus===>" + data);

        // Runs on the bridge thread without runOnUiThread. It only writes the flag and, when the
        // flag is true, starts a HomeworkCheckedThread.
        try {
            JSONObject resultObj = new JSONObject(data);
            activity.checkedFlag = resultObj.getBoolean("checkedFlag");
            if (activity.checkedFlag) {
                (new HomeworkCheckedThread(this)).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
