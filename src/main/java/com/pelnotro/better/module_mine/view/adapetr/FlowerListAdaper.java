/*
 * Fills rank-list rows from MedalRankListBean: BaseQuickAdapter inflates the layout given to the
 * constructor and calls convert once per bound item, which sets rank, nickname, medal count and
 * head image by view id.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.MedalRankListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_mine.R;

import java.util.List;

/**
 * 小红花榜：名次、头像、昵称和成绩
 */
public class FlowerListAdaper extends BaseQuickAdapter<MedalRankListBean, FlowerListAdaper.RankViewHolder> {

    public FlowerListAdaper(int layoutResId, @Nullable List<MedalRankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RankViewHolder helper, MedalRankListBean item) {
        // Rank comes from the bean, not the row position, so the list shows whatever ranks the
        // data carries.
        helper.setText(R.id.tv_rank_num, String.valueOf(item.getRankNum()));
        helper.setText(R.id.tv_rank_name, item.getNickname());
        helper.setText(R.id.tv_rank_value, String.valueOf(item.getMedal()));
        ImageView head = helper.getView(R.id.iv_rank_head);
        ImageLoader.loadImage(mContext, item.getHeadImg(), head, R.drawable.def_man_icon);
    }

    /**
     * Public static with a View constructor so BaseQuickAdapter can create it for the adapter's
     * holder type.
     */
    public static class RankViewHolder extends BaseViewHolder {
        public RankViewHolder(View view) {
            super(view);
        }
    }
}
