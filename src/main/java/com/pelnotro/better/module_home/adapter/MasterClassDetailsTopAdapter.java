/*
 * Shows a row of video covers: each bind loads the item's cover image URL into the row's image
 * view. Only the cover is read from each VideoListBean, and no click handling is set up here.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.VideoListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class MasterClassDetailsTopAdapter extends BaseQuickAdapter<VideoListBean, MasterClassDetailsTopAdapter.MBaseViewHolder> {

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public MasterClassDetailsTopAdapter(int i, @Nullable List<VideoListBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, VideoListBean videoListBean) {
        // Runs for each row as it binds, so a recycled view gets the cover of its new item.
        ImageLoader.loadImage(videoListBean.getVideo_cover(), (ImageView) mBaseViewHolder.getView(R.id.item_master_sub_rv_img));
    }
}
