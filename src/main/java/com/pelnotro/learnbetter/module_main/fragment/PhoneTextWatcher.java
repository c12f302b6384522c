/*
 * Keeps the fragment's next-step icon in step with the typed phone number. On every text change,
 * the icon shows its normal image only when the text is non-empty, the fragment's protocol flag is
 * set and the text passes the mobile-number check. Every other combination shows the grey image.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.RegexUtils;
import com.pelnotro.learnbetter.module_main.R;

/**
 * 手机号输入检测
 */
class PhoneTextWatcher implements TextWatcher {
    final PhoneFragment fragment;

    PhoneTextWatcher(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty text fails the first test before the regex runs, so clearing the field goes
        // straight to the grey image even when the protocol is checked.
        if (!TextUtils.isEmpty(charSequence) && fragment.protocolChecked) {
            if (RegexUtils.isMobile(String.valueOf(charSequence))) {
                fragment.nextImageView.setImageResource(R.drawable.main_new_login_next_normal_icon);
                return;
            }
            fragment.nextImageView.setImageResource(R.drawable.main_new_login_next_gray_icon);
            return;
        }
        fragment.nextImageView.setImageResource(R.drawable.main_new_login_next_gray_icon);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
