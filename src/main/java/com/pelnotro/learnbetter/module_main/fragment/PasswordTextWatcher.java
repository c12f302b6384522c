/*
 * Strips spaces from SettingPasswordFragment's password field as the user types, and shows the
 * active submit icon only while the field holds non-blank text.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

class PasswordTextWatcher implements TextWatcher {
    final SettingPasswordFragment fragment;

    PasswordTextWatcher(SettingPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().contains(" ")) {
            // Joining the space-split parts drops every space, e.g. ab c becomes abc; the setText
            // below re-runs this watcher, which then finds no space.
            String[] str = charSequence.toString().split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i]);
            }
            fragment.passwordEditText.setText(sb.toString());
            // Text before start was already space-free, so start never exceeds the new length.
            fragment.passwordEditText.setSelection(start);
        }
        // Reads the field rather than charSequence, so the check sees the cleaned, trimmed text;
        // whitespace-only input keeps the gray icon.
        if (!StringUtils.isEmpty(fragment.passwordEditText.getText().toString().trim())) {
            fragment.submitButton.setImageResource(R.drawable.main_new_login_sure_normal_icon);
        } else {
            fragment.submitButton.setImageResource(R.drawable.main_new_login_sure_gray_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
