/*
 * Shows a list of image URL strings, one image per row, loading each string into the row's iv_pic
 * view through the common image loader. One constructor takes only a layout id; the other also
 * takes the initial list.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class ImageShowDialogAdapter extends BaseQuickAdapter<String, ImageShowDialogAdapter.MBaseViewHoler> {
    public ImageShowDialogAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(MBaseViewHoler mBaseViewHoler, String str) {
        // loadImage is called on each bind with the row's current string, so a recycled row shows
        // its new item's image.
        ImageLoader.loadImage(str, (ImageView) mBaseViewHoler.getView(R.id.iv_pic));
    }

    public ImageShowDialogAdapter(int i, @Nullable List<String> list) {
        super(i, list);
    }

    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
