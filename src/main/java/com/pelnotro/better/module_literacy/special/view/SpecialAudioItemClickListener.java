/*
 * Opens SpecialAudioDetailActivity for the album tapped in SpecialAudioListActivity's list,
 * passing the album's id as the extra "specialAlbumId".
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;

/**
 * Opens the tapped audio album.
 */
class SpecialAudioItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SpecialAudioListActivity activity;

    SpecialAudioItemClickListener(SpecialAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialAlbumListBean album = activity.listAdapter.getData().get(position);
        // Reuses the activity's shared intent object. Each tap retargets it and overwrites the
        // same extra key, so extras put on it elsewhere stay on it.
        activity.intent.setClass(activity.context, SpecialAudioDetailActivity.class);
        activity.intent.putExtra("specialAlbumId", album.getSpecialAlbumId());
        activity.startActivity(activity.intent);
    }
}
