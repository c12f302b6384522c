/*
 * Opens the nickname editor as a bottom dialog on each event. The input is prefilled with the
 * nickname the fragment currently shows, and NicknameTextWatcher is given the input, confirm
 * button and dialog to react to edits.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class NicknameDialogConsumer implements Consumer<Unit> {
    final PersonageFragment fragment;
    NicknameDialogConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit obj) throws Exception {

        Dialog nickNameDialog = DialogFactory.createBottomDialog(fragment.mContext, R.layout.popup_window);

        //确定按钮
        Button btnOk = (Button) nickNameDialog.findViewById(R.id.btn_popup_nickname);
        EditText pupuNickNameText = (EditText) nickNameDialog.findViewById(R.id.edt_popup_nickname);
        //回显昵称
        String nickName = fragment.nicknameText.getText().toString();
        if (nickName != null) {
           pupuNickNameText.setText(nickName);
           // Puts the cursor after the last character, so typing continues the existing nickname.
           pupuNickNameText.setSelection(nickName.length());
        }
        // The watcher is added after the prefill, so setting the initial text does not reach it.
        pupuNickNameText.addTextChangedListener(new NicknameTextWatcher(this,pupuNickNameText,btnOk,nickNameDialog));
    }

}
