package com.pelnotro.better.module_literacy.special.view;

/**
 * Scrolls the class indicator to the selected class once it has been laid out.
 */
class IndicatorScrollRunnable implements Runnable {
    final SpecialAudioListActivity activity;

    IndicatorScrollRunnable(SpecialAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.indicatorRecycler.scrollToPosition(activity.indicatorAdapter.getSelectedPosition());
    }
}
