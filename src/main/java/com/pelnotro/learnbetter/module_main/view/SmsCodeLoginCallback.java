/*
 * Routes the SMS code login fragment's outcomes for LoginActivity. Every callback first dismisses
 * smsCodeLoginFragment, then opens the next step: password setting, password login, QR login, or a
 * screen chosen by account status.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.learnbetter.module_main.fragment.SmsCodeLoginFragment;

class SmsCodeLoginCallback implements SmsCodeLoginFragment.SmsCodeLoginListener {
    final LoginActivity activity;

    SmsCodeLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onLoginSuccess() {
        this.activity.smsCodeLoginFragment.dismiss();
        this.activity.showSettingPasswordFragment();
    }

    @Override
    public void onLoginClick(String account, boolean isStudent, boolean isSchoolTeacher) {
        this.activity.smsCodeLoginFragment.dismiss();
        this.activity.showPasswordNewLoginFragment(account, isStudent, isSchoolTeacher);
    }

    @Override
    public void onCountDown(int accountStatus) {
        this.activity.smsCodeLoginFragment.dismiss();
        // Status 0 sets navigateToMain and opens the main activity through its ARouter path; 1 to
        // 4 pick the password, learning code, name or grade screen; any other value only closes
        // the fragment.
        if (accountStatus == 0) {
            this.activity.navigateToMain = true;
            ARouter.getInstance().build("/app/MainActivity").navigation();
        } else if (accountStatus == 1) {
            this.activity.showSettingPasswordFragment();
        } else if (accountStatus == 2) {
            this.activity.showLearningCodeFragment();
        } else if (accountStatus == 3) {
            this.activity.showSettingNameFragment();
        } else if (accountStatus == 4) {
            this.activity.showSelectGradeFragment();
        }
    }

    @Override
    public void onScanLoginClick(String account, boolean isStudent, boolean isSchoolTeacher) {
        this.activity.smsCodeLoginFragment.dismiss();
        // As in the QR listener, the password fragment is dismissed only if it exists, before the
        // QR fragment opens.
        if (this.activity.passwordLoginFragment != null) {
            this.activity.passwordLoginFragment.dismiss();
        }
        this.activity.showQRCodeLoginFragment(account, isStudent, isSchoolTeacher);
    }
}
