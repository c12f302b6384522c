/*
 * One process-wide LiveData: the nested holder class builds the instance on the first getInstance
 * call and the private constructor allows no other, so every page observes and writes the same
 * word list until reset clears it.
 */
package com.pelnotro.better.module_word.livedatas;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

/**
 * 当前单元的单词列表，页面之间共享
 */
public class WordInfoLiveData extends MutableLiveData<List<DataListBean>> {

    private WordInfoLiveData() {
    }

    public static WordInfoLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final WordInfoLiveData INSTANCE = new WordInfoLiveData();
    }

    /**
     * Clears the held list. setValue must run on the main thread.
     */
    public void reset() {
        setValue(null);
    }

}
