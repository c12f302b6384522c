/*
 * Renders the horizontal unit tabs and marks one as selected: each row compares its adapter
 * position with selectedPosition to pick the selected or the normal background and text color, and
 * taps on the row container are reported through the item-child click listener.
 */
package com.pelnotro.better.module_word.readaloud.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * 单元适配器
 */
public class ReadAloudListUnitAdapter extends BaseQuickAdapter<ChapterListBean,
        ReadAloudListUnitAdapter.MBaseViewHolder> {

    /**
     * Index of the highlighted unit; it is not checked against the list size, so a value out of
     * range highlights no row.
     */
    private int selectedPosition = 0;

    public ReadAloudListUnitAdapter(int layoutResId, @Nullable List<ChapterListBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        LogUtils.log(TAG, "刷新了");
        // Rebinds every row so that both the previously selected row and the newly selected one
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MBaseViewHolder helper, ChapterListBean item) {
        TextView tv = helper.getView(R.id.item_oral_calculation_list_unit_tv);
        tv.setBackground(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_selected_icon)
                : mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_normal_icon));
        tv.setTextColor(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.color_FFDC7308));
        tv.setText(item.getUnitName());
        // Registers the container as a child-click target; the activity's listener filters on this
        // same id.
        helper.addOnClickListener(R.id.item_oral_calculation_list_unit_cl);
    }


    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
