/*
 * Drives the countdown button: each tick shows the remaining whole seconds, and the finish
 * restores the button's text and background, enables it and sets the fragment's canSubmit flag
 * back to true.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.pelnotro.better.module_mine.R;

class CountdownCallback implements CountdownTimer.Callback {
    final PersonageFragment fragment;
    final Button button;

    CountdownCallback(PersonageFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onTick(long tick) {
        if (button != null) {
            // Integer division truncates, so a tick of 59500 ms shows 59S.
            button.setText(((int) (tick / 1000L)) + "S");
        }

    }

    @Override
    public void onFinish() {
        fragment.canSubmit = true;
        button.setText("获取验证码");
        button.setBackgroundResource(R.mipmap.mine_cancel_click_blank);
        button.setEnabled(true);
    }


}
