/*
 * Supplies the audio screen's layout to the base activity and does no further setup in initData.
 */
package com.pelnotro.better.lib_middle_audio;

import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseActivity;

public class MiddleAudioActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_middle_audio;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
