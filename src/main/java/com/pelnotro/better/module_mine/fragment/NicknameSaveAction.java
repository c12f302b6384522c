/*
 * Saves the edited nickname on a submit click. It notifies the fragment of the change, closes the
 * dialog, shows the trimmed text in nicknameText, and sends the untrimmed text to updateUserField
 * under the key "nickname".
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NicknameSaveAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        holder.holder.fragment.notifyUserInfoChanged();
        holder.dialog.dismiss();
        holder.holder.fragment.nicknameText.setText(holder.input.getText().toString().trim());
        holder.holder.fragment.updateUserField("nickname", holder.input.getText().toString());
    }


    final NicknameTextWatcher holder;

    NicknameSaveAction(NicknameTextWatcher s) {
        super();
        holder = s;
    }
}
