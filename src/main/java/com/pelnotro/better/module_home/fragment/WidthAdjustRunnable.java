/*
 * Sets the home fragment's center layout to a fixed share of the screen width when run; its params
 * must be LinearLayout.LayoutParams, so its parent has to be a LinearLayout.
 */
package com.pelnotro.better.module_home.fragment;

import android.widget.LinearLayout;

import com.cybevia.android.lib_common.utils.ScreenUtils;

class WidthAdjustRunnable implements Runnable {

    final HomeFragment fragment;

    WidthAdjustRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //  中间布局的宽度取屏幕宽度的 0.85
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.centerLayout.getLayoutParams();
        // The product is truncated to int, e.g. a 1920-pixel screen gives 1632 and a 1000-pixel
        // screen gives 850.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(fragment.mContext) * 0.85);
        // Setting the params again is what makes the new width take effect.
        fragment.centerLayout.setLayoutParams(layoutParams);
    }
}
