/*
 * Holds one process-wide MutableLiveData containing a list of CourseVersionSDtoListBean, created
 * on the first getInstance call through the holder idiom. Producers and observers anywhere share
 * this one value, and the last list stays until it is replaced.
 */
package com.cybevia.android.lib_common.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;

import java.util.List;

/**
 * The textbook versions of the subject chosen on the learning-version page.
 */
public class SelectLearningVersionLiveData extends MutableLiveData<List<CourseVersionSDtoListBean>> {
    private SelectLearningVersionLiveData() {
    }

    public static SelectLearningVersionLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SelectLearningVersionLiveData INSTANCE = new SelectLearningVersionLiveData();
    }
}
