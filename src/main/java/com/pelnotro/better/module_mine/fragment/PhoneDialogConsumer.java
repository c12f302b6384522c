/*
 * Builds and wires the change-phone dialog each time its trigger emits. It inflates the dialog
 * onto the fragment and keeps the send-code button on the fragment so that the watchers can
 * restyle it. It then attaches text watchers to both fields and subscribes click handlers for
 * sending a code, confirming the change and cancelling, each passing only the first click per
 * second. The fragment's canSubmit flag links these handlers: the phone watcher and the send
 * handler act only while it is true, and cancelling sets it back to true.
 */
package com.pelnotro.better.module_mine.fragment;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

class PhoneDialogConsumer implements Consumer<Unit> {
    final PersonageFragment fragment;

    PhoneDialogConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        fragment.smsDialog = DialogFactory.createSimpleDialog(fragment.mContext, R.layout.popup_phone);

        EditText newPhoneEdit = fragment.smsDialog.findViewById(R.id.edit_new_phone);
        newPhoneEdit.setHintTextColor(Color.parseColor("#4D073C50"));
        EditText verifyEdit = fragment.smsDialog.findViewById(R.id.edit_verify);
        verifyEdit.setHintTextColor(Color.parseColor("#4D073C50"));
        fragment.smsDialogSendButton = fragment.smsDialog.findViewById(R.id.btn_verify);
        Button cancelPhoneButton = fragment.smsDialog.findViewById(R.id.btn_cancel);
        Button presentPhoneVerify = fragment.smsDialog.findViewById(R.id.btn_present);

        ConstraintLayout constraintLayout = fragment.smsDialog.findViewById(R.id.cl);
        // Tapping the dialog background hides the soft keyboard for both input fields.
        constraintLayout.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(fragment.getActivity(), newPhoneEdit);
            KeyboardUtils.hideSoftInput(fragment.getActivity(), verifyEdit);
        });
        // The first watcher restyles the send button by phone length. The second sits on the code
        // field and restyles the confirm button once both fields hold text.
        newPhoneEdit.addTextChangedListener(new PhoneTextWatcher(this, newPhoneEdit));
        verifyEdit.addTextChangedListener(new SubmitButtonWatcher(this, newPhoneEdit, verifyEdit, presentPhoneVerify));

        //发送验证码
        RxView.clicks(fragment.smsDialogSendButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SendCodeConsumer(this, newPhoneEdit));

        //确定更换
        RxView.clicks(presentPhoneVerify).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ConfirmPhoneConsumer(this, newPhoneEdit, verifyEdit));

        //取消更换
        RxView.clicks(cancelPhoneButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CancelPhoneConsumer(this));
    }
}
