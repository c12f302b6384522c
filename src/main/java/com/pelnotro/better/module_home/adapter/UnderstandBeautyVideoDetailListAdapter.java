/*
 * Binds video entries into image cells by loading each video's cover and showing the play icon.
 * The picture adapter uses the same view ids but hides that icon. It also holds a selected index,
 * starting at 0, which setSelectedPosition replaces before rebinding every row.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.VideoListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class UnderstandBeautyVideoDetailListAdapter extends BaseQuickAdapter<VideoListBean, UnderstandBeautyVideoDetailListAdapter.MBaseViewHolder> {

    //默认选中项
    private int selectedPosition = 0;

    public UnderstandBeautyVideoDetailListAdapter(int layoutResId, @Nullable List<VideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, VideoListBean item) {
        ImageView imageView =helper.getView(R.id.item_understand_beautiful_right_sub_list_img);
        ImageLoader.loadImage(item.getVideoCover(),imageView);
        // VISIBLE is set on each bind, so the icon shows even if the shared cell layout hides it
        // by default.
        helper.getView(R.id.iv_play_video).setVisibility(View.VISIBLE);
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        LogUtils.log(TAG,"刷新了");
        // notifyDataSetChanged rebinds every row, not just the old and new selection.
        notifyDataSetChanged();
    }
}
