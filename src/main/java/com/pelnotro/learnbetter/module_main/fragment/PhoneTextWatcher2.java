/*
 * Updates ResetPasswordPhoneFragment.nextBtn as the user types. The normal next icon shows for
 * text that RegexUtils.isMobile accepts, and the gray one shows otherwise.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.RegexUtils;
import com.pelnotro.learnbetter.module_main.R;

class PhoneTextWatcher2 implements TextWatcher {
    final ResetPasswordPhoneFragment fragment;

    PhoneTextWatcher2(ResetPasswordPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit, so the icon follows the current whole text after typing, pasting or
     * deleting.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty is true for null or zero-length text, so isMobile is only called on
        // non-empty input.
        if (!TextUtils.isEmpty(s)) {
            // The normal icon appears only when the whole text passes RegexUtils.isMobile.
            // Empty or failing text gets the gray icon.
            if (RegexUtils.isMobile(String.valueOf(s))) {
                fragment.nextBtn.setImageResource(R.drawable.main_new_login_next_normal_icon);
            } else {
                fragment.nextBtn.setImageResource(R.drawable.main_new_login_next_gray_icon);
            }
        } else {
            fragment.nextBtn.setImageResource(R.drawable.main_new_login_next_gray_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
