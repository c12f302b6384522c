/*
 * Dismisses the phone-change dialog from its cancel button and sets canSubmit back to true, which
 * PhoneTextWatcher and SendCodeConsumer check before acting.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class CancelPhoneConsumer implements Consumer<Unit> {
    final PhoneDialogConsumer owner;

    CancelPhoneConsumer(PhoneDialogConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        owner.fragment.smsDialog.dismiss();
        owner.fragment.canSubmit = true;
    }
}
