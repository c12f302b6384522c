package com.pelnotro.better.module_literacy.literacy.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.LiteracyListBean;

import java.util.List;

/**
 * A chapter's words (recognize first, then write) from the list screen to the detail screen.
 */
public class LiteracyListLiveData extends MutableLiveData<List<LiteracyListBean>> {

    public static LiteracyListLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final LiteracyListLiveData INSTANCE = new LiteracyListLiveData();
    }
}
