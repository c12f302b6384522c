/*
 * Binds course units into a directory list, showing each unit's name and highlighting the chosen
 * unit with a rounded background.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.pelnotro.better.module_follow.R;

import java.util.List;

/**
 * The view holder type is TextBookListAdapter.MBaseViewHoler, not this class's own nested holder
 * of the same name.
 */
public class CourseDirectoryListAdapter extends BaseQuickAdapter<UnitListBean, TextBookListAdapter.MBaseViewHoler> {


    public CourseDirectoryListAdapter(int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
    }

    public CourseDirectoryListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(TextBookListAdapter.MBaseViewHoler helper, UnitListBean item) {
        TextView tvDirectory = helper.getView(R.id.tv_directory);
        tvDirectory.setText(item.getUnitName());
        // The background is cleared for units that are not chosen, because a recycled view may
        // still carry the highlight from an earlier bind.
        if (item.isChoose()) {
            tvDirectory.setBackgroundResource(R.drawable.bg_shape_0c000000_bg_corner50);
        } else {
            tvDirectory.setBackground(null);
        }
    }

    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }

    }

    /**
     * Converts dp to pixels using the display density, rounded to the nearest pixel. For example,
     * 10 dp at density 2.75 gives 27.5, plus 0.5 makes 28.0, which becomes 28 px.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
