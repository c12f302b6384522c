/*
 * Binds album items to rows, loading each cover from its photo path and showing the item name as
 * the title. The status marker appears only for items with pay status 1, and display mode 1 hides
 * it on every row.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialAlbumAdapter extends BaseQuickAdapter<DataListBean, SpecialAlbumAdapter.AlbumViewHolder> {
    /**
     * Display mode set by the caller. Value 1 hides the status marker; any other value, including
     * the default 0, leaves the choice to pay status.
     */
    private int displayMode;

    public SpecialAlbumAdapter(int i, @Nullable List<DataListBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(AlbumViewHolder albumViewHolder, DataListBean dataListBean) {
        ImageView imageView = (ImageView) albumViewHolder.getView(R.id.item_special_detail_cover);
        ImageLoader.loadUrl(dataListBean.getPhotoPath(), imageView);
        albumViewHolder.setText(R.id.item_special_detail_title, dataListBean.getName());
        albumViewHolder.setVisible(R.id.item_special_detail_status, this.displayMode != 1 && dataListBean.getPayStatus() == 1);
    }

    /**
     * Does not redraw existing rows; only rows bound after the call use the new mode.
     */
    public void setDisplayMode(int i) {
        this.displayMode = i;
    }

    static class AlbumViewHolder extends BaseViewHolder {
        public AlbumViewHolder(View view) {
            super(view);
        }
    }
}
