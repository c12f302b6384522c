/*
 * Switches ResetPasswordSmsCodeFragment.nextBtn between the normal and gray confirm icons,
 * depending on whether the watched text is empty.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelnotro.learnbetter.module_main.R;

class SmsCodeTextWatcher2 implements TextWatcher {
    final ResetPasswordSmsCodeFragment fragment;

    SmsCodeTextWatcher2(ResetPasswordSmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only emptiness is checked, not length or content. A single "1" already shows the normal
        // icon, and clearing the text brings back the gray one.
        if (!TextUtils.isEmpty(s)) {
            fragment.nextBtn.setImageResource(R.drawable.main_new_login_sure_normal_icon);
        } else {
            fragment.nextBtn.setImageResource(R.drawable.main_new_login_sure_gray_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
