/*
 * Watches the name input of SettingNameFragment and toggles that fragment's moreFlag after each
 * change.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 姓名输入检测：达到最多字数时显示提示
 */
class NameTextWatcher implements TextWatcher {
    /**
     * Reaching this length, not passing it, already shows the flag.
     */
    static final int MAX_LENGTH = 10;
    final SettingNameFragment fragment;

    NameTextWatcher(SettingNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: 9 characters leave the flag INVISIBLE, keeping its space; 10 or more show it.
        fragment.moreFlag.setVisibility(s.length() >= MAX_LENGTH ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
