/*
 * Logs every tab selection in AppraisalFragment and sends an event through the fragment's activity
 * for the first three tab positions; unselect and reselect do nothing.
 */
package com.pelnotro.better.module_mine.fragment;

import com.google.android.material.tabs.TabLayout;
import com.cybevia.android.lib_common.utils.LogUtils;

class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    final AppraisalFragment fragment;

    TabSwitchListener(final AppraisalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        LogUtils.log(this.fragment.TAG, "tab.getPosition()===>" + tab.getPosition());
        // Positions 0, 1 and 2 map to fixed event names; any other position is only logged, so a
        // new tab needs its own branch here to send an event.
        if (tab.getPosition() == 0) {
            this.fragment.mActivity.logEvent("personal_center_chinese_follow");
        } else if (tab.getPosition() == 1) {
            this.fragment.mActivity.logEvent("personal_center_english_follow");
        } else if (tab.getPosition() == 2) {
            this.fragment.mActivity.logEvent("personal_center_math_oral_calculation");
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
