/*
 * Binds category beans into indicator tabs that show the category name and highlights one tab as
 * selected. The selection lives in selectedPosition: while it is -1 the first tab is drawn as
 * selected. setSelectedPosition stores a new index and rebinds every row, so the old tab and the
 * new tab both restyle.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.CateGoryListBean;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class BuyClassIndicatorAdapter extends BaseQuickAdapter<CateGoryListBean, BuyClassIndicatorAdapter.BuyClassIndicatorHolder> {

    private int itemTextColorRes;
    private int itemBackgroundRes;
    /**
     * -1 means nothing has been chosen yet, and convert then treats row 0 as the selected tab.
     */
    int selectedPosition = -1;

    public BuyClassIndicatorAdapter(int layoutResId, @Nullable List<CateGoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BuyClassIndicatorHolder holer, CateGoryListBean item) {
        TextView tv = holer.getView(R.id.item_buy_class_indicator_tv);
        tv.setText(item.getCategoryName());
        // The two style fields are shared by all rows. They are reset to the normal style on each
        // bind before the selection check can override them, so one row's highlight cannot leak
        // into the next row.
        itemBackgroundRes = R.drawable.item_special_audio_indicator_normal_bg;
        itemTextColorRes = R.color.color_54A4FB;
        // && binds tighter than ||, so a row is selected when nothing is chosen and it is row 0,
        // or when it equals the selection. With -1 only row 0 is highlighted; after
        // setSelectedPosition(2) only row 2 is.
        if (selectedPosition == -1 && holer.getAdapterPosition() == 0 || selectedPosition == holer.getAdapterPosition()) {
            itemTextColorRes = R.color.white;
            itemBackgroundRes = R.drawable.item_special_audio_indicator_select_bg;
        }

        tv.setTextColor(mContext.getResources().getColor(itemTextColorRes));
        tv.setBackgroundResource(itemBackgroundRes);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class BuyClassIndicatorHolder extends BaseViewHolder {
        public BuyClassIndicatorHolder(View view) {
            super(view);
        }
    }
}
