/*
 * Each callback first dismisses LoginActivity's password login dialog, then asks the activity to
 * show the next page or, for status 0, opens the home activity.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.learnbetter.module_main.fragment.PasswordNewLoginFragment;

/**
 * Forwards events from the password login fragment to LoginActivity. The status after login picks
 * the next step, as in SmsCodeLoginCallback.
 */
class LoginNavigationListener implements PasswordNewLoginFragment.LoginListener {
    final LoginActivity activity;

    LoginNavigationListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCountdown(int status) {
        // Dismissal happens for any status, so an unknown value such as 5 just closes the dialog
        // with nothing shown next.
        this.activity.passwordLoginFragment.dismiss();
        // 0 main, 1 set password, 2 learning code, 3 name, 4 grade.
        if (status == 0) {
            // Marks on the activity that home was opened.
            this.activity.navigateToMain = true;
            ARouter.getInstance().build("/app/MainActivity").navigation();
        } else if (status == 1) {
            this.activity.showSettingPasswordFragment();
        } else if (status == 2) {
            this.activity.showLearningCodeFragment();
        } else if (status == 3) {
            this.activity.showSettingNameFragment();
        } else if (status == 4) {
            this.activity.showSelectGradeFragment();
        }
    }

    @Override
    public void onSmsLogin(String mobile, boolean isCheck, boolean isRegister) {
        this.activity.passwordLoginFragment.dismiss();
        // The phone number and both flags pass through unchanged to the SMS login page.
        this.activity.showSmsCodeLoginFragment(mobile, isCheck, isRegister);
    }

    @Override
    public void onForgetPassword() {
        this.activity.passwordLoginFragment.dismiss();
        // A forgotten password leads to the phone step of the password reset.
        this.activity.showResetPasswordPhoneFragment();
    }
}
