/*
 * Watches the nickname field in the edit dialog and resets the submit button after every change.
 * From 1 to 8 characters, the button becomes active and a click saves; above 8, a limit toast
 * appears and a click repeats it; an empty field disables the button. The watcher holds the input,
 * button and dialog that the save and toast actions reach through it.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.pelnotro.better.module_mine.R;

import java.util.concurrent.TimeUnit;

class NicknameTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (input.getText().length() > 0 && input.getText().length() <= 8) {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.select_submit);


            // throttleFirst passes the first click and drops further clicks for one second after
            // it, so a quick double tap saves only once.
            RxView.clicks(button).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new NicknameSaveAction(this));
        } else if (input.getText().length() > 8) {
            // The button stays clickable over the limit, so a click shows the limit toast instead
            // of doing nothing, though the background is the inactive one.
            button.setClickable(true);
            button.setBackgroundResource(R.mipmap.mine_submit_no_click);
            ToastUtil.showToast(holder.fragment.mContext, "最多只能输入8个字符", 2000);
            RxView.clicks(button).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new MaxLengthToastAction(this));
        } else if (input.getText().length() == 0) {
            button.setClickable(false);
            button.setBackgroundResource(R.mipmap.mine_submit_no_click);
        }
    }


    final NicknameDialogConsumer holder;
    final EditText input;
    final Button button;
    final Dialog dialog;

    NicknameTextWatcher(NicknameDialogConsumer fragment, EditText di, Button sh, Dialog t) {
        super();
        holder = fragment;
        input = di;
        button = sh;
        dialog = t;
    }
}
