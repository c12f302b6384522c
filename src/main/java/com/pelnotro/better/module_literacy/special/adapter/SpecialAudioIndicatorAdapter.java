package com.pelnotro.better.module_literacy.special.adapter;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

/**
 * Class tabs of the audio album list, same as the video list's.
 */
public class SpecialAudioIndicatorAdapter extends SpecialIndicatorAdapter {

    public SpecialAudioIndicatorAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }
}
