/*
 * Handles taps on the class indicator of SpecialAudioListActivity. It reads the tapped class from
 * the activity's indicatorAdapter, records that class's id there as the selected one, and replaces
 * the activity's listAdapter data with that class's album list.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;

/**
 * Shows the albums of the tapped class and marks it in the indicator.
 */
class SpecialAudioIndicatorClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SpecialAudioListActivity activity;

    SpecialAudioIndicatorClickListener(SpecialAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataListBean albumClass = activity.indicatorAdapter.getData().get(position);
        // The selection is stored by class id, not by position.
        activity.indicatorAdapter.setSelectedAlbumClassId(albumClass.getAlbumClassId());
        activity.listAdapter.setNewData(albumClass.getSpecialAlbumList());
        activity.listAdapter.notifyDataSetChanged();
    }
}
