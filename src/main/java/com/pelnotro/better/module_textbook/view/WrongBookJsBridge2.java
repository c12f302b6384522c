/*
 * Called by the classify wrong-book page as ZjxPadAndroidWebView to open one question in
 * IntensiveExercisesActivity with fromWrongBook set to 1.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题本
 */
class WrongBookJsBridge2 {

    final ClassifyWrongBookActivity activity;

    WrongBookJsBridge2(ClassifyWrongBookActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getWrongBookDetail(String json) {
        // Empty input is ignored. A missing or non-integer key raises JSONException, which is
        // swallowed, so no screen opens.
        if (TextUtils.isEmpty(json))
            return;

        try {
            JSONObject jsonObject = new JSONObject(json);
            int id = jsonObject.getInt("id");
            int uqrId = jsonObject.getInt("uqrId");
            int courseCurrent = jsonObject.getInt("courseCurrent");
            int questionLength = jsonObject.getInt("questionLength");

            Intent intent = new Intent(activity.context, IntensiveExercisesActivity.class);
            intent.putExtra("fromWrongBook", 1);
            // For id 5, uqrId 7, courseCurrent 2 and questionLength 10, the URL ends in
            // "wrongQuestion?id=5&uqrId=7&courseCurrent=2&questionLength=10".
            String url = "http://h5.example/wrongQuestion?id=" + id + "&uqrId="
                    + uqrId + "&courseCurrent=" + courseCurrent + "&questionLength=" + questionLength;
            intent.putExtra("exerciseDetailUrl", url);
            activity.startActivity(intent);
        } catch (JSONException e) {
        }
    }
}
