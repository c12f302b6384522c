/*
 * Handles the QR code login fragment's two exits for LoginActivity: each closes that fragment and
 * opens either the password login or the SMS code login fragment, passing the account and the
 * student and school-teacher flags through unchanged.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.pelnotro.learnbetter.module_main.fragment.QRCodeLoginFragment;

class QRCodeLoginListener implements QRCodeLoginFragment.QRCodeListener {
    final LoginActivity activity;
    final QRCodeLoginFragment fragment;

    QRCodeLoginListener(LoginActivity loginActivity, QRCodeLoginFragment qRCodeLoginFragment) {
        this.activity = loginActivity;
        this.fragment = qRCodeLoginFragment;
    }

    @Override
    public void onAccountLogin(String account, boolean isStudent, boolean isSchoolTeacher) {
        this.fragment.dismiss();
        // passwordLoginFragment may not exist yet, so it is only dismissed when set, before a new
        // password fragment is shown.
        if (this.activity.passwordLoginFragment != null) {
            this.activity.passwordLoginFragment.dismiss();
        }
        this.activity.showPasswordNewLoginFragment(account, isStudent, isSchoolTeacher);
    }

    @Override
    public void onSmsLogin(String account, boolean isStudent, boolean isSchoolTeacher) {
        this.fragment.dismiss();
        this.activity.showSmsCodeLoginFragment(account, isStudent, isSchoolTeacher);
    }
}
