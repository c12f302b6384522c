/*
 * Draws a list of units as selectable tabs, writing each unit's name into the row's text view. The
 * row whose adapter position equals selectedPosition gets the selected drawable and white text;
 * every other row gets the normal drawable and the color_FF59AD22 color. setSelectedPosition
 * stores a new index and redraws the whole list, so the old highlight is cleared at the same time.
 * Clicks on each row's container are registered for the hosting screen to handle.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyDirectoryUnitAdapter extends BaseQuickAdapter<UnitListBean, LiteracyDirectoryUnitAdapter.MBaseViewHolder> {

    /**
     * Starts at 0, so the first unit is shown as selected before the user taps anything.
     */
    private int selectedPosition = 0;

    public LiteracyDirectoryUnitAdapter(int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, UnitListBean item) {
        TextView tv = helper.getView(R.id.item_literacy_directory_list_unit_tv);
        // The same position check drives both the background and the text color, so a row's two
        // styles always change together.
        tv.setBackground(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getDrawable(R.drawable.literacy_directory_list_unit_selected_icon) : mContext.getResources().getDrawable(R.drawable.literacy_directory_list_unit_normal_icon));
        tv.setTextColor(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_FF59AD22));
        tv.setText(item.getUnitName());
        helper.addOnClickListener(R.id.item_literacy_directory_unit_cl);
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
        LogUtils.log(TAG, "刷新了");
        // All rows are rebound, not just the new one, because the row that was selected before
        // must also be redrawn in the normal style.
        this.notifyDataSetChanged();
    }
}
