/*
 * Shows a list of practice units as rows whose text is the unit name, styled as highlighted or
 * plain depending on whether the row's adapter position equals one stored selected index.
 * setSelectedPosition changes that index and rebinds every row, so the old and new highlighted
 * rows both change style. Clicks on each row's container are registered as child clicks, so the
 * hosting screen receives them through the adapter's child-click listener.
 */
package com.pelnotro.better.module_word.spoken.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.PracticeListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class EnglishSpokenListUnitAdapter extends BaseQuickAdapter<PracticeListBean, EnglishSpokenListUnitAdapter.MBaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first unit is highlighted before any
     * selection is made.
     */
    private int selectedPosition = 0;

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public EnglishSpokenListUnitAdapter(int layoutResId, @Nullable List<PracticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(EnglishSpokenListUnitAdapter.MBaseViewHolder helper, PracticeListBean item) {
        TextView textView = helper.getView(R.id.item_oral_calculation_list_unit_tv);
        // The live adapter position of the holder is compared on each bind, so a recycled row
        // takes the style of whatever position it now shows.
        textView.setBackground(selectedPosition == helper.getAdapterPosition() ?
                mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_selected_icon) :
                mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_normal_icon));
        textView.setTextColor(selectedPosition == helper.getAdapterPosition() ?
                mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.color_FFDC7308));
        textView.setText(item.getUnitName());
        helper.addOnClickListener(R.id.item_oral_calculation_list_unit_cl);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        LogUtils.d(TAG, "刷新了");
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be rebound.
        notifyDataSetChanged();
    }
}
