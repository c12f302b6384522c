/*
 * Confirms a choice in the version dialog owned by CourseVersionDialogConsumer. It writes the
 * chosen version into the title view, clears the pending pick, sets the active submit background
 * when any of three fields has text, stores the title as the fragment's englishVersionName and
 * closes the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class EnglishPopupConsumer implements Consumer<Unit> {
    final CourseVersionDialogConsumer consumer;
    final Dialog selectDialog;

    EnglishPopupConsumer(final CourseVersionDialogConsumer consumer, final Dialog selectDialog) {
        this.consumer = consumer;
        this.selectDialog = selectDialog;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // Nothing picked in the dialog: choose a default version based on the one shown
        if (this.consumer.owner.languageValue == null) {
            // The fallback reads courseList index 2, taking its second version when the title
            // already shows the literal name and its first otherwise, so index 2 must exist with
            // enough versions.
            if (this.consumer.titleView.getText().equals("人教新起点")) {
                this.consumer.owner.languageValue = this.consumer.owner.fragment.courseList.get(2).getCourseVersionSDtoList().get(1).getCourseVersionName();
            } else {
                this.consumer.owner.languageValue = this.consumer.owner.fragment.courseList.get(2).getCourseVersionSDtoList().get(0).getCourseVersionName();
            }
        }
        this.consumer.titleView.setText(this.consumer.owner.languageValue);
        // Reset so a later confirm without a new pick falls back again instead of reusing this
        // value.
        this.consumer.owner.languageValue = null;
        // Only sets the active background; nothing here restores the inactive one when all three
        // are empty.
        if (this.consumer.titleView.getText().length() > 0 || this.consumer.hintView.getText().length() > 0 || this.consumer.nameView.getText().length() > 0) {
            this.consumer.actionButton.setBackgroundResource(R.drawable.select_submit);
        }
        this.consumer.owner.fragment.englishVersionName = this.consumer.titleView.getText().toString().trim();
        this.selectDialog.dismiss();
    }
}
