package com.pelnotro.better.module_literacy.special.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * Album class tabs. The chosen class is kept by its id; until one is chosen the first tab is the
 * selected one (the list shows the first class's albums).
 */
public class SpecialIndicatorAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    private int selectedAlbumClassId = -1;

    public SpecialIndicatorAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        boolean selected = getSelectedPosition() == helper.getAdapterPosition();
        helper.setText(R.id.item_special_indicator_tv, item.getAlbumClassName());
        helper.setBackgroundRes(R.id.item_special_indicator_tv, selected ? R.drawable.oral_calculation_list_unit_selected_icon : R.drawable.oral_calculation_list_unit_normal_icon);
        helper.setTextColor(R.id.item_special_indicator_tv, mContext.getResources().getColor(selected ? R.color.white : R.color.color_073C50));
    }

    public void setSelectedAlbumClassId(int albumClassId) {
        this.selectedAlbumClassId = albumClassId;
        notifyDataSetChanged();
    }

    /**
     * Position of the chosen class, 0 when none is chosen or it is no longer in the list.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getAlbumClassId() == selectedAlbumClassId) {
                return i;
            }
        }
        return 0;
    }
}
