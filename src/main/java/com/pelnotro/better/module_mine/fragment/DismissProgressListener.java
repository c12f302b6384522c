/*
 * On each emitted event, dismisses the holder fragment's changeInfoDialog and sets its canSubmit
 * flag back to true.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class DismissProgressListener implements Consumer<Unit> {

    final PasswordPopupConsumer holder;

    DismissProgressListener(PasswordPopupConsumer holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Unit kt) throws Exception {
        this.holder.fragment.changeInfoDialog.dismiss();
        this.holder.fragment.canSubmit = true;
    }
}
