/*
 * Single process-wide LiveData for the leaderboard data, reached through getInstance. The private
 * constructor keeps it the only instance.
 */
package com.pelnotro.better.module_mine.model;

import androidx.lifecycle.MutableLiveData;

import com.pelnotro.better.module_mine.bean.LeaderBoardBean;

/**
 * 排行榜数据：LeaderBoardActivity 收到后发出，等级榜和小红花榜两个页面观察
 */
public class LeaderBoardBeanLiveData extends MutableLiveData<LeaderBoardBean> {
    /**
     * Created when the class loads and kept for the life of the process, so observers that attach
     * later still receive the last value set.
     */
    private static final LeaderBoardBeanLiveData INSTANCE = new LeaderBoardBeanLiveData();

    private LeaderBoardBeanLiveData() {
    }

    public static LeaderBoardBeanLiveData getInstance() {
        return INSTANCE;
    }
}
