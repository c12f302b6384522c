/*
 * Links the page picker fragment to the book reader's ViewPager. When a page is chosen, the pager
 * jumps to the position given as the second argument, and the first argument is not used.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.pelnotro.better.module_literacy.special.weight.SpecialBookChangePageFragment;

class SpecialBookChangePageListener implements SpecialBookChangePageFragment.PageSelectListener {
    final SpecialBookDetailActivity activity;

    SpecialBookChangePageListener(SpecialBookDetailActivity specialBookDetailActivity) {
        this.activity = specialBookDetailActivity;
    }

    @Override // com.pelnotro.better.module_literacy.special.weight.SpecialBookChangePageFragment.PageSelectListener
    public void onItemSelected(int i, int i2) {
        this.activity.viewPager.setCurrentItem(i2);
    }
}
