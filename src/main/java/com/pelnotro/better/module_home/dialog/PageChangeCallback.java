/*
 * Keeps the picture dialog in step with its pager: on each page selection the new index is written
 * into the dialog's position field and the left and right arrows are refreshed.
 */
package com.pelnotro.better.module_home.dialog;

import androidx.viewpager2.widget.ViewPager2;

class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final UnderstandBeautyShowPicDialog dialog;

    PageChangeCallback(UnderstandBeautyShowPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position2) {
        super.onPageSelected(position2);
        dialog.position = position2;
        dialog.updateArrowVisibility();
    }
}
