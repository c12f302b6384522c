/*
 * Pages through a list of fragments supplied by the caller. It returns the fragment at each
 * position and counts zero pages when the list is null.
 */
package com.pelnotro.better.module_mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cybevia.android.lib_common.base.BaseFragment;

import java.util.List;

public class BuyClassPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments;
    private FragmentManager mFragmentManager;

    public BuyClassPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        // The caller's list is kept by reference, not copied, so changes the caller makes show up
        // after notifyDataSetChanged.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        if (mFragments == null) {
            return 0;
        } else {
            return mFragments.size();
        }
    }
}
