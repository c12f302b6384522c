/*
 * Reacts to the home guide overlay: showing a page does nothing, and removing a page posts 2 to
 * the shared MarkLiveData so its other observers can react.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.livedata.MarkLiveData;
import com.cybevia.android.lib_common.widget.guide.core.GuidePage;
import com.cybevia.android.lib_common.widget.guide.listener.GuideListener;

class GuideStepListener implements GuideListener {

    final HomeFragment fragment;

    GuideStepListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(GuidePage page) {

    }

    @Override
    public void onRemove(GuidePage page) {
        MarkLiveData.getInstance().postValue(2);
    }
}
