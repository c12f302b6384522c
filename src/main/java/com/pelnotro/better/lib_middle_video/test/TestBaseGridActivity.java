/*
 * Test screen that only hands the grid test layout to the base activity; its initData does
 * nothing, so whatever the screen shows comes from that layout alone.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;
import android.widget.TextView;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.widget.textview.BaseGridTextIndicator;
import com.pelnotro.better.lib_middle_video.R;

import java.util.List;

public class TestBaseGridActivity extends BaseActivity {
    private TextView textView;
    private BaseGridTextIndicator gridIndicator;
    private List<String> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_base_grid;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
