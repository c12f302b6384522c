/*
 * Receives calls from the page's JavaScript in ClassifyIntenSiveExerciseActivity and writes the
 * reported exercise id and course directly into that activity's fields. getQuestionId records the
 * current exercise, logs an analytics event for the course and switches the two button images on
 * the UI thread. getIntensiveExercisesDetail records the same pair and opens
 * IntensiveExercisesActivity immediately. Both ignore empty strings and silently drop JSON that
 * fails to parse.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS call Java 接口
 */
class IntensiveExerciseJsBridge {
    final ClassifyIntenSiveExerciseActivity activity;

    IntensiveExerciseJsBridge(ClassifyIntenSiveExerciseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getQuestionId(String questionId) {
        LogUtils.log("getQuestionId=======" + questionId);

        if (!TextUtils.isEmpty(questionId)) {
            JSONObject json;
            try {
                json = new JSONObject(questionId);
                // This method reads the course from "courseId", e.g. {"id":5,"courseId":3} sets
                // exerciseId 5 and courseCurrent 3 and logs the English event. If "courseId" is
                // missing, exerciseId is already updated but the images are not.
                activity.exerciseId = json.getInt("id");
                activity.courseCurrent = json.getInt("courseId");

                // Course values other than 1, 2 or 3 log no event.
                if (activity.courseCurrent == 1) {
                    activity.logEvent("enter_chinese_strongPractice");
                } else if (activity.courseCurrent == 2) {
                    activity.logEvent("enter_math_strongPractice");
                } else if (activity.courseCurrent == 3) {
                    activity.logEvent("enter_english_strongPractice");
                }

                // An id of 0 shows the images that mean starting and changing are not possible.
                activity.runOnUiThread(() -> {
                    if (activity.exerciseId == 0) {
                        activity.changeListButton.setImageResource(R.drawable.icon_cantstart_exercise_nor);
                        activity.changeMoreButton.setImageResource(R.drawable.icon_exercise_cantchange);
                    } else {
                        activity.changeListButton.setImageResource(R.drawable.selector_start_exercise);
                        activity.changeMoreButton.setImageResource(R.drawable.selector_changemore_exercise);
                    }
                });
            } catch (JSONException e) {
            }
        }
    }

    @JavascriptInterface
    public void getIntensiveExercisesDetail(String intensiveDetailState) {
        LogUtils.log("getIntensiveExercisesDetail=======" + intensiveDetailState);
        if (!TextUtils.isEmpty(intensiveDetailState)) {
            JSONObject json;
            try {
                // Unlike getQuestionId, this method reads the course from "courseCurrent". If only
                // "id" parses, exerciseId changes but no activity is started.
                json = new JSONObject(intensiveDetailState);
                activity.exerciseId = json.getInt("id");
                activity.courseCurrent = json.getInt("courseCurrent");
                Intent intent = new Intent(activity.context, IntensiveExercisesActivity.class);
                intent.putExtra("exerciseDetailUrl", "http://exercise.example/intensivePractice?id=" + activity.exerciseId + "&courseCurrent=" + activity.courseCurrent);
                activity.startActivity(intent);

            } catch (JSONException e) {
            }
        }
    }
}
