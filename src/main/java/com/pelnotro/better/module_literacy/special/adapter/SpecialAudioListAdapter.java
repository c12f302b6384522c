/*
 * Binds each audio album to a list row that shows its cover, loaded from photoPath, and its name.
 * The row layout id and the starting data come from the constructor.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * 音频专辑: cover and name.
 */
public class SpecialAudioListAdapter extends BaseQuickAdapter<SpecialAlbumListBean, BaseViewHolder> {

    public SpecialAudioListAdapter(int layoutResId, @Nullable List<SpecialAlbumListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialAlbumListBean item) {
        // Both views are found by id in the row layout, so that layout must contain both ids.
        ImageView cover = helper.getView(R.id.item_special_audio_list_cover);
        ImageLoader.loadUrl(item.getPhotoPath(), cover);
        helper.setText(R.id.item_special_audio_list_name, item.getName());
    }
}
