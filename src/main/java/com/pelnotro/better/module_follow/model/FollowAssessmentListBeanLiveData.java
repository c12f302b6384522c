/*
 * One app-wide holder of an assessment's scored sentences; reset clears it before the next run.
 */
package com.pelnotro.better.module_follow.model;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.SentenceListBean;

import java.util.List;

/**
 * 一次跟读测评完成后的全部句子（含得分和录音），供成绩单使用
 */
public class FollowAssessmentListBeanLiveData extends MutableLiveData<List<SentenceListBean>> {
    private static final FollowAssessmentListBeanLiveData INSTANCE = new FollowAssessmentListBeanLiveData();

    private FollowAssessmentListBeanLiveData() {
    }

    public static FollowAssessmentListBeanLiveData getInstance() {
        return INSTANCE;
    }

    /**
     * 清掉上一次测评的句子
     */
    public void reset() {
        // postValue applies the null later on the main thread, so getValue just after reset may
        // still return the old list.
        postValue(null);
    }
}
