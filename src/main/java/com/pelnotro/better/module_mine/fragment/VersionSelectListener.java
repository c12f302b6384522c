/*
 * Stores each version picked in the math dialog's adapter as TeachingPopupAction.mathValue, which
 * MathVersionConfirmConsumer applies on confirm and then resets to null.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.adapter.DialogAdapter;

/**
 * 数学
 */
class VersionSelectListener implements DialogAdapter.SelectListener {
    final MathVersionPopupConsumer consumer;

    VersionSelectListener(final MathVersionPopupConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSelect(final String mathValue) {
        this.consumer.parent.mathValue = mathValue;
    }
}
