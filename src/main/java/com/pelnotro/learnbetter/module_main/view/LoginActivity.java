/*
 * Runs login and sign-up as a chain of dialog fragments over one activity. Most show methods set
 * the back button and skip text, create a new fragment, show it and set a listener that dismisses
 * it and opens the next dialog. The intent's loginType picks the first dialog. Saved fragment
 * state is removed both when saving and when creating, so dialogs are not brought back on their
 * own after recreation. A WebSocket connection is opened on resume, and a type-4 socket message
 * opens the main route.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.websocket.WebSocketManager;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.databinding.ActivityLoginBinding;
import com.pelnotro.learnbetter.module_main.fragment.BindParentFragment;
import com.pelnotro.learnbetter.module_main.fragment.LearningCodeFragment;
import com.pelnotro.learnbetter.module_main.fragment.PasswordNewLoginFragment;
import com.pelnotro.learnbetter.module_main.fragment.PhoneFragment;
import com.pelnotro.learnbetter.module_main.fragment.QRCodeLoginFragment;
import com.pelnotro.learnbetter.module_main.fragment.ResetNewPasswordFragment;
import com.pelnotro.learnbetter.module_main.fragment.ResetPasswordPhoneFragment;
import com.pelnotro.learnbetter.module_main.fragment.ResetPasswordSmsCodeFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectGradeFragment;
import com.pelnotro.learnbetter.module_main.fragment.SelectLearningVersionFragment;
import com.pelnotro.learnbetter.module_main.fragment.SettingGenderFragment;
import com.pelnotro.learnbetter.module_main.fragment.SettingNameFragment;
import com.pelnotro.learnbetter.module_main.fragment.SettingPasswordFragment;
import com.pelnotro.learnbetter.module_main.fragment.SmsCodeLoginFragment;

import java.util.concurrent.TimeUnit;

/**
 *      LoginActivity登录页模块，按照这样的逻辑进行页面跳转
 *      第一级：
 *          Phone(登录起始页) -> SMSCodeLogin(短信验证码登录) || PasswordNewLogin(密码登录)
 *      第二维：
 *          LearningCode(进入系统) || SettingName -> SettingGender -> SelectGrade -> SelectLearningVersion -> BindParent
 */

@Route(path = "/main/LoginNewActivity")
public class LoginActivity extends BaseActivity {
    /**
     * The fragment manager saves its fragments under this key in the instance-state bundle;
     * removing the key stops them from being restored.
     */
    private final static String SUPPORT_FRAGMENTS_KEY = "android:support:fragments";
    //activity_login里面的组件
    private ActivityLoginBinding binding6;

    /**
     * Each fragment field holds the instance last created by its show method. The listener lambdas
     * dismiss through these fields, so they act on whichever instance was stored last.
     */
    private LearningCodeFragment learningCodeFragment;
    private SettingPasswordFragment settingPasswordFragment;

    private PhoneFragment phoneFragment;
    private SelectGradeFragment selectGradeFragment;
    private SelectLearningVersionFragment selectLearningVersionFragment;
    private BindParentFragment bindParentFragment;

    PasswordNewLoginFragment passwordLoginFragment;
    SmsCodeLoginFragment smsCodeLoginFragment;

    private ResetPasswordPhoneFragment resetPasswordPhoneFragment;
    private ResetPasswordSmsCodeFragment resetPasswordSmsCodeFragment;
    private ResetNewPasswordFragment resetNewPasswordFragment;

    /**
     * Stays -1 when the intent has no loginType extra, which opens the phone dialog.
     */
    private int loginType = -1;
    /**
     * Read by the skip text and by the learning-code activate callback. When true they open the
     * main route; when false they continue to the name-setting dialog.
     */
    boolean navigateToMain = false;

