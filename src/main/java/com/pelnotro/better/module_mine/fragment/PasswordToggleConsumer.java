/*
 * Toggles a password field between plain and masked text on each click, swapping the eye icon to
 * match. The fragment's flagFirst holds the state: when true the text is revealed with the
 * open-eye icon, when false it is masked with the closed-eye icon. The flag is flipped after every
 * click, so clicks alternate between the two.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;

class PasswordToggleConsumer implements Consumer<kotlin.Unit> {
	final PersonageFragment fragment;
	final ImageView eyeIcon;
	final EditText passwordInput;

	PasswordToggleConsumer(PersonageFragment fragment, ImageView eyeIcon, EditText passwordInput) {
		this.fragment = fragment;
		this.eyeIcon = eyeIcon;
		this.passwordInput = passwordInput;
	}

	@Override
	public void accept(kotlin.Unit ignored) throws Exception {
		if (fragment.flagFirst) {
			eyeIcon.setImageResource(R.mipmap.login_open_eye_icon);
			passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			eyeIcon.setImageResource(R.mipmap.login_close_eye_icon);
			passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		fragment.flagFirst = !fragment.flagFirst;
	}
}
