package com.pelnotro.better.module_literacy.oral.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * Binds unit entries to list rows and highlights the one row whose adapter position equals
 * selectedPosition with the selected background and white text, while the rest get the normal
 * background and another color. Callers move the highlight through setSelectedPosition, which
 * redraws every row, and taps on a row container reach the owner through the adapter's child-click
 * listener.
 */
public class OralCalculationListUnitAdapter extends BaseQuickAdapter<UnitListBean,
        OralCalculationListUnitAdapter.MBaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted before any selection is made; a value outside
     * the item range highlights no row.
     */
    private int selectedPosition = 0;

    public OralCalculationListUnitAdapter(int item_oral_calculation_list_unit,
                                          @Nullable List<UnitListBean> data) {
        super(item_oral_calculation_list_unit, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, UnitListBean item) {
        TextView textView = helper.getView(R.id.item_oral_calculation_list_unit_tv);
        textView.setBackground(selectedPosition == helper.getAdapterPosition() ?
                mContext.getResources().getDrawable(R.drawable.oral_calculation_list_unit_selected_icon) :
                mContext.getResources().getDrawable(R.drawable.oral_calculation_list_unit_normal_icon));
        textView.setTextColor(selectedPosition == helper.getAdapterPosition() ?
                mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.color_FF177EAF));
        textView.setText(item.getUnitName());
        // Registering the container id lets the owner receive taps through
        // setOnItemChildClickListener and read the tapped position.
        helper.addOnClickListener(R.id.item_oral_calculation_list_unit_cl);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        LogUtils.d(TAG, "刷新了");
        this.selectedPosition = selectedPosition;
        // A full refresh is used so both the previously selected row and the new one are rebound.
        notifyDataSetChanged();
    }


    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
