/*
 * Records each version picked in the dialog adapter as the owner's pending languageValue, which
 * EnglishPopupConsumer reads on confirm and then clears.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.adapter.DialogAdapter;

class StudyVersionSelectListener implements DialogAdapter.SelectListener {
    final CourseVersionDialogConsumer consumer;

    StudyVersionSelectListener(final CourseVersionDialogConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSelect(final String languageValue) {
        this.consumer.owner.languageValue = languageValue;
    }
}
