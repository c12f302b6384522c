/*
 * On each emitted event, hides the soft keyboard tied to the given input, using the activity of
 * the holder's fragment, which can be null once that fragment is detached.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.EditText;

import com.cybevia.android.lib_common.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class HideKeyboardListener implements Consumer<Unit> {

    final PasswordPopupConsumer holder;
    final EditText input;

    HideKeyboardListener(PasswordPopupConsumer holder,
                         EditText input) {
        this.holder = holder;
        this.input = input;
    }

    @Override
    public void accept(Unit kt) throws Exception {
        KeyboardUtils.hideKeyboard(this.holder.fragment.getActivity(), input);
    }
}
