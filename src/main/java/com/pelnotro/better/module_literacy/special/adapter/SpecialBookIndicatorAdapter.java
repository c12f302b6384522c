/*
 * Class tabs for the picture-book list, reusing the shared indicator adapter with one alias for
 * the selection setter.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

/**
 * Class tabs of the picture book list.
 */
public class SpecialBookIndicatorAdapter extends SpecialIndicatorAdapter {

    public SpecialBookIndicatorAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Same as setSelectedAlbumClassId: stores the id and redraws every tab.
     */
    public void setSelectedClassId(int albumClassId) {
        setSelectedAlbumClassId(albumClassId);
    }
}
