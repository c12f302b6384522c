/*
 * Lists textbook versions by name and highlights the row whose adapter position equals
 * selectedPosition; the page moves that position through setSelectedPosition and handles taps on
 * the row container.
 */
package com.pelnotro.learnbetter.module_main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.pelnotro.learnbetter.module_main.R;

import java.util.List;

/**
 * 教材版本列表：选中的一项高亮，点击整项（item_select_learning_version_details_cl）由页面处理。
 */
public class SelectLearningVersionDetailsAdapter extends BaseQuickAdapter<CourseVersionSDtoListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until the page sets another.
     */
    private int selectedPosition;

    public SelectLearningVersionDetailsAdapter(int layoutResId, List<CourseVersionSDtoListBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, because both the old and the new selected row must change background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseVersionSDtoListBean item) {
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        helper.setText(R.id.item_select_learning_version_details_name, item.getCourseVersionName())
                .setBackgroundRes(R.id.item_select_learning_version_details_cl,
                        selected ? R.drawable.main_version_selected_bg : R.drawable.main_version_normal_bg)
                .addOnClickListener(R.id.item_select_learning_version_details_cl);
    }
}
