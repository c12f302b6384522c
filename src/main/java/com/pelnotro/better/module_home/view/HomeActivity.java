/*
 * Shows the activity_home layout through BaseActivity; initData is empty, so nothing is loaded or
 * bound after the layout is set.
 */
package com.pelnotro.better.module_home.view;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_home.R;

public class HomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
