/*
 * Shows one numbered cell per answered question, numbered from the row position and coloured from
 * each ResultDataBean's result.
 */
package com.pelnotro.better.module_textbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.bean.ResultDataBean;

import java.util.List;

/**
 * 练习结果页每题对错：题号，答对（"1"）与答错的底色不同
 */
public class ExerciseResultDialogListAdapter extends BaseQuickAdapter<ResultDataBean, BaseViewHolder> {

    public ExerciseResultDialogListAdapter(int layoutResId, List<ResultDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultDataBean item) {
        // Numbers are 1-based: the item at position 0 shows "1", and position 4 shows "5".
        helper.setText(R.id.tv_exercise_result_num, String.valueOf(helper.getAdapterPosition() + 1));
        // The constant-first equals keeps a null result from throwing; null or any value other
        // than "1" gets the wrong background.
        helper.setBackgroundRes(R.id.tv_exercise_result_num, "1".equals(item.getResult())
                ? R.drawable.textbook_result_right : R.drawable.textbook_result_wrong);
    }
}
