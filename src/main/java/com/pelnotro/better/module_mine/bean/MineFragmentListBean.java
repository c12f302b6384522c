/*
 * Immutable pair of a menu title and the Fragment shown for it.
 */
package com.pelnotro.better.module_mine.bean;

import androidx.fragment.app.Fragment;

/**
 * 个人中心侧边菜单一项：标题和对应的内容界面
 */
public class MineFragmentListBean {
    private final String title;
    private final Fragment fragment;

    public MineFragmentListBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * Returns the title passed to the constructor.
     */
    public String getTitleList() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
