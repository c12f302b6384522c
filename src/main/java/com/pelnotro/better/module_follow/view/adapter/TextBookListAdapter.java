/*
 * Binds each sentence row the same way as the English list: score-styled text once the sentence is
 * scored, otherwise plain content colored dark when showing and gray when not. It also holds a
 * dp-to-pixel helper.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.content.Context;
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

public class TextBookListAdapter extends BaseQuickAdapter<SentenceListBean, TextBookListAdapter.MBaseViewHoler> {

    public TextBookListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TextBookListAdapter(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {
        TextView viewById = helper.getView(R.id.text);
        LogUtils.logWithTag("TextBookListAdapter", item.toString());
        viewById.setText(item.getContent());

        // A scored row swaps in the styled text but does not set a color, so a recycled view keeps
        // whatever color an earlier unscored bind gave it.
        if (item.isHasScore()) { //已经跟读
            viewById.setText(ScoreSpanUtils.getInstance(mContext).buildScoreText(item.getWords(), item.getContent()));
        } else {
            if (item.isShowing()) {
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            } else {
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_C9C9C9));
            }
        }
    }

    /**
     * Converts dp to pixels using the display density and rounds to the nearest integer: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 after truncation.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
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
