/*
 * Resets the owning activity's word position to zero and then passes each newly observed list of
 * word data to the activity to load.
 */
package com.pelnotro.better.module_word.view;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

class ChooseWordsObserver implements Observer<List<DataListBean>> {

    final ChooseWordsActivity activity;

    ChooseWordsObserver(ChooseWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<DataListBean> dataListBeans) {
        // The reset comes before loading, so a new list starts from its first entry and not from
        // where the previous list stopped.
        activity.wordIndex = 0;
        activity.loadWords(dataListBeans);
    }

}
