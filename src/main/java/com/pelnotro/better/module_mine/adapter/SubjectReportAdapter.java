/*
 * Binds subject report records to rows showing the chapter name, the score followed by "分", the
 * grade name, and the creation date as yyyy.MM.dd. The card layout is registered for child-click
 * events so the host can react to taps on a record.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class SubjectReportAdapter  extends BaseQuickAdapter<DataListBean, SubjectReportAdapter.ViewHolder>  {


    public SubjectReportAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, DataListBean item) {
        TextView tv_chapter_name = (TextView) helper.getView(R.id.tv_chapter_name);
        TextView tv_grade = (TextView) helper.getView(R.id.tv_grade);
        TextView tv_score = (TextView) helper.getView(R.id.tv_score);
        TextView tv_create_time = (TextView) helper.getView(R.id.tv_create_time);

        tv_chapter_name.setText(item.getChapterName());
        tv_score.setText(item.getScore()+"分");
        // The grade name is looked up through GradeEnum.getEnum without the isValid check that
        // MyClassOutListAdapter makes first.
        tv_grade.setText(GradeEnum.getEnum(item.getGradeId()).getGradeName());
        // createTime is scaled from seconds to milliseconds before formatting.
        tv_create_time.setText(TimeUtils.formatDate(item.getCreateTime()*1000L,"yyyy.MM.dd"));

        // Taps on the card are passed to the item-child-click listener set by the host.
        helper.addOnClickListener(R.id.item_subject_record_cl);

    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
