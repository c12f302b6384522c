/*
 * Shows the password step of phone login as a dialog that Back cannot close. It reads the phone
 * number, protocol state and register flag from its arguments. It keeps the confirm icon in step
 * with the password text and the protocol box. On confirm it sends mobile and password through
 * LoginPresenter.requestLogin. Switching to SMS login or password recovery is handed to the
 * LoginListener given to setListener, and values arriving in onCountdownTick are passed to it as
 * whole seconds. initViews must run bindViews before initArguments and bindListeners, because both
 * use the views it looks up.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.dialog.PrivacyAgreementFragment;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PasswordNewLoginFragment extends BaseDialogFragment<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {

    /**
     * Argument keys are written by newInstance and read back by initArguments; the other tags name
     * the fragments this dialog shows.
     */
    private static final String CHECK_PROTOCOL_TAG = "isCheckProtocolTag";//协议是否勾选
    private static final String MOBILE_TAG = "mobileTag";//手机号
    private static final String IS_REGISTER_KEY = "isRegister";
    private static final String PRIVACY_AGREEMENT_TAG = "privacyAgreementTag";
    private static final String NOT_NETWORK_TAG = "notNetWork";//当前网络不给力

    private Dialog dialog;
    /**
     * Last value received in onCountdownTick, already truncated to whole seconds.
     */
    private int countdownSeconds;
    private PrivacyAgreementFragment privacyAgreementFragment;

    /**
     * Package-visible, like passwordEditText and protocolChecked, because PasswordTextWatcher2
     * reads them to switch this icon between gray and normal.
     */
    ImageView nextImageView;//确定
    private TextView forgetPasswordButton;//忘记密码按钮
    EditText passwordEditText;//密码输入框
    private CheckBox protocolCheckBox;//选择协议
    private TextView serviceProtocolView;//服务协议
    private TextView privacyPolicyView;//隐私说明
    private TextView childPrivacyPolicyView;//儿童隐私说明

    private ImageView eyeImageView;//是否显示密码
    private TextView smsLoginButton;//改为短信验证码登录

    boolean protocolChecked;//协议是否勾选
    private boolean isRegister;//是否是注册的
    private String mobile;//号码
    private String password;//密码

    /**
     * Starts true, so the first eye click switches the field to plain text; each click flips it.
     */
    private boolean passwordVisible = true;//当前密码是否隐藏

    @MethodName(path = "user", url = "login", requestType = 3, responseType = 2)
    String loginPath;

    private LoginListener listener;//监听


    /**
     * Created with the fragment itself, but attached to passwordEditText only in initArguments,
     * after the views exist.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher2(this);

    public interface LoginListener {
        void onCountdown(int seconds);

        void onSmsLogin(String mobile, boolean isCheck, boolean isRegister);

        void onForgetPassword();
    }


    /**
     * Returns the listener given to setListener, or null if none was set.
     */
    public LoginListener tryLoadData() {
        return listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    /**
     * Every view is looked up here, so anything that touches them before this runs would hit null
     * fields.
     */
    private void bindViews() {
        protocolCheckBox = findView(R.id.main_password_login_check_box);
        serviceProtocolView = findView(R.id.main_password_login_service_protocol);
        privacyPolicyView = findView(R.id.main_password_login_privacy_policy);

        passwordEditText = findView(R.id.main_password_login_cet);

        eyeImageView = findView(R.id.main_password_login_eye_img);

        smsLoginButton = findView(R.id.main_login_sms_code_login_btn);
        forgetPasswordButton = findView(R.id.main_login_forget_password_btn);

        nextImageView = findView(R.id.main_password_login_next);
        childPrivacyPolicyView = findView(R.id.main_password_login_child_privacy_policy);
    }

    /**
     * Without arguments the fields keep their defaults: false, false and a null mobile. The box is
     * checked here, before bindListeners adds its change listener, so this initial state does not
     * recolor the confirm icon.
     */
    private void initArguments() {
        if (getArguments() != null) {
            protocolChecked = getArguments().getBoolean(CHECK_PROTOCOL_TAG, false);
            isRegister = getArguments().getBoolean(IS_REGISTER_KEY, false);
            mobile = getArguments().getString(MOBILE_TAG);
            protocolCheckBox.setChecked(protocolChecked);
        }
        passwordEditText.addTextChangedListener(textWatcher);
    }


    @SuppressLint("CheckResult")
    private void bindListeners() {
        // Each link goes through throttleFirst, so only the first click in any one-second window
        // opens an agreement; the index 0, 1 or 2 tells PrivacyAgreementFragment which of the
        // three links was used.
        RxView.clicks(serviceProtocolView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showPrivacyAgreement(0);
                });

        RxView.clicks(privacyPolicyView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showPrivacyAgreement(1);
                });

        RxView.clicks(childPrivacyPolicyView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showPrivacyAgreement(2);
                });
        // Re-evaluates the confirm icon when the box changes; the text watcher covers text edits.
        // The icon is normal only when the box is checked and the trimmed password is non-empty,
        // as in the text watcher; otherwise it is gray.
        protocolCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The box state is cached for the text watcher and the confirm click; password is
            // refreshed here too, trimmed.
            protocolChecked = isChecked;
            password = passwordEditText.getText().toString().trim();
            if (isChecked) {
                if (!StringUtils.isEmpty(password)) {
                    nextImageView.setImageResource(R.drawable.main_new_login_sure_normal_icon);
                } else {
                    nextImageView.setImageResource(R.drawable.main_new_login_sure_gray_icon);
                }
            } else {
                nextImageView.setImageResource(R.drawable.main_new_login_sure_gray_icon);
            }
        });

        RxView.clicks(eyeImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // While the flag is true the field switches to plain text with the open-eye
                    // icon; otherwise it goes back to masked characters with the closed eye.
                    if (passwordVisible) {
                        ImageLoader.loadResource(R.drawable.login_open_eye_icon, eyeImageView);
                        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        ImageLoader.loadResource(R.drawable.login_close_eye_icon, eyeImageView);
                        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    passwordVisible = !passwordVisible;
                    // The cursor is then placed after the last character, so further typing
                    // appends; the instanceof check guards the cast to Spannable.
                    passwordEditText.postInvalidate();
                    Editable text = passwordEditText.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                });

        RxView.clicks(smsLoginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The SMS screen gets the mobile and register flag this dialog was opened
                    // with, plus the box state as last changed here.
                    if (listener != null) {
                        listener.onSmsLogin(mobile, protocolChecked, isRegister);
                    }
                });

        RxView.clicks(forgetPasswordButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Offline, this button shows a toast instead of the no-network dialog used by
                    // the confirm button.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.current_network_not_good_text));
                        return;
                    }
                    if (listener != null) {
                        listener.onForgetPassword();
                    }
                });

        RxView.clicks(nextImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Checks run in a fixed order and stop at the first failure: network, then
                    // empty password, then protocol box. For example, an empty password with the
                    // box unchecked shows only the empty-password toast.
                    if (!NetworkUtils.isConnected()) {
                        showNotNetworkDialog();
                        return;
                    }
                    password = passwordEditText.getText().toString().trim();
                    if (StringUtils.isEmpty(password)) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.password_not_empty_text));
                        return;
                    }
                    if (!protocolChecked) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.check_protocol_than_login_text));
                        return;
                    }
                    login(mobile, password);
                });
    }

    private void showNotNetworkDialog() {
        // The fragment comes from NotNetWorkFragment.tryLoadData and is shown only when it has no
        // dialog yet or its dialog is hidden, so a dialog already on screen is not shown again.
        NotNetWorkFragment fragment = NotNetWorkFragment.tryLoadData();
        Dialog dialog = fragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            fragment.show(mActivity.getSupportFragmentManager(), NOT_NETWORK_TAG);
        }
    }


    @Override
    public void onCountdownTick(Object bean) {
        // The value is unboxed as a Double and truncated, e.g. 59.7 becomes 59; any other boxed
        // type throws ClassCastException.
        countdownSeconds = (int) (double) bean;
        if (listener != null) {
            listener.onCountdown(countdownSeconds);
        }
    }


    @Override
    public Dialog createDialog() {
        // The window flag lets touches outside the dialog reach the windows behind it. The key
        // listener consumes Back so this step cannot be dismissed that way, and other keys get
        // normal handling.
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_password_login);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //禁用返回键
                return true;
            }
            return false;
        });
        return dialog;
    }

    /**
     * Stores the three values under the keys initArguments reads; a null mobile stays null and is
     * passed on to the login map and the listener calls.
     */
    public static PasswordNewLoginFragment newInstance(String mobile, boolean isCheckProtocol, boolean isRegister) {
        PasswordNewLoginFragment fragment = new PasswordNewLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(CHECK_PROTOCOL_TAG, isCheckProtocol);
        bundle.putBoolean(IS_REGISTER_KEY, isRegister);
        bundle.putString(MOBILE_TAG, mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    /**
     * Only one agreement dialog is open at a time: while the reference is set, further clicks do
     * nothing, and the cancel callback clears it so the next click can open one again.
     */
    private void showPrivacyAgreement(int position) {
        if (privacyAgreementFragment == null) {
            privacyAgreementFragment = PrivacyAgreementFragment.createWithPosition(position);
            privacyAgreementFragment.show(mActivity.getSupportFragmentManager(), PRIVACY_AGREEMENT_TAG);
            privacyAgreementFragment.setCancelCallback(() -> {
                privacyAgreementFragment = null;
            });
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        bindViews();
        initArguments();
        bindListeners();
        // Touching the root hides the keyboard; returning false leaves the touch unconsumed, so
        // normal handling continues.
        view.setOnTouchListener((view1, motionEvent) -> {
            KeyboardUtils.hideSoftInput(mContext, passwordEditText);
            return false;
        });
    }


    /**
     * 登录
     */
    private void login(String mobile, String password) {
        // The current headers are logged as JSON before the request. The map carries the mobile
        // and the trimmed password under the keys mobile and password.
        LogUtils.log("headers:  " + GsonHelper.getGson().toJson(DatabaseManager.getInstance().getHeaders()));
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        presenter.requestLogin(map);
    }



    /**
     * Replaces any earlier listener; every listener call in this class checks for null, so passing
     * null just silences them.
     */
    public void setListener(LoginListener listener) {
        this.listener = listener;
    }


}
