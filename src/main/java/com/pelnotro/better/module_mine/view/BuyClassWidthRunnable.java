/*
 * Widens the activity's indicator by one dp_30 step per category, starting from its current
 * measured width.
 */
package com.pelnotro.better.module_mine.view;

import android.view.ViewGroup;

import com.pelnotro.better.module_mine.R;

import java.util.List;

class BuyClassWidthRunnable implements Runnable {
    final BuyClassActivity activity;
    final List categories;

    BuyClassWidthRunnable(BuyClassActivity buyClassActivity, List list) {
        this.activity = buyClassActivity;
        this.categories = list;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams layoutParams = this.activity.indicator.getLayoutParams();
        // Example: an indicator 300 px wide, dp_30 resolving to 90 px and 4 categories give 300 +
        // 90*4 = 660 px. Before layout, getWidth returns 0, so the result would be only the added
        // part.
        layoutParams.width = this.activity.indicator.getWidth() + (this.activity.getResources().getDimensionPixelOffset(R.dimen.dp_30) * this.categories.size());
        this.activity.indicator.setLayoutParams(layoutParams);
    }
}
