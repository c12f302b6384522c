/*
 * Renders each sentence of a list as one text row styled by its state. A scored sentence gets
 * styled text that ScoreSpanUtils builds from its words and content. An unscored one shows plain
 * content, dark when it is showing and gray otherwise. The item and its flags are logged on every
 * bind.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ScoreSpanUtils;
import com.pelnotro.better.module_follow.R;

import java.util.List;

public class EnglishTextBookListAdapter extends BaseQuickAdapter<SentenceListBean, EnglishTextBookListAdapter.MBaseViewHoler> {

    public EnglishTextBookListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public EnglishTextBookListAdapter(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {
        TextView viewById = helper.getView(R.id.text);
        LogUtils.logWithTag("TextBookListAdapter", item.toString());
        viewById.setText(item.getContent());
        LogUtils.log("isHasScore===" + item.isHasScore());
        // Plain content is set first so the unscored branches display it. A scored row replaces it
        // with styled text and does not touch the color, so a recycled view keeps its previous
        // color under the spans.
        if (item.isHasScore()) { //已经跟读
            viewById.setText(ScoreSpanUtils.getInstance(mContext).buildScoreText(item.getWords(), item.getContent()));
        } else {
            LogUtils.log("item.isShowing()===" + item.isShowing());
            if (item.isShowing()) {
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            } else {
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_C9C9C9));
            }
        }

    }

    /**
     * Holder type with no added members, used as the adapter's type argument.
     */
    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
