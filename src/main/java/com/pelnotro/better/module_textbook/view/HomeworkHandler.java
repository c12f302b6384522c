/*
 * Switches the homework submit button to its enabled icon when message code 1000 arrives. It shows
 * the submit icon on the last question and the next-question icon otherwise. Other message codes
 * are ignored.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Handler;
import android.os.Message;

import com.pelnotro.better.module_textbook.R;

class HomeworkHandler extends Handler {
    final HomeworkParsingActivity activity;

    HomeworkHandler(HomeworkParsingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000) {
            // Uses the same last-question test as HomeworkJsBridge, which sets the disabled
            // variants. For example, index 5 of 5 gets the submit icon and 3 of 5 gets the next
            // icon.
            if (activity.questionIndex == activity.questionCount) {
                activity.submitButton.setImageResource(R.drawable.selector_homework_cansubmit);
            } else {
                activity.submitButton.setImageResource(R.drawable.selector_homework_cannextquesion);
            }
        }

    }
}
