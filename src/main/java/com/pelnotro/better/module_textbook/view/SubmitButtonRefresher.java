/*
 * Posted to the UI thread by ExerciseJsBridge.optionStatus to switch the submit button to its
 * can-submit image.
 */
package com.pelnotro.better.module_textbook.view;

import com.pelnotro.better.module_textbook.R;

class SubmitButtonRefresher implements Runnable {
    final ExerciseJsBridge owner;
    SubmitButtonRefresher(ExerciseJsBridge exerciseJsBridge) {
        owner = exerciseJsBridge;
    }

    @Override
    public void run() {
        owner.activity.submitButton.setImageResource(R.drawable.selector_homework_cansubmit);
    }
}
