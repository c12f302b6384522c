/*
 * Recolors SmsCodeLoginFragment's next icon as its code field changes, reading the fragment's
 * protocolChecked and nextIcon fields directly.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelnotro.learnbetter.module_main.R;

class SmsCodeTextWatcher implements TextWatcher {

    final SmsCodeLoginFragment fragment;

    SmsCodeTextWatcher(SmsCodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike the password watcher, the text is not trimmed, so a lone space already counts as
        // input; the icon is normal only with some text and a checked box.
        if (TextUtils.isEmpty(s) || !fragment.protocolChecked) {
            fragment.nextIcon.setImageResource(R.drawable.main_new_login_sure_gray_icon);
        } else {
            fragment.nextIcon.setImageResource(R.drawable.main_new_login_sure_normal_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
