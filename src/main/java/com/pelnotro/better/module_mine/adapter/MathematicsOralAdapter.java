/*
 * Fills each row with a ListBean's catalog, a percentage score, the time taken with question and
 * correct counts, and the creation time. It registers the row container for child clicks.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class MathematicsOralAdapter extends BaseQuickAdapter<ListBean, MathematicsOralAdapter.ViewHolder> {


    public MathematicsOralAdapter(int layoutResId, @Nullable List<ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, ListBean item) {
        TextView tvCatalog = helper.getView(R.id.tv_catalog_name);
        TextView tvtime = helper.getView(R.id.tv_time);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvCreateTime = helper.getView(R.id.tv_create_time);

        tvCatalog.setText(""+item.getCatalog());
        // The score is rightNum*100/questionNum in integer division, so it rounds down. For
        // example, 7 right out of 9 gives 700/9 = 77. Zero questions shows 0 and skips the
        // division.
        tvScore.setText((item.getQuestionNum() == 0 ? 0 : item.getRightNum()*100/item.getQuestionNum())+"分");
        // The time taken is formatted by TimeUtils.formatDuration and followed by the question
        // count and the correct count.
        tvtime.setText("耗时："+ TimeUtils.formatDuration(item.getTime())+"  答题"+item.getQuestionNum()+"  正确"+item.getRightNum());
        tvCreateTime.setText(TimeUtils.formatCreateTime(item.getCreateTime()));
        helper.addOnClickListener(R.id.item_mouth_record_cl);


    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }
}
