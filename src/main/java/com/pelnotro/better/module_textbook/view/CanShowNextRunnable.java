/*
 * Applies the page's answer to canShowNextQuestion on the UI thread. A "true" result arms the
 * submit button to move on or finish, and any other result disarms it. It writes the flags that
 * SubmitClickConsumer reads on the next click, then ends the loading indicator.
 */
package com.pelnotro.better.module_textbook.view;

import android.view.View;

import com.pelnotro.better.module_textbook.R;

class CanShowNextRunnable implements Runnable {
    final IntensiveJsBridge bridge;
    final String            result;

    CanShowNextRunnable(IntensiveJsBridge bridge, String result) {
        this.bridge = bridge;
        this.result = result;
    }

    @Override
    public void run() {
        // Wrong-book mode puts its fixed title back, whatever the result is.
        if (bridge.activity.fromWrongBook == 1) {
            bridge.activity.exerciseTitle.setText("错题本");
        }

        // Only the exact string "true" arms the button. hasNextQuestion, set by
        // getWrongBookDeatilData, chooses between next-question and finish.
        if (result.equals("true")) {
            bridge.activity.seeDetailButton.setVisibility(View.VISIBLE);
            if (bridge.activity.hasNextQuestion) {
                bridge.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cannextquesion);
                bridge.activity.nextQuestionReady = true;
            } else {
                bridge.activity.finishReady = true;
                bridge.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_canfinish);
            }
        } else {
            bridge.activity.seeDetailButton.setVisibility(View.GONE);
            bridge.activity.nextQuestionReady = false;
            bridge.activity.checkedFlag = false;
            bridge.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
        }
        // Reached on both branches, so loading ends whether the result armed the button or not.
        bridge.activity.hideLoading();
    }
}
