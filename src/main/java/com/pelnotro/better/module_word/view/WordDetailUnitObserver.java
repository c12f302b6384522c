/*
 * Copies the latest unit list into WordDetailActivity, and copies the id of the first selected
 * unit into its unitId.
 */
package com.pelnotro.better.module_word.view;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.bean.UntilDetailsListBean;

import java.util.List;

class WordDetailUnitObserver implements Observer<List<UntilDetailsListBean>> {
    final WordDetailActivity activity;

    WordDetailUnitObserver(WordDetailActivity wordDetailActivity) {
        this.activity = wordDetailActivity;
    }

    @Override
    public void onChanged(List<UntilDetailsListBean> untilDetailsListBeans) {
        // A null list is ignored, so the activity keeps its previous list and id.
        if (untilDetailsListBeans == null) {
            return;
        }
        this.activity.untilDetailsList = untilDetailsListBeans;
        // Only the first selected entry is used. If nothing is selected, the list is still
        // replaced but unitId keeps its old value.
        for (int i = 0; i < untilDetailsListBeans.size(); i++) {
            if (untilDetailsListBeans.get(i).isSelected()) {
                this.activity.unitId = untilDetailsListBeans.get(i).getId();
                return;
            }
        }
    }
}
