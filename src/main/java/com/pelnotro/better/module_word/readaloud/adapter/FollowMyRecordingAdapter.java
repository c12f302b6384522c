/*
 * Binds each SentenceListBean to a numbered row: convert works out one read flag and drives both
 * the score text and the index background from it, so the two always agree.
 */
package com.pelnotro.better.module_word.readaloud.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * 章节句子列表（专项朗读和英语口语）：句子、是否读过、得分。
 * A sentence counts as read when isRead (read-aloud lists) or isread (spoken lists) is 1.
 */
public class FollowMyRecordingAdapter extends BaseQuickAdapter<SentenceListBean, FollowMyRecordingAdapter.MBaseViewHolder> {

    public FollowMyRecordingAdapter(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, SentenceListBean item) {
        // Computed once so that the score text and the background below follow the same decision.
        boolean read = item.getIsRead() == 1 || item.getIsread() == 1;
        // Numbers are 1-based: position 0 shows "1".
        helper.setText(R.id.item_spoken_index, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.item_spoken_content, item.getContent());
        // A read sentence with score 85 shows "85分"; an unread one shows "未读", and its score is
        // not displayed.
        helper.setText(R.id.item_spoken_score, read ? item.getScore() + "分" : "未读");
        helper.setBackgroundRes(R.id.item_spoken_index, read ? R.drawable.word_spoken_read_bg : R.drawable.word_spoken_unread_bg);
    }

    /**
     * Public static with a View constructor so BaseQuickAdapter can create it for the adapter's
     * holder type.
     */
    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
