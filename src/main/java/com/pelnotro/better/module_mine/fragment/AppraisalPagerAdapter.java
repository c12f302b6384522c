/*
 * Supplies a pager's pages from a list of fragments handed in by AppraisalFragment: the page count
 * is the list size, and each page is the element at that index cast to Fragment.
 */
package com.pelnotro.better.module_mine.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class AppraisalPagerAdapter extends FragmentPagerAdapter {
    final AppraisalFragment fragment;
    /**
     * Raw list held by reference, so changes the owner makes to it change getCount; an element
     * that is not a Fragment fails only when getItem casts it.
     */
    final ArrayList fragmentList;

    AppraisalPagerAdapter(final AppraisalFragment fragment, final FragmentManager fragmentManager, final ArrayList list) {
        super(fragmentManager);
        this.fragment = fragment;
        this.fragmentList = list;
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    @NonNull
    public Fragment getItem(final int n) {
        return (Fragment) this.fragmentList.get(n);
    }
}
