/*
 * Restyles every vertical menu title of MineActivity in bold, at a pixel size read from a
 * dimension resource. MineActivity posts it to the tab layout so it runs after the tabs are built.
 */
package com.pelnotro.better.module_mine.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.pelnotro.better.module_mine.R;

class BoldTabTitlesRunnable implements Runnable {
    final MineActivity activity;

    BoldTabTitlesRunnable(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The loop bound is the number of menu items, so each index is expected to have a matching
        // tab in the layout.
        int count = activity.tabItems.size();
        for (int i = 0; i < count; i++) {
            TextView titleView = activity.tabLayout.getTabAt(i).getTitleView();
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the
            // dimension to pixels, so passing it as sp would scale it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.context.getResources().getDimensionPixelSize(R.dimen.sp_40));
        }
    }
}
