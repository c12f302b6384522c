/*
 * One process-wide LiveData: the nested holder class builds the instance on the first getInstance
 * call and the private constructor allows no other, so every page observes and writes the same
 * unit list until reset clears it.
 */
package com.pelnotro.better.module_word.livedatas;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.UntilDetailsListBean;

import java.util.List;

/**
 * 单元列表，页面之间共享
 */
public class UnitLiveData extends MutableLiveData<List<UntilDetailsListBean>> {

    private UnitLiveData() {
    }

    public static UnitLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UnitLiveData INSTANCE = new UnitLiveData();
    }

    /**
     * Clears the held list. setValue must run on the main thread.
     */
    public void reset() {
        setValue(null);
    }

}
