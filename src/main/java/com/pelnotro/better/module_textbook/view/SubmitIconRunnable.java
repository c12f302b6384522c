/*
 * Sets the intensive-exercise submit icon to enabled or disabled from checkedFlag.
 * IntensiveJsBridge.optionStatus posts it to the UI thread right after storing the flag, so it
 * reads the new value.
 */
package com.pelnotro.better.module_textbook.view;

import com.pelnotro.better.module_textbook.R;

class SubmitIconRunnable implements Runnable {
    final IntensiveJsBridge bridge;

    SubmitIconRunnable(IntensiveJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.activity.checkedFlag) {
            bridge.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cansubmit);
        } else {
            bridge.activity.submitButton.setImageResource(R.drawable.selector_intensiveexercise_cantsubmit);
        }

    }
}
