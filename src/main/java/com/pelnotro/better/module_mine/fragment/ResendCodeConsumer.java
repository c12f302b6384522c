/*
 * Asks the fragment to send a new SMS code to its stored mobile number when the send button emits.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ResendCodeConsumer implements Consumer<Unit> {
    final PasswordPopupConsumer popup;

    ResendCodeConsumer(PasswordPopupConsumer popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // A click while canSubmit is false does nothing, so no request goes out.
        if (!popup.fragment.canSubmit) {
            return;
        }

        popup.fragment.requestSmsCode(popup.fragment.mobile, 1);
    }
}
