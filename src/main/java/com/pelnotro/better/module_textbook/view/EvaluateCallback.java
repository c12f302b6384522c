/*
 * Runs when a JavaScript evaluation in IntensiveExercisesActivity returns, and ignores the
 * returned value. It switches the screen into its analysis state: fixed title text, with the
 * detail and more buttons hidden.
 */
package com.pelnotro.better.module_textbook.view;

import android.view.View;
import android.webkit.ValueCallback;

class EvaluateCallback implements ValueCallback<String> {
    final IntensiveExercisesActivity activity;

    EvaluateCallback(IntensiveExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        activity.exerciseTitle.setText("试题解析");
        activity.seeDetailButton.setVisibility(View.GONE);
        activity.moreButton.setVisibility(View.GONE);
    }
}
