/*
 * Drives ResetPasswordSmsCodeFragment.sendCodeBtn during the countdown. Each tick shows the
 * remaining seconds, and at the finish the button is enabled and its color and label are reset
 * from resources.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.pelnotro.learnbetter.module_main.R;

class SmsCountDownListener implements CountdownTimer.Listener {
    final ResetPasswordSmsCodeFragment fragment;

    SmsCountDownListener(ResetPasswordSmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows "59S" and 999 ms shows "0S".
        fragment.sendCodeBtn.setText((int) (millisUntilFinished / 1000) + "S");
    }

    @Override
    public void onFinish() {
        fragment.sendCodeBtn.setEnabled(true);
        fragment.sendCodeBtn.getDelegate().setSolidColor(fragment.mContext.getResources().getColor(R.color.color_FFFFB525));
        fragment.sendCodeBtn.setText(fragment.mContext.getResources().getString(R.string.get_sms_code_text));
    }
}
