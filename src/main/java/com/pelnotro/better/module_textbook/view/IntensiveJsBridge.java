/*
 * Receives calls from the intensive-exercise page's JavaScript and drives
 * IntensiveExercisesActivity's title, submit icon and more button. Detail data decides whether
 * another question follows. optionStatus and canShowNextQuestion set the submit state through
 * SubmitIconRunnable and CanShowNextRunnable. getHeight compares the page's reported height with
 * the recorded visible height. View work is posted with runOnUiThread because bridge calls arrive
 * off the UI thread.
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

class IntensiveJsBridge {
    final IntensiveExercisesActivity activity;

    IntensiveJsBridge(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getWrongBookDeatilData(final String data) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                LogUtils.log(((BaseActivity) activity).TAG, "getWrongBookDeatilData===>" + data);
                // In wrong-book mode the payload is plain text. A payload ending in "true" means
                // no next question, and anything else means one follows. Empty data changes
                // nothing.
                if (activity.fromWrongBook == 1) {
                    if (!TextUtils.isEmpty(data)) {
                        if (data.endsWith("true")) {
                            activity.hasNextQuestion = false;
                            activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
                        } else {
                            activity.hasNextQuestion = true;
                        }
                    }
                } else if (!TextUtils.isEmpty(data)) {
                    try {
                        // In normal mode the payload is JSON. For example, questionName "Q",
                        // questionNo 2 and isFinish false set hasNextQuestion and title the screen
                        // Q2/5. A missing key leaves the earlier fields stored and the title
                        // unchanged.
                        JSONObject resultObj = new JSONObject(data);
                        activity.questionIndex = resultObj.getInt("questionNo");
                        activity.finished = resultObj.getBoolean("isFinish");
                        String name = resultObj.getString("questionName");
                        if (activity.finished) {
                            activity.hasNextQuestion = false;
                            activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
                        } else {
                            activity.hasNextQuestion = true;
                        }

                        activity.exerciseTitle.setText(name + activity.questionIndex + "/5");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @JavascriptInterface
    public void optionStatus(String data) {
        LogUtils.log(((BaseActivity) activity).TAG, "optionStatus===>" + data);

        try {
            // The flag is written on the bridge thread, and only the icon change is posted to the
            // UI thread.
            JSONObject resultObj = new JSONObject(data);
            activity.checkedFlag = resultObj.getBoolean("checkedFlag");
            activity.runOnUiThread(new SubmitIconRunnable(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void canShowNextQuestion(String str) {
        activity.runOnUiThread(new CanShowNextRunnable(this, str));
    }

    @JavascriptInterface
    public void getHeight(final String height) {
        LogUtils.log("getHeight" + height + ",webViewCurrentHeight" + activity.contentHeight);
        activity.runOnUiThread(() -> {
            try {
                // The button shows only when the reported height, converted from dp, is more than
                // 2 px above contentHeight and is neither 337 nor 321. For example, density 2 and
                // height 400 give 800 px, which beats a contentHeight of 700. Empty input hides
                // the button, and so does unparseable input.
                if (!TextUtils.isEmpty(height) && activity.contentHeight + 2 < activity.dpToPx(activity.context, Integer.parseInt(height)) &&
                        Integer.parseInt(height) != 337 && Integer.parseInt(height) != 321) {
                    activity.moreButton.setVisibility(View.VISIBLE);
                } else {
                    activity.moreButton.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                activity.moreButton.setVisibility(View.GONE);
            }
        });
    }
}
