/*
 * Keeps the password field free of spaces and recolors PasswordNewLoginFragment's confirm icon on
 * every edit, reading the fragment's package-visible fields directly.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

class PasswordTextWatcher2 implements TextWatcher {

    final PasswordNewLoginFragment fragment;

    PasswordTextWatcher2(PasswordNewLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 禁止输入空格
        if (s.toString().contains(" ")) {
            // Any text with a space is split on spaces and rejoined, e.g. "ab c" becomes "abc",
            // and the cursor goes to where the edit began; setText re-enters this method once with
            // text that has no spaces.
            String[] str = s.toString().split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i]);
            }
            fragment.passwordEditText.setText(sb.toString());
            fragment.passwordEditText.setSelection(start);
        }
        // The icon is normal only when the trimmed text is non-empty and the protocol box is
        // checked.
        if (StringUtils.isEmpty(fragment.passwordEditText.getText().toString().trim()) || !fragment.protocolChecked) {
            fragment.nextImageView.setImageResource(R.drawable.main_new_login_sure_gray_icon);
        } else {
            fragment.nextImageView.setImageResource(R.drawable.main_new_login_sure_normal_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
