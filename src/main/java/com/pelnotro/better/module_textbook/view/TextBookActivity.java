/*
 * Supplies only the textbook layout; initData is empty, so nothing is loaded or bound here.
 */
package com.pelnotro.better.module_textbook.view;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_textbook.R;

public class TextBookActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
