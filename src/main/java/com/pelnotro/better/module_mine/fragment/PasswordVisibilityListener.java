/*
 * Toggles on each click whether the password input is masked, keeping that state in the fragment's
 * flagSecond field.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class PasswordVisibilityListener implements Consumer<Unit> {

    final PersonageFragment fragment;
    final ImageView eyeIcon;
    final EditText passwordInput;

    PasswordVisibilityListener(PersonageFragment fragment,
                               ImageView eyeIcon,
                               EditText passwordInput) {
        this.fragment = fragment;
        this.eyeIcon = eyeIcon;
        this.passwordInput = passwordInput;
    }

    @Override
    public void accept(Unit kt) throws Exception {
        // True reveals the text with HideReturnsTransformationMethod and shows the open-eye icon;
        // false masks it again and shows the closed-eye icon.
        if (fragment.flagSecond) {
            eyeIcon.setImageResource(R.mipmap.login_open_eye_icon);
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eyeIcon.setImageResource(R.mipmap.login_close_eye_icon);
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The flag is flipped after the change is applied, so the next click does the opposite. It
        // lives on the fragment and is read from there each time.
        fragment.flagSecond = !fragment.flagSecond;
    }
}
