/*
 * Records each item picked in the dialog list as the pending value. Nothing is displayed until
 * CourseVersionSelectClick applies it and clears it.
 */
package com.pelnotro.better.module_mine.fragment;

import com.pelnotro.better.module_mine.adapter.DialogAdapter;

class DialogSelectListener implements DialogAdapter.OnSelectListener {
    final LanguageSelectConsumer owner;

    DialogSelectListener(LanguageSelectConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String s) {
        owner.action.englishValue = s;
    }
}
