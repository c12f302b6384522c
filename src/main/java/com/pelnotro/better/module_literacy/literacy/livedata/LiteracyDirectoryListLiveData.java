package com.pelnotro.better.module_literacy.literacy.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.LiteracyListBean;

import java.util.List;

/**
 * A special chapter's words between the catalogue word list and its detail screen.
 */
public class LiteracyDirectoryListLiveData extends MutableLiveData<List<LiteracyListBean>> {

    public static LiteracyDirectoryListLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final LiteracyDirectoryListLiveData INSTANCE = new LiteracyDirectoryListLiveData();
    }
}
