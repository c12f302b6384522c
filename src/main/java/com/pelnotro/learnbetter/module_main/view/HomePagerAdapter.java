/*
 * Serves the home pager straight from the fragment list it is given, one page per entry.
 */
package com.pelnotro.learnbetter.module_main.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页两屏（HomeFragment、SecondHomeFragment）的翻页适配器。
 */
class HomePagerAdapter extends FragmentPagerAdapter {
    final List<Fragment> pages;

    HomePagerAdapter(FragmentManager manager, List<Fragment> pages) {
        // With this behavior only the page on screen is resumed; the others stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
