/*
 * Closes the fragment's pwdDialog each time the stream it is subscribed to emits a Unit event.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class DismissConsumer implements Consumer<Unit> {
    final PersonageFragment fragment;

    DismissConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        fragment.pwdDialog.dismiss();
    }
}
