/*
 * Closes the selection dialog without applying a pick. It hides the language field (8 is
 * View.GONE) and shows the studySelectLanguage view in its place (0 is View.VISIBLE).
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class DialogDismissClick implements Consumer<Unit> {
    final LanguageSelectConsumer owner;
    final Dialog dialog;

    DialogDismissClick(LanguageSelectConsumer owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        dialog.dismiss();
        owner.languageSelect.setVisibility(8);
        owner.studySelectLanguage.setVisibility(0);
    }
}
