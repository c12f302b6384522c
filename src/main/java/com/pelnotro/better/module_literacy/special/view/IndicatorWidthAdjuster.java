/*
 * Chooses the width of the indicator strip once layout is done; it is posted to the RecyclerView
 * so that getWidth() returns a measured value.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_literacy.R;

class IndicatorWidthAdjuster implements Runnable {
    
    final SpecialVideoListActivity activity;
    
    IndicatorWidthAdjuster(SpecialVideoListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        int currentWidth = activity.indicatorRecyclerView.getWidth();
        int rightMargin  = activity.getResources().getDimensionPixelOffset(R.dimen.dp_230);
        
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.indicatorRecyclerView.getLayoutParams();
        // A measured width that reaches the screen width minus R.dimen.dp_230 gets width 0, which
        // lets ConstraintLayout size the strip from its constraints; a smaller width gets
        // WRAP_CONTENT. For example, with a 1080 screen and a 460 offset, a width of 700 is at
        // least 620, so the width becomes 0.
        if (currentWidth >= ScreenUtils.getScreenWidth(activity.context) - rightMargin) {
            layoutParams.width = 0;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        activity.indicatorRecyclerView.setLayoutParams(layoutParams);
    }
    
}
