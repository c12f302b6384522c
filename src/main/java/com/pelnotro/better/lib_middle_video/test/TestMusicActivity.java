/*
 * Test screen whose initData does nothing and whose getLayoutId returns 0 instead of a layout
 * resource.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;

public class TestMusicActivity extends BaseActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
