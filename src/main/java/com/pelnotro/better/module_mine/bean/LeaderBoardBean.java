/*
 * Holds the two ranking lists of one leaderboard result as plain get/set fields.
 */
package com.pelnotro.better.module_mine.bean;

import com.cybevia.android.lib_common.bean.LevelRankListBean;
import com.cybevia.android.lib_common.bean.MedalRankListBean;

import java.util.List;

/**
 * 排行榜两张榜单：等级榜和小红花榜
 */
public class LeaderBoardBean {
    /**
     * Null until setLevelRankList runs; the bean creates no empty list on its own.
     */
    private List<LevelRankListBean> levelRankList;
    /**
     * Null until setMedalRankList runs; it is set independently of the level list.
     */
    private List<MedalRankListBean> medalRankList;

    public List<LevelRankListBean> getLevelRankList() {
        return levelRankList;
    }

    public void setLevelRankList(List<LevelRankListBean> levelRankList) {
        this.levelRankList = levelRankList;
    }

    public List<MedalRankListBean> getMedalRankList() {
        return medalRankList;
    }

    public void setMedalRankList(List<MedalRankListBean> medalRankList) {
        this.medalRankList = medalRankList;
    }
}
