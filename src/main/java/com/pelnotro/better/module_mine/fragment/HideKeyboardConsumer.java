/*
 * Hides the soft keyboard for both input fields on each event it receives, using the fragment's
 * activity; it consumes Unit, the item type that RxBinding click streams emit.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.EditText;

import com.cybevia.android.lib_common.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class HideKeyboardConsumer implements Consumer<Unit> {
    final PersonageFragment fragment;
    final EditText firstInput;
    final EditText secondInput;

    HideKeyboardConsumer(PersonageFragment fragment, EditText firstInput, EditText secondInput) {
        this.fragment = fragment;

        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void accept(Unit obj) throws Exception {
        // Both fields are covered because either one may hold focus.
        KeyboardUtils.hideKeyboard(fragment.getActivity(), firstInput);
        KeyboardUtils.hideKeyboard(fragment.getActivity(), secondInput);
    }
}
