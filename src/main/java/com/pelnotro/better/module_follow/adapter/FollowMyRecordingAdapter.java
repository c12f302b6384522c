/*
 * Binds follow-reading results to list rows. Each row has a play button, a my-recording button, a
 * scored sentence and a numeric score. For each row, convert picks a still or animated icon for
 * both buttons from the item's playing flags. It sends button clicks, with the row's current
 * adapter position, to the RecordingActionListener given to setListener.
 */
package com.pelnotro.better.module_follow.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.FollowAssentResultBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.ScoreSpanUtils;
import com.pelnotro.better.module_follow.R;

import java.util.ArrayList;
import java.util.List;

public class FollowMyRecordingAdapter extends BaseQuickAdapter<FollowAssentResultBean, FollowMyRecordingAdapter.MBaseViewHolder> {

    private RecordingActionListener listener;
    /**
     * The constructor replaces this with its own list, and convert reads the playing flags from it
     * by adapter position.
     */
    List<FollowAssentResultBean> items = new ArrayList<>();

    public FollowMyRecordingAdapter(int layoutResId, @Nullable List<FollowAssentResultBean> data) {
        super(layoutResId, data);
        this.items = data;
    }

    public void setListener(RecordingActionListener listener) {
        this.listener = listener;
    }

    /**
     * Math.toIntExact in convert needs API level 24, and this annotation silences lint's check for
     * it.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(MBaseViewHolder helper, FollowAssentResultBean item) {
        LinearLayout playLayout = helper.getView(R.id.ll_follow_play);
        TextView tvPlay = helper.getView(R.id.tv_follow_play);
        ImageView ivPlay = helper.getView(R.id.iv_follow_play);
        LinearLayout recordLayout = helper.getView(R.id.ll_follow_myrecord);
        TextView tvMyrecor = helper.getView(R.id.tv_follow_myrecording);
        ImageView ivMyrecord = helper.getView(R.id.iv_follow_myrecording);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        TextView tvScore = helper.getView(R.id.tv_score);

        // When a flag is set the animated drawable is loaded; otherwise the selector drawable is
        // loaded.
        if (!items.get(helper.getAdapterPosition()).isPlayingMyRecor()){
            ImageLoader.loadResource(R.drawable.select_myrecording_follow, ivMyrecord);
        }else {
            ImageLoader.loadResource(R.drawable.gif_follow_playmyrecording, ivMyrecord);
        }
        if (!items.get(helper.getAdapterPosition()).isPlayingVoice()){
            ImageLoader.loadResource(R.drawable.select_play_follow, ivPlay);
        }else {
            ImageLoader.loadResource(R.drawable.gif_follow_playvoice, ivPlay);
        }
        // The position is read when the click happens, so it follows rows that have moved. The
        // recording row calls onPlay and the play row calls onPlayRecording. setListener must be
        // called before any click, because listener is used without a null check.
        recordLayout.setOnClickListener(v->listener.onPlay(helper.getAdapterPosition()));
        playLayout.setOnClickListener(v->listener.onPlayRecording(helper.getAdapterPosition()));
        tvDetail.setText(ScoreSpanUtils.getInstance(mContext).buildScoreText(item.getWordsList(), item.getContent()));
        // A score of 87 shows as "87"; a value outside int range makes toIntExact throw
        // ArithmeticException.
        tvScore.setText("" + Math.toIntExact(item.getScore()));
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public interface RecordingActionListener {
        void onPlay(int position);
        void onPlayRecording(int position);
    }
}
