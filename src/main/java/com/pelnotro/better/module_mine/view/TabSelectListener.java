/*
 * Routes tab events from MineActivity's vertical menu to selectTab and treats a reselection
 * exactly like a selection. Tapping the current tab therefore reapplies the padding and logs the
 * event again, while switchFragment leaves the shown fragment unchanged.
 */
package com.pelnotro.better.module_mine.view;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

class TabSelectListener implements VerticalTabLayout.OnTabSelectedListener {
    final MineActivity activity;

    TabSelectListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabView tab, int position) {
        activity.selectTab(position);
    }

    @Override
    public void onTabReselected(TabView tab, int position) {
        activity.selectTab(position);
    }
}
