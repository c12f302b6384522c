/*
 * Watches the search box text of LiteracyListActivity and, on every change, switches the
 * activity's search button between an enabled state with one background color and a disabled state
 * with another, depending on whether the text is empty.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_literacy.R;

class LiteracyListTextWatcher implements TextWatcher {
    final LiteracyListActivity activity;

    LiteracyListTextWatcher(LiteracyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats both null and zero-length text as empty, so clearing the field
        // disables the button and also updates the result visibility; typing never changes that
        // visibility here.
        if (!TextUtils.isEmpty(s)) {
            activity.searchButton.setEnabled(true);
            activity.searchButton.getDelegate().setBackgroundColor(activity.context.getResources().getColor(R.color.color_FFFFB525));
        } else {
            activity.searchButton.setEnabled(false);
            activity.searchButton.getDelegate().setBackgroundColor(activity.context.getResources().getColor(R.color.color_FFD5D5D5));
            activity.setSearchResultVisible(!StringUtils.isEmpty(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
