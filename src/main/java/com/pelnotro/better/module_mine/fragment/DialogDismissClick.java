package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.c.g;

import kotlin.da;

/**
 * Closes without applying a pick, then swaps selectorView out and selectorGoneView in.
 */
class DialogDismissClick implements g<da> {
    final LanguageSelectConsumer owner;
    final Dialog dialog;

    DialogDismissClick(LanguageSelectConsumer owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(da ignored) throws Exception {
        dialog.dismiss();
        owner.selectorView.setVisibility(8);
        owner.selectorGoneView.setVisibility(0);
    }
}
