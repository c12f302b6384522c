/*
 * Runs the SMS code step of phone login or registration as a dialog. newInstance stores the mobile
 * number, the protocol state and whether the number is registered. initViews binds the views,
 * applies those arguments, starts the countdown and requests a code at once, and reports the
 * device id when a given app is installed. The confirm icon sends the typed code to the login or
 * the register request once the network, code and protocol checks pass. Results come back through
 * the AccountView callbacks; a login stores the token, informs a connected websocket and tells the
 * listener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.milalio.ai.middleware.manager.DeviceManager;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.dialog.PrivacyAgreementFragment;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.websocket.WebSocketManager;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 手机号-验证码登录
 */
public class SmsCodeLoginFragment extends BaseDialogFragment<AccountContract.AccountView, RegisterPresenter> implements AccountContract.AccountView {

    private static final String PRIVACY_AGREEMENT_TAG = "privacyAgreementTag";
    private static final String PROTOCOL_CHECKED_TAG = "isCheckProtocolTag";
    private static final String MOBILE_TAG = "mobileTag";
    private static final String IS_REGISTER_TAG = "isRegister";
    private static final String NOT_NETWORK_TAG = "notNetWork";
    /**
     * Countdown length in milliseconds; with the 1000 ms interval set in startCountDown, this
     * spans sixty intervals.
     */
    private static final int COUNTDOWN_MILLIS = 60000;

    /**
     * These annotations describe the four requests; this class never assigns or reads the fields.
     */
    @MethodName(path = "user", requestType = 3, url = "getSmsCode")
    String smsCodeUrl;
    @MethodName(path = "user", requestType = 3, url = "smsCodeRegister")
    String registerUrl;
    @MethodName(path = "user", requestType = 3, responseType = 2, url = "smsCodeLogin")
    String loginUrl;
    @MethodName(isShowProgress = false, path = "home", url = "checkPadAttribute")
    String padAttributeUrl;

    private TextView subTitleView;
    private CheckBox protocolCheckBox;
    private TextView serviceProtocolView;
    private TextView privacyPolicyView;
    private ClearEditText phoneEditText;
    RoundTextView loginButton;
    ImageView nextIcon;
    private TextView passwordLoginButton;
    private TextView scanLoginButton;
    private TextView childPrivacyView;

    private SmsCodeLoginListener listener;
    /**
     * Replaced on each startCountDown, and cancelled and cleared on error 2004 and in
     * onDestroyView.
     */
    private CountdownTimer countDownTimer;
    private PrivacyAgreementFragment privacyFragment;
    private Dialog loginDialog;
    /**
     * Taken from the arguments; every code, login and register request sends it under the key
     * mobile.
     */
    private String mobile;
    /**
     * The last trimmed text read from the input field, refreshed on each check change and each
     * confirm click.
     */
    private String smsCode;
    /**
     * Selects requestSmsLogin when true and requestSmsRegister when false, and decides whether the
     * password-login link is shown.
     */
    private boolean isRegister;
    /**
     * Mirrors the check box. It is set from the arguments and on every check change, and the
     * confirm click requires it.
     */
    boolean protocolChecked = false;
    private int countDownSeconds;

    /**
     * Created together with the fragment; initArguments attaches it to the input field.
     */
    private TextWatcher textWatcher = new SmsCodeTextWatcher(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smscode_login;
    }

    public static SmsCodeLoginFragment newInstance(String mobile, boolean isProtocolChecked, boolean isRegister) {
        SmsCodeLoginFragment fragment = new SmsCodeLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(PROTOCOL_CHECKED_TAG, isProtocolChecked);
        args.putBoolean(IS_REGISTER_TAG, isRegister);
        args.putString(MOBILE_TAG, mobile);
        fragment.setArguments(args);
        return fragment;
    }

    public SmsCodeLoginListener getListener() {
        return listener;
    }

