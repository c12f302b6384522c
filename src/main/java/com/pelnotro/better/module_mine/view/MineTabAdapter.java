/*
 * Supplies the vertical tab layout of the mine screen, with one tab per entry in the activity's
 * tabItems, titled from that entry's getTitleList. Every tab uses text size 20, the same blue for
 * both color arguments, no badge or icon, and the select_button drawable as its background.
 */
package com.pelnotro.better.module_mine.view;

import android.graphics.Color;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.MineFragmentListBean;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 我的侧边栏adapter
 */
class MineTabAdapter implements TabAdapter {
    /**
     * Tabs are built from the activity's tabItems list, which is read on every call.
     */
    final MineActivity activity;

    MineTabAdapter(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public int getCount() {
        return this.activity.tabItems.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // position must be a valid index into tabItems, and the cast requires every entry to be a
        // MineFragmentListBean.
        return new ITabView.TabTitle.Builder()
                .setContent(((MineFragmentListBean) this.activity.tabItems.get(position)).getTitleList())
                .setTextSize(20)
                .setTextColor(Color.parseColor("#2A7EC9"), Color.parseColor("#2A7EC9"))
                .build();
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public int getBackground(int position) {
        return R.drawable.select_button;
    }

}
