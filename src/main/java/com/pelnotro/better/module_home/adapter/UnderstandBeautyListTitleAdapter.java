/*
 * Shows a row of label tabs and highlights one of them. The tab at selectedPosition gets the
 * selected background and text colour, and every other tab gets the normal pair.
 * setSelectedPosition stores a new index and rebinds the whole list, which is how the previous
 * highlight is removed.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UnderstandBeautyListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class UnderstandBeautyListTitleAdapter extends BaseQuickAdapter<UnderstandBeautyListBean, UnderstandBeautyListTitleAdapter.MBaseViewHolder> {

    //默认选中项
    private int selectedPosition = 0;

    public UnderstandBeautyListTitleAdapter(int layoutResId, @Nullable List<UnderstandBeautyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, UnderstandBeautyListBean item) {
        TextView itemUnderstandbeautifulListUnitTv = (TextView) helper.getView(R.id.item_understandbeautiful_list_unit_tv);
        // The comparison uses the holder's adapter position, which counts any header views the
        // base adapter places before the data. With no headers, index 0 is the first label, and it
        // is highlighted until another index is set.
        itemUnderstandbeautifulListUnitTv.setBackground((selectedPosition == helper.getAdapterPosition())?
                mContext.getResources().getDrawable(R.drawable.understand_beautiful_list_unit_selected_icon) :mContext.getResources().getDrawable(R.drawable.understand_beautiful_list_unit_normal_icon));
        itemUnderstandbeautifulListUnitTv.setTextColor((selectedPosition == helper.getAdapterPosition())? mContext.getResources().getColor(R.color.color_5A340F):mContext.getResources().getColor(R.color.color_E5C194));
        itemUnderstandbeautifulListUnitTv.setText(item.getLabelName());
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
        // Rebinding every row lets the previously highlighted tab return to the normal look, since
        // the old index has just been overwritten.
        notifyDataSetChanged();
    }
}
