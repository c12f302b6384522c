/*
 * Strips spaces from ResetNewPasswordFragment.passwordEdit as the user types. The normal confirm
 * icon shows only while the trimmed text is non-empty.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

class PasswordTextWatcher3 implements TextWatcher {
    final ResetNewPasswordFragment fragment;

    PasswordTextWatcher3(ResetNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(" ")) {//匹配输入内容中是否有空格，如果有，则替换掉
            // Splitting on a space and joining the pieces drops every space, so "a b c" becomes
            // "abc" and double spaces add nothing.
            String[] str = s.toString().split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i]);
            }
            fragment.passwordEdit.setText(sb.toString());
            // The cursor goes to the edit's start, so typing a space after "ab" leaves "ab" with
            // the cursor at 2.
            fragment.passwordEdit.setSelection(start);
        }

        // Reads the field rather than s, so it judges the text after the spaces have been removed.
        if(!StringUtils.isEmpty(fragment.passwordEdit.getText().toString().trim())) {
            fragment.nextBtn.setImageResource(R.drawable.main_new_login_sure_normal_icon);
        } else {
            fragment.nextBtn.setImageResource(R.drawable.main_new_login_sure_gray_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
