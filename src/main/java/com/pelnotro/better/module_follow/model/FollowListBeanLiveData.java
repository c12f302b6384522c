/*
 * Eagerly created single holder of the current chapter's step list, shared by every screen that
 * observes it.
 */
package com.pelnotro.better.module_follow.model;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.ChapterDataListBean;

import java.util.List;

/**
 * 当前章节的全部环节（由章节详情页发布），视频页和测评页据此找到下一环节；保留最后一次的值
 */
public class FollowListBeanLiveData extends MutableLiveData<List<ChapterDataListBean>> {
    private static final FollowListBeanLiveData INSTANCE = new FollowListBeanLiveData();

    /**
     * Private, so every caller goes through getInstance and sees the same value.
     */
    private FollowListBeanLiveData() {
    }

    public static FollowListBeanLiveData getInstance() {
        return INSTANCE;
    }
}