    @Override
    public Dialog createDialog() {
        loginDialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(R.layout.fragment_smscode_login);
        Window window = loginDialog.getWindow(); //得到对话框所在的窗口
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        loginDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return loginDialog;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Order matters: initArguments writes to the bound views and also triggers the first code
        // request, and bindClicks subscribes to those same views.
        bindViews();
        initArguments();
        bindClicks();
        // A touch on the root view hides the keyboard and returns false, so the touch still
        // propagates.
        view.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(mContext, phoneEditText);
            return false;
        });
    }

    private void bindViews() {
        subTitleView = (TextView) findView(R.id.main_smscode_login_sub_title);
        protocolCheckBox = (CheckBox) findView(R.id.main_smscode_login_check_box);
        serviceProtocolView = (TextView) findView(R.id.main_smscode_login_service_protocol);
        privacyPolicyView = (TextView) findView(R.id.main_smscode_login_privacy_policy);
        phoneEditText = (ClearEditText) findView(R.id.main_smscode_login_cet);
        loginButton = (RoundTextView) findView(R.id.main_smscode_login_btn);
        nextIcon = (ImageView) findView(R.id.main_smscode_login_next);
        passwordLoginButton = (TextView) findView(R.id.main_smscode_login_pawd_login_btn);
        scanLoginButton = (TextView) findView(R.id.main_smscode_login_scan_login_btn);
        childPrivacyView = (TextView) findView(R.id.main_smscode_login_child_privacy_policy);
    }

    private void initArguments() {
        // Without arguments, the views keep their layout state and mobile stays null; the watcher,
        // device report and code request below still run.
        if (getArguments() != null) {
            protocolChecked = getArguments().getBoolean(PROTOCOL_CHECKED_TAG, false);
            isRegister = getArguments().getBoolean(IS_REGISTER_TAG, false);
            mobile = getArguments().getString(MOBILE_TAG);
            subTitleView.setText("已向" + mobile + "手机号发送验证码");
            protocolCheckBox.setChecked(protocolChecked);
            // The resend button is set to its enabled orange state here, but initData below
            // immediately runs startCountDown, which disables it and turns it grey.
            loginButton.setEnabled(true);
            loginButton.setText(mContext.getResources().getString(R.string.get_sms_code_text));
            loginButton.getDelegate().setBackgroundColor(
                    mContext.getResources().getColor(R.color.color_FFFFB525));
            if (isRegister) {
                passwordLoginButton.setVisibility(View.VISIBLE);
            } else {
                passwordLoginButton.setVisibility(View.GONE);
            }
        }
        // Attached on every path, whether or not arguments were present.
        phoneEditText.addTextChangedListener(textWatcher);
        reportDeviceId();
        // Opening the screen sends a code immediately, without a click.
        initData();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // 用户注册及隐私政策
        RxView.clicks(serviceProtocolView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showPrivacyDialog(0));
        // The position passed matches the clicked link: 0 for the service protocol view, 1 for the
        // privacy policy view and 2 for the child privacy view.
        RxView.clicks(privacyPolicyView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showPrivacyDialog(1));
        RxView.clicks(childPrivacyView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showPrivacyDialog(2));

        // Unchecking always greys the confirm icon. Checking shows the normal icon only if the
        // code is non-empty, as in SmsCodeTextWatcher.
        protocolCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            protocolChecked = b;
            // On this screen the input field holds the SMS code; its trimmed text is stored in
            // smsCode.
            smsCode = phoneEditText.getText().toString().trim();
            if (!b) {
                nextIcon.setImageResource(R.drawable.main_new_login_sure_gray_icon);
                return;
            }
            if (!StringUtils.isEmpty(smsCode)) {
                nextIcon.setImageResource(R.drawable.main_new_login_sure_normal_icon);
                return;
            }
            nextIcon.setImageResource(R.drawable.main_new_login_sure_gray_icon);
        });

        // Resend shows a toast when offline; otherwise it restarts the countdown and requests a
        // new code for the same mobile.
        RxView.clicks(loginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.current_network_not_good_text));
                return;
            }
            initData();
        });

        // Passes mobile, the protocol state and isRegister to the listener; the click does nothing
        // when no listener is set.
        RxView.clicks(passwordLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (listener != null) {
                listener.onLoginClick(mobile, protocolChecked, isRegister);
            }
        });

        // The checks run in order: network, empty code, then protocol. The first failure shows its
        // message and stops, so an empty code with the box unchecked reports only the empty-code
        // toast.
        RxView.clicks(nextIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (!NetworkUtils.isConnected()) {
                showNoNetworkDialog();
                return;
            }
            smsCode = phoneEditText.getText().toString().trim();
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtil.show(getActivity(), mContext.getResources().getString(R.string.sms_code_not_empty_text));
                return;
            }
            if (!protocolChecked) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.check_protocol_than_login_text));
                return;
            }
            // isRegister (the number is already registered) sends the code to the login endpoint;
            // a new number registers.
            if (!isRegister) {
                requestSmsRegister(mobile, smsCode);
            } else {
                requestSmsLogin(mobile, smsCode);
            }
        });

        RxView.clicks(scanLoginButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (listener != null) {
                listener.onScanLoginClick(mobile, protocolChecked, isRegister);
            }
        });
    }

    /**
     * Disables the resend button and turns it grey, then cancels any running timer before the
     * field is replaced, so the old one stops ticking.
     */
    private void startCountDown() {
        loginButton.setEnabled(false);
        loginButton.getDelegate().setBackgroundColor(
                mContext.getResources().getColor(R.color.color_FFD5D5D5));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountdownTimer();
        countDownTimer.setTotalTime(COUNTDOWN_MILLIS);
        countDownTimer.setInterval(1000);
        countDownTimer.setListener(new CountdownListener(this));
        countDownTimer.start();
    }

    private void reportDeviceId() {
        // Runs only when that settings package is installed; the reported device id comes back
        // through onPadAttributeResult and decides whether scan login is offered.
        if (AppUtils.isAppInstalled(mContext, "com.milalio.ai.settings")) {
            String deviceValue = DeviceManager.getInstance().getDeviceId();
            LogUtils.d(TAG, "deviceValue:" + deviceValue);
            Map<String, String> map = new HashMap<>();
            map.put("deviceId", deviceValue);
            presenter.requestPadAttribute(map);
        }
    }

    /**
     * Both the screen opening and a resend click come through here, so a code request always goes
     * with a countdown restart.
     */
    private void initData() {
        startCountDown();
        requestSmsCode(mobile);
    }

    private void showPrivacyDialog(int position) {
        // At most one agreement dialog is open at a time: clicks while the field is set are
        // ignored, and the cancel callback clears it so the next click opens a new one.
        if (privacyFragment == null) {
            privacyFragment = PrivacyAgreementFragment.createWithPosition(position);
            privacyFragment.show(mActivity.getSupportFragmentManager(), PRIVACY_AGREEMENT_TAG);
            privacyFragment.setCancelCallback(() -> privacyFragment = null);
        }
    }

    private void showNoNetworkDialog() {
        // Shows whatever fragment tryLoadData returns unless its dialog already exists and is
        // showing, so repeated clicks do not stack dialogs.
        NotNetWorkFragment notNetWorkFragment = NotNetWorkFragment.tryLoadData();
        Dialog dialog = notNetWorkFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            notNetWorkFragment.show(mActivity.getSupportFragmentManager(), NOT_NETWORK_TAG);
        }
    }

    @Override
    public void onStatusChanged(Object object) {
        // The payload must be a boxed Double and is truncated to int, e.g. 59.7 becomes 59. The
        // listener is called with no null check, so it must be set.
        countDownSeconds = (int) (double) (object);
        listener.onCountDown(countDownSeconds);
    }

    private void requestSmsCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        presenter.requestSmsCode(map);
    }

    private void requestSmsLogin(String mobile, String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The login and register bodies are identical, with keys mobile and smscode; only the
        // presenter method differs.
        map.put("smscode", smsCode);
        presenter.requestSmsLogin(map);
    }

    private void requestSmsRegister(String mobile, String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smscode", smsCode);
        presenter.requestSmsRegister(map);
    }

    /**
     * 设备属性回调
     */
    @Override
    public void onPadAttributeResult(DataBean dataBean) {
        // A null bean leaves the scan-login link in its current state.
        if (dataBean == null) {
            return;
        }
        int attribute = dataBean.getAttribute();
        // An attribute of 2 shows the scan-login link; any other value hides it.
        if (attribute == 2) {
            scanLoginButton.setVisibility(View.VISIBLE);
        } else {
            scanLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * 登录回调
     */
    @Override
    public void onLoginResult(DataBean dataBean) {
        // A null bean is treated as a wrong code: only a toast is shown, and the listener is not
        // called.
        if (dataBean == null) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.error_sms_code_text));
            return;
        }
        // The character class removes whitespace and asterisks, e.g. "ab c\n*d" becomes "abcd",
        // before the token is stored.
        String token = dataBean.getToken().replaceAll("[\\s*\t\n\r]", "");
        UserPreferences.getInstance().setToken(token);

        // A connected websocket gets a message built from type 1 and the new token, and the stored
        // type is 1; otherwise the stored type is 0 and nothing is sent.
        if (WebSocketManager.getInstance().isConnected()) {
            UserPreferences.getInstance().setWebSocketType(1);
            WebSocketBean webSocketBean = new WebSocketBean(1, token, 0);
            WebSocketManager.getInstance().sendText(GsonHelper.getGson().toJson(webSocketBean));
        } else {
            UserPreferences.getInstance().setWebSocketType(0);
        }

        // Runtime info is refreshed only after the token is saved; the listener is then called
        // with no null check.
        HttpManager.getInstance().setRuntimeInfo(RuntimeInfo.create(mContext));
        listener.onLoginSuccess();
    }

    @Override
    public void onSmsCodeSent(DataBean dataBean) {
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.sms_code_send_success_text));
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Base handling runs for every error. Code 2004 also cancels the countdown and restores
        // the enabled orange resend button with its label.
        super.showError(errorCode, msg);
        if (errorCode == 2004) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            loginButton.setEnabled(true);
            loginButton.setText(mContext.getResources().getString(R.string.get_sms_code_text));
            loginButton.getDelegate().setBackgroundColor(
                    mContext.getResources().getColor(R.color.color_FFFFB525));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled and cleared before the views go, so no timer started for this view outlives
        // it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    public void setListener(SmsCodeLoginListener listener) {
        this.listener = listener;
    }

    /**
     * onLoginSuccess and onCountDown are called without a null check on the listener, so
     * setListener must run before a login result or status change arrives.
     */
    public interface SmsCodeLoginListener {
        void onLoginSuccess();
        void onCountDown(int countDownSeconds);

        void onLoginClick(String mobile, boolean protocolChecked, boolean isRegister);

        void onScanLoginClick(String mobile, boolean protocolChecked, boolean isRegister);
    }
}
