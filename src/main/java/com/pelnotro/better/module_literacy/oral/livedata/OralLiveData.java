package com.pelnotro.better.module_literacy.oral.livedata;

import androidx.lifecycle.MutableLiveData;

import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;

/**
 * The catalogue choice handed from the list (and the result's "next level") to the quiz screen.
 */
public class OralLiveData extends MutableLiveData<OralDataBean> {

    public static OralLiveData getInstance() {
        return InstanceHolder.instance;
    }

    private OralLiveData() {}

    private static class InstanceHolder {
        private static final OralLiveData instance = new OralLiveData();
    }
}
