/*
 * Adds the reward amount to the activity's medal count when the clock success dialog closes, then
 * refreshes the counter text, which never shows more than 9999.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.app.Dialog;
import android.view.View;

import com.cybevia.android.lib_common.dialog.ClockSuccessResultDialog;

class ClockResultListener implements ClockSuccessResultDialog.OnCloseListener {
    final int addCount;
    final MainActivity activity;

    ClockResultListener(MainActivity mainActivity, int addCount) {
        this.activity = mainActivity;
        this.addCount = addCount;
    }

    @Override
    public void onClose(Dialog rewardDialog) {
        this.activity.medalCount = this.activity.medalCount + this.addCount;
        // Past 9999 the text stays "9999" and the extra icon shows, while medalCount keeps the
        // real sum: 9990 + 15 stores 10005 but displays 9999.
        if (this.activity.medalCount > 9999) {
            this.activity.addIconText.setVisibility(View.VISIBLE);
            this.activity.flowerText.setText("9999");
            return;
        }
        this.activity.addIconText.setVisibility(View.GONE);
        this.activity.flowerText.setText(String.valueOf(this.activity.medalCount));
    }
}
