/*
 * Tracks the book ViewPager for the detail activity. It mirrors drag state into the activity's
 * paused flag and forwards each newly selected page to selectPage. It also opens the result dialog
 * at the end of the book.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.viewpager.widget.ViewPager;

import com.pelnotro.better.module_literacy.special.weight.SpecialBookResultDialog;

class SpecialBookPageChangeListener implements ViewPager.OnPageChangeListener {
    final SpecialBookDetailActivity activity;
    private SpecialBookResultDialog resultDialog;

    SpecialBookPageChangeListener(SpecialBookDetailActivity specialBookDetailActivity) {
        this.activity = specialBookDetailActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING. So paused is true only while a finger drags,
        // and both settling and idle clear it.
        if (i == 1) {
            this.activity.paused = true;
        } else {
            this.activity.paused = false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
        SpecialBookResultDialog specialBookResultDialog = this.resultDialog;
        // show the result dialog once the user drags past the last page
        if (specialBookResultDialog == null || !specialBookResultDialog.isDialogShowing()) {
            // Zero offset and zero pixel offset at the last index while dragging means the pager
            // cannot move further. For example, with 5 books, index 4 with no offset while paused
            // qualifies. The null or showing check above keeps a second dialog from opening.
            if (i == this.activity.bookList.size() - 1 && f == 0.0f && i2 == 0 && this.activity.paused) {
                this.resultDialog = new SpecialBookResultDialog();
                this.resultDialog.show(this.activity.getSupportFragmentManager(), "bookResultDialog");
                this.resultDialog.setListener(new SpecialBookResultListener(this));
            }
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        this.activity.selectPage(i);
    }
}
