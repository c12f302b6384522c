/*
 * Acts on the choice made in the book result dialog, using the page listener's activity. Finishing
 * closes the activity, while returning to the first page moves its ViewPager back to position 0.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.pelnotro.better.module_literacy.special.weight.SpecialBookResultDialog;

class SpecialBookResultListener implements SpecialBookResultDialog.ResultListener {
    final SpecialBookPageChangeListener parent;

    SpecialBookResultListener(SpecialBookPageChangeListener specialBookPageChangeListener) {
        this.parent = specialBookPageChangeListener;
    }

    @Override // com.pelnotro.better.module_literacy.special.weight.SpecialBookResultDialog.ResultListener
    public void onFinish() {
        this.parent.activity.finish();
    }

    @Override // com.pelnotro.better.module_literacy.special.weight.SpecialBookResultDialog.ResultListener
    public void onReturnToFirstPage() {
        this.parent.activity.viewPager.setCurrentItem(0);
    }
}
