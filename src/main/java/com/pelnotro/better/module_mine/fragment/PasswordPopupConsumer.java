/*
 * Builds and wires the verification-code popup each time its stream emits. It creates a centered
 * dialog, shows the fragment's mobile number and attaches a listener to each control. A tap on the
 * background hides the keyboard, cancel closes the popup, the code field's length gates the next
 * button, send asks for a new code and next submits the typed one. Every click stream is throttled
 * to its first event per second, so a quick double tap fires one request, not two.
 */
package com.pelnotro.better.module_mine.fragment;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

class PasswordPopupConsumer implements Consumer<Unit> {
    final PersonageFragment fragment;

    PasswordPopupConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // A new dialog replaces changeInfoDialog on every emission, and all the findViewById
        // lookups below search this new dialog, so this assignment must come first.
        fragment.changeInfoDialog = DialogFactory.createCenterDialog(fragment.mContext, R.layout.popup_pwd);

        ConstraintLayout cl = fragment.changeInfoDialog.findViewById(R.id.cl);

        TextView editNewPhone = fragment.changeInfoDialog.findViewById(R.id.edit_new_phone);
        editNewPhone.setText(fragment.mobile);

        EditText editVerify = fragment.changeInfoDialog.findViewById(R.id.edit_verify);
        editVerify.setHintTextColor(Color.parseColor("#4D073C50"));
        // The send button is kept in a fragment field rather than a local, so it stays reachable
        // after this method returns.
        fragment.pwdDialogSendButton = fragment.changeInfoDialog.findViewById(R.id.btn_verify_reset_pwd);
        Button buttonCancel = fragment.changeInfoDialog.findViewById(R.id.btn_cancel);
        Button buttonNext = fragment.changeInfoDialog.findViewById(R.id.btn_next_step);
        // Next starts disabled and gray, and InputLengthWatcher enables it once the code reaches
        // four characters.
        buttonNext.setBackgroundResource(R.drawable.main_btn_gray);
        buttonNext.setEnabled(false);
        RxView.clicks(cl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new HideKeyboardListener(this, editVerify));
        RxView.clicks(buttonCancel).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new DismissProgressListener(this));
        //捕捉editVerify的输入数字长度

        editVerify.addTextChangedListener(new InputLengthWatcher(this, editVerify, buttonNext));

        // ResendCodeConsumer ignores clicks while the fragment's canSubmit flag is false.
        RxView.clicks(fragment.pwdDialogSendButton).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ResendCodeConsumer(this));
        RxView.clicks(buttonNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SubmitCodeConsumer(this, editVerify));
    }
}
