/*
 * Binds entries into cells with a title and a cover image. A marker icon is shown on entries with
 * access permission 2 that are not bought, unless the adapter was built with list type 1.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.KnowBeautyListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class UnderstandBeautifulListValueAdapter  extends BaseQuickAdapter<KnowBeautyListBean, UnderstandBeautifulListValueAdapter.MBaseViewHolder> {

    /**
     * This value is fixed at construction, and the value 1 hides the marker on every row.
     */
    private int listType;
    public UnderstandBeautifulListValueAdapter(int layoutResId, @Nullable List<KnowBeautyListBean> data,int listType) {
        super(layoutResId, data);
        this.listType = listType;
    }

    /**
     * Because && short-circuits, getBought() is read only for permission-2 rows when listType is
     * not 1. For example, permission 2, listType 0 and bought "0" shows the marker, while bought
     * "1" hides it.
     */
    @Override
    protected void convert(MBaseViewHolder helper, KnowBeautyListBean item) {
        helper.setText(R.id.item_understand_beautiful_list_value_text,item.getTitle());
        ImageLoader.loadImage(item.getCoverPicture(),
                (ImageView) helper.getView(R.id.item_understand_beautiful_list_value_img));
        //accessPermission 为 2 且未购买时显示标识
        helper.setVisible(R.id.iv_isfree,item.getAccessPermission() == 2
                && listType != 1
                && item.getBought().equals("0"));
    }



    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

}
