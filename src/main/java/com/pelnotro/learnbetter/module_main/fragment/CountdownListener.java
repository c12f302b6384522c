/*
 * Drives the SMS-code button of SmsCodeLoginFragment from CountdownTimer callbacks: each tick
 * shows the remaining whole seconds, and finishing re-enables the button and restores its
 * highlight colour and request text.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.pelnotro.learnbetter.module_main.R;

class CountdownListener implements CountdownTimer.Callback {
    final SmsCodeLoginFragment fragment;

    CountdownListener(SmsCodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows as 4S and a tick at 999 ms would show 0S.
        fragment.loginButton.setText((int) (millisUntilFinished / 1000) + "S");
    }

    @Override
    public void onFinish() {
        fragment.loginButton.setEnabled(true);
        fragment.loginButton.getDelegate().setBackgroundColor(fragment.mContext.getResources().getColor(R.color.color_FFFFB525));
        fragment.loginButton.setText(fragment.mContext.getResources().getString(R.string.get_sms_code_text));

    }
}