    /**
     * Set when the learning-code dialog is shown. While it is true, the back button also dismisses
     * that dialog and re-runs app init and runtime info before returning to the phone dialog.
     */
    private boolean learningCodeActive = false;

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }

    @Override
    protected boolean useDataBinding() {
        // Must stay true, because initData casts getBinding() to ActivityLoginBinding.
        return true;
    }

    /**
     * Also gates the removal of saved fragment state in onCreate and onSaveInstanceState;
     * returning false would let the dialogs be restored after recreation.
     */
    protected boolean getStatusBarMode() {
        return true;
    }

    private SettingNameFragment settingNameFragment;
    private SettingGenderFragment settingGenderFragment;

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Transparent status bar with dark icons. The included title view gets a top margin of the
        // status bar height, so it is not drawn under the bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.main_new_login_include)
                .statusBarColor(R.color.transparent)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     *      去掉保存的fragment状态，避免重建时恢复弹窗
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removal must come before super.onCreate, because the fragment manager restores from the
        // bundle during that call.
        if (savedInstanceState != null && getStatusBarMode()) {
            savedInstanceState.remove(SUPPORT_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     *      socket在这里就已经尝试获取连接了；
     * */
    @Override
    protected void onResume() {
        // The guard keeps each resume from opening another connection while one is live.
        if (!WebSocketManager.getInstance().isConnected()) {
            WebSocketManager.getInstance().connect();
        }
        super.onResume();
    }

    /**
     *      不保存fragment状态
     * */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Removal comes after super, because super is what writes the fragment key into the
        // bundle.
        if (savedInstanceState != null && getStatusBarMode()) {
            savedInstanceState.remove(SUPPORT_FRAGMENTS_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     *     获取初始界面的type然后显示第一个Fragment，具体是什么根据type确定
     * */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding6 = (ActivityLoginBinding) getBinding();

        // Runs after binding6 is assigned, because initLoginType styles skipText and
        // bindClickListeners subscribes to views on the binding.
        initLoginType();

        bindClickListeners();

        initViews();
    }

    /**
     * 跳过和返回按钮的点击事件，1秒内只响应一次
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {

        // Skip leaves the learning-code step. It opens the main route when navigateToMain is true;
        // otherwise it dismisses the learning-code dialog and opens the name-setting dialog.
        RxView.clicks(binding6.skipText).throttleFirst(1L, TimeUnit.SECONDS).subscribe((v) -> {
            if (this.navigateToMain) {
                ARouter
                        .getInstance()
                        .build("/app/MainActivity")
                        .navigation();
            } else {
                if (this.learningCodeFragment != null) {
                    this.learningCodeFragment.dismiss();
                }

                showSettingNameFragment();
            }
        });

        RxView.clicks(binding6.backButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe((v) -> {
            // Every reset-password dialog created so far is dismissed, whichever step the user is
            // on, before the flow returns to the phone dialog.
            if (this.resetPasswordPhoneFragment != null) {
                this.resetPasswordPhoneFragment.dismiss();
            }
            if (this.resetPasswordSmsCodeFragment != null) {
                this.resetPasswordSmsCodeFragment.dismiss();
            }
            if (this.resetNewPasswordFragment != null) {
                this.resetNewPasswordFragment.dismiss();
            }

            // Leaving the learning-code step re-initialises the app and reapplies runtime info
            // before the phone dialog is shown again.
            if (this.learningCodeActive) {
                if (this.learningCodeFragment != null) {
                    this.learningCodeFragment.dismiss();
                }
                AppInitializer.init(this.context);
                HttpManager.getInstance().setRuntimeInfo(RuntimeInfo.from(this.context));
            }

            showPhoneFragment();
        });
    }

    /**
     * Shows the back button, or sets it to GONE so it takes no layout space.
     */
    private void setLoginButtonVisible(boolean visible) {
        this.binding6.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the skip text, or sets it to GONE; only the learning-code step shows it.
     */
    private void setTitleVisible(boolean visible) {
        this.binding6.skipText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
    }

    private void initLoginType() {
        // 8 = Paint.UNDERLINE_TEXT_FLAG
        this.binding6.skipText.getPaint().setFlags(8);
        // Values 1 to 4 start later in the flow: 1 set password, 2 learning code, 3 name, 4 grade.
        // The default -1, used when the extra is missing, starts at the phone dialog. Any other
        // value shows no dialog.
        this.loginType = this.getIntent().getIntExtra("loginType", -1);

        if (this.loginType == 1) {
            showSettingPasswordFragment();
        } else if (this.loginType == 2) {
            showLearningCodeFragment();
        } else if (this.loginType == 3) {
            showSettingNameFragment();
        } else if (this.loginType == 4) {
            showSelectGradeFragment();
        } else if (this.loginType == -1) {
            showPhoneFragment();
        }
    }

    private void showPhoneFragment() {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        this.phoneFragment = PhoneFragment.newInstance();

        // The fragment was just created, so it has no dialog yet and getDialog() returns null,
        // which means show always runs. The same holds in every show method below.
        Dialog dialog = this.phoneFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.phoneFragment.show(getSupportFragmentManager(), "showPhoneFragment");
        }

        // The listener is set right after show. It reads the phoneFragment field, so it dismisses
        // the instance stored last.
        this.phoneFragment.setListener((phone, isRegister, popChecked) -> {
            phoneFragment.dismiss();

            // popChecked chooses the method, true for password login and false for an SMS code.
            // phone, isRegister and popChecked pass through unchanged.
            if (popChecked) {
                showPasswordNewLoginFragment(phone, isRegister, popChecked);
            } else {
                showSmsCodeLoginFragment(phone, isRegister, popChecked);
            }
        });
    }

    /**
     * 短信验证码登录
     */
    final void showSmsCodeLoginFragment(String phone, boolean isRegister, boolean popChecked) {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        // This also covers callers that arrive without the phone dialog's listener, which has
        // already dismissed it itself.
        if (phoneFragment != null) {
            this.phoneFragment.dismiss();
        }

        this.smsCodeLoginFragment = SmsCodeLoginFragment.newInstance(phone, isRegister, popChecked);

        Dialog dialog = this.smsCodeLoginFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.smsCodeLoginFragment.show(getSupportFragmentManager(), "showSmsCodeLoginTag");
        }

        // The next steps are handled by SmsCodeLoginCallback, which is given this activity.
        this.smsCodeLoginFragment.setListener(new SmsCodeLoginCallback(this));
    }

    /**
     * 密码登录
     */
    final void showPasswordNewLoginFragment(String phone, boolean isRegister, boolean popChecked) {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        if (phoneFragment != null) {
            this.phoneFragment.dismiss();
        }

        this.passwordLoginFragment = PasswordNewLoginFragment.newInstance(phone, isRegister, popChecked);

        Dialog dialog = this.passwordLoginFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.passwordLoginFragment.show(getSupportFragmentManager(), "showPasswordNewLoginTag");
        }

        // The next steps are handled by LoginNavigationListener, which is given this activity.
        this.passwordLoginFragment.setListener(new LoginNavigationListener(this));
    }

    /**
     * 忘记密码
     */
    final void showResetPasswordPhoneFragment() {
        // The reset-password steps show the back button, which leads back to the phone dialog.
        setLoginButtonVisible(true);
        setTitleVisible(false);

        this.resetPasswordPhoneFragment = ResetPasswordPhoneFragment.newInstance();

        Dialog dialog = this.resetPasswordPhoneFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.resetPasswordPhoneFragment.show(getSupportFragmentManager(), "resetPasswordPhoneFragment");
        }

        this.resetPasswordPhoneFragment.setListener(phone -> {
            resetPasswordPhoneFragment.dismiss();
            showResetPasswordSmsCodeFragment(phone);
        });
    }

    private void showResetPasswordSmsCodeFragment(String phone) {
        setLoginButtonVisible(true);
        setTitleVisible(false);

        this.resetPasswordSmsCodeFragment = ResetPasswordSmsCodeFragment.newInstance(phone);

        Dialog dialog = this.resetPasswordSmsCodeFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.resetPasswordSmsCodeFragment.show(getSupportFragmentManager(), "resetPasswordSmsCodeFragment");
        }

        // The phone number comes back as mobile together with the entered code, and both are
        // passed to the new-password step.
        this.resetPasswordSmsCodeFragment.setListener((mobile, smsCode) -> {
            resetPasswordSmsCodeFragment.dismiss();
            showResetNewPasswordFragment(mobile, smsCode);
        });
    }

    private void showResetNewPasswordFragment(String mobile, String smsCode) {
        setLoginButtonVisible(true);
        setTitleVisible(false);

        this.resetNewPasswordFragment = ResetNewPasswordFragment.newInstance(mobile, smsCode);

        Dialog dialog = this.resetNewPasswordFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.resetNewPasswordFragment.show(getSupportFragmentManager(), "forgetPasswordFragment");
        }

        // After a new password is saved the flow starts again at the phone dialog instead of
        // logging in.
        this.resetNewPasswordFragment.setListener(() -> {
            resetNewPasswordFragment.dismiss();

            showPhoneFragment();
        });
    }

    /**
     * 学习码
     */
    final void showLearningCodeFragment() {
        // Only this step shows both the back button and the skip text.
        setLoginButtonVisible(true);
        setTitleVisible(true);

        this.learningCodeActive = true;

        this.learningCodeFragment = LearningCodeFragment.newInstance();

        Dialog dialog = this.learningCodeFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.learningCodeFragment.show(getSupportFragmentManager(), "learningCodeFragment");
        }

        // Activation has the same outcome as skip: the main route if navigateToMain is true,
        // otherwise the name-setting dialog.
        this.learningCodeFragment.setActivateListener(() -> {
            learningCodeFragment.dismiss();

            //进入系统
            if (this.navigateToMain) {
                ARouter
                        .getInstance()
                        .build("/app/MainActivity")
                        .navigation();
            } else {
                showSettingNameFragment();
            }
        });
    }

    /**
     * There is no listener: the sign-up chain ends on this page, whose own button opens MainActivity.
     */
    private void showBindParentFragment() {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        this.bindParentFragment = BindParentFragment.newInstance();

        Dialog dialog = this.bindParentFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.bindParentFragment.show(getSupportFragmentManager(), "bindParentFragment");
        }
    }

    private void showSelectLearningVersionFragment(int gradeId) {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        // gradeId comes from the grade dialog's listener and is handed to this dialog through
        // createWithGradeId.
        this.selectLearningVersionFragment = SelectLearningVersionFragment.createWithGradeId(gradeId);

        Dialog dialog = this.selectLearningVersionFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.selectLearningVersionFragment.show(getSupportFragmentManager(), "selectLearningVersionFragment");
        }

        // Choosing a version leads to the final bind-parent page.
        this.selectLearningVersionFragment.setListener(() -> {
            selectLearningVersionFragment.dismiss();

            showBindParentFragment();
        });
    }

    final void showSelectGradeFragment() {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        this.selectGradeFragment = SelectGradeFragment.newInstance();

        Dialog dialog = this.selectGradeFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.selectGradeFragment.show(getSupportFragmentManager(), "selectGradeFragment");
        }

        // The chosen grade id is passed on to the learning-version step.
        this.selectGradeFragment.setListener(gradeId -> {
            selectGradeFragment.dismiss();

            showSelectLearningVersionFragment(gradeId);
        });
    }

    private void showSettingGenderFragment() {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        this.settingGenderFragment = SettingGenderFragment.newInstance();

        Dialog dialog = this.settingGenderFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.settingGenderFragment.show(getSupportFragmentManager(), "settingGenderFragment");
        }

        // Gender leads on to grade selection.
        this.settingGenderFragment.setListener(() -> {
            settingGenderFragment.dismiss();

            showSelectGradeFragment();
        });
    }

    /**
     * Starts the profile chain of name, gender, grade, learning version and bind parent. It is
     * reached from loginType 3, from the skip text, or from learning-code activation when
     * navigateToMain is false.
     */
    final void showSettingNameFragment() {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        this.settingNameFragment = SettingNameFragment.newInstance();

        Dialog dialog = this.settingNameFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.settingNameFragment.show(getSupportFragmentManager(), "nameSettingFragment");
        }

        // Name leads on to gender.
        this.settingNameFragment.setListener(() -> {
            settingNameFragment.dismiss();

            showSettingGenderFragment();
        });
    }

    /**
     * 设置密码
     */
    final void showSettingPasswordFragment() {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        this.settingPasswordFragment = SettingPasswordFragment.newInstance();

        Dialog dialog = this.settingPasswordFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            this.settingPasswordFragment.show(getSupportFragmentManager(), "settingPasswordFragment");
        }

        // Setting a password leads to the learning-code step.
        this.settingPasswordFragment.setListener(() -> {
            settingPasswordFragment.dismiss();

            showLearningCodeFragment();
        });
    }

    final void showQRCodeLoginFragment(String phone, boolean isRegister, boolean popChecked) {
        setLoginButtonVisible(false);
        setTitleVisible(false);

        // Unlike the other dialogs, this one lives only in a local variable, which is handed to
        // QRCodeLoginListener. No field refers to it, so the back button cannot dismiss it.
        QRCodeLoginFragment qRCodeLoginFragment = QRCodeLoginFragment.newInstance(phone, isRegister, popChecked);

        Dialog dialog = qRCodeLoginFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            qRCodeLoginFragment.show(getSupportFragmentManager(), "qRCodeLoginFragment");
        }

        qRCodeLoginFragment.setListener(new QRCodeLoginListener(this, qRCodeLoginFragment));
    }

    /**
     * 扫码登录：type 4 的 token 已由 BaseActivity 存下，这里进入首页
     */
    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        // Each message is parsed into a WebSocketBean, so every message must parse to a non-null
        // bean. Messages of any type other than 4 are left to super.
        if (GsonHelper.getInstance().fromJson(message, WebSocketBean.class).getType() == 4) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        }
    }
}
