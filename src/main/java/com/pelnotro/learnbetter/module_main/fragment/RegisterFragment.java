/*
 * Shows a phone-number and SMS-code form inside a sized dialog and, depending on a server check,
 * either logs an existing user in or registers a new one. Clicks are validated here, then passed
 * as parameter maps to the presenter. Its results come back through the RegisterContract.View
 * callbacks and end at the RegisterCallback listener. Sending a code runs a chain: the check
 * result sets registeredUser, then the code is requested, while a 60-second countdown blocks
 * resending. The phone number is shared with other screens through PhoneNumBeanLiveData, and SMS
 * messages are watched so an arriving code can fill the code field.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.milalio.ai.middleware.manager.DeviceManager;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.PhoneNumBean;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.cache.UserCache;
import com.cybevia.android.lib_common.dialog.PrivateToastDialog;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.model.ProtocolCheckEvent;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.observer.SmsObserver;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.CountDownHelper;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.websocket.WebSocketManager;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.PhoneNumBeanLiveData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * A listener must be set through setListener before login results or duration changes arrive,
 * because onLoginResult and onDurationChanged call it without a null check.
 */
public class RegisterFragment extends BaseDialogFragment<RegisterPresenter> implements Observer<PhoneNumBean>, RegisterContract.View {
    private TextView scanLoginButton;
    /**
     * Only onCheckRegisterResult sets this. It starts false, so a login click before any check
     * result takes the register branch.
     */
    private boolean registeredUser;
    private static final String KEY_IS_CHECK = "isCheck";
    private static final String TAG_NOT_NETWORK = "notNetWork";
    private SmsObserver smsObserver;

    private CountDownHelper countDownTimer;
    /**
     * Each countdown tick clears this, and the finish or error 2004 sets it back. While it is
     * false, the phone watcher leaves the send button alone, so typing cannot re-enable it
     * mid-countdown.
     */
    private boolean canSendSms = true;
    private static final int COUNTDOWN_MILLIS = 60000;

    private ClearEditText phoneEdit;
    private ClearEditText smsCodeEdit;
    private RoundTextView sendSmsButton;
    private TextView loginButton;
    private TextView passwordLoginButton;

    private PrivateToastDialog toastDialog;
    private String phoneNum;
    private String smsCode;
    /**
     * Seeded from the newInstance argument and later replaced by each ProtocolCheckEvent. Both the
     * login click and the code watcher read it.
     */
    private boolean protocolChecked; // 协议是否勾选
    private RegisterCallback listener;
    /**
     * Holds the last value from onDurationChanged, truncated to int.
     */
    private int duration;
    private Dialog loadingDialog;

    @MethodName(module = "home", method = "checkPadAttribute", showLoading = false)
    String checkPadAttributeMethod;

    @MethodName(module = "user", method = "checkRegister", serviceType = 3, requestType = 2, showLoading = false)
    String checkRegisterMethod;

    @MethodName(module = "user", method = "getSmsCode", serviceType = 3)
    String getSmsCodeMethod;

    @MethodName(module = "user", method = "smsCodeRegister", serviceType = 3)
    String smsCodeRegisterMethod;

    @MethodName(module = "user", method = "smsCodeLogin", serviceType = 3, requestType = 2)
    String smsCodeLoginMethod;

    /**
     * The flag is stored in the argument bundle so it survives re-creation of the fragment;
     * onCreate reads it back into protocolChecked.
     */
    public static RegisterFragment newInstance(boolean isProtocolCheck) {
        RegisterFragment registerFragment = new RegisterFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_CHECK, isProtocolCheck);
        registerFragment.setArguments(bundle);

        return registerFragment;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onChanged(PhoneNumBean phoneNumBean) {
        setPhoneNum(phoneNumBean);
    }

    /**
     * The handler is static and holds only a weak reference, so a pending message does not keep a
     * destroyed fragment alive. Once the fragment has been collected, messages are dropped.
     */
    static class SmsHandler extends Handler {
        //持有 Fragment 的弱引用
        WeakReference<RegisterFragment> fragmentRef;

        public SmsHandler(RegisterFragment fragment) {
            this.fragmentRef = new WeakReference<RegisterFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterFragment fragment = fragmentRef.get();
            // Only what == 1 is handled: the code is read from the observer and written into the
            // code field, which in turn fires smsTextWatcher. Other values are ignored.
            switch (msg.what) {
                case 1:
                    if (fragment != null) {
                        String smsCode = fragment.smsObserver.getCode();
                        fragment.smsCodeEdit.setText(smsCode);
                    }
                    break;
            }
        }
    }

    /**
     * 监听短信
     */
    private void registerSmsObserver() {
        // The no-argument Handler constructor binds to the current thread's looper. Because this
        // runs from onCreate, codes are delivered on the main thread, where views may be touched.
        smsObserver = new SmsObserver(getActivity(), new SmsHandler(this));
        Uri SMS_INBOX = Uri.parse("content://sms");
        // Passing true also reports changes to URIs below the SMS root. The observer stays
        // registered until onDestroy unregisters it.
        activity.getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, protocolChecked keeps its default of false.
        if (getArguments() != null) {
            protocolChecked = getArguments().getBoolean(KEY_IS_CHECK);
        }

        registerSmsObserver();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        loadingDialog.setContentView(R.layout.fragment_register);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // On a 1920x1200 screen this gives 1248 wide and 960 high; the int casts truncate any
        // fraction.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);//宽65%屏幕
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);//高80%屏幕
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);//布局属性,FLAG_NOT_TOUCH_MODAL 会让弹出框外可操作
        window.setAttributes(params);

        //屏蔽返回键
        loadingDialog.setOnKeyListener((dialog, keyCode, event) ->
                isBackKey(dialog, keyCode, event));

        return loadingDialog;
    }

    /**
     * 屏蔽返回键
     *
     * @param keyCode 返回键:KEYCODE_BACK=4
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog stays open. Any other key returns
        // false and gets normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Views must be bound before initViews runs, since it attaches watchers and click streams
        // to them.
        bindViews(view);
        return view;
    }

    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter();
    }

    private void bindViews(View view) {
        phoneEdit = view.findViewById(R.id.main_register_dialog_phone_cet);
        smsCodeEdit = view.findViewById(R.id.main_register_dialog_sms_code_cet);
        sendSmsButton = view.findViewById(R.id.main_register_dialog_sms_code_btn);
        passwordLoginButton = view.findViewById(R.id.main_register_dialog_pawd_login_btn);
        loginButton = view.findViewById(R.id.main_register_dialog_login_btn);
        scanLoginButton = view.findViewById(R.id.main_register_dialog_scan_login_btn);

        initViews();
    }

    private void initViews() {
        // Observing with this fragment as owner ties the subscription to its lifecycle. Any phone
        // number posted by this or another screen is written into phoneEdit via onChanged.
        PhoneNumBeanLiveData.getInstance().observe(this, this);
        phoneEdit.addTextChangedListener(phoneTextWatcher);
        smsCodeEdit.addTextChangedListener(smsTextWatcher);
        // The device attribute is requested once per view creation; the result arrives in
        // onAttributeLoaded.
        requestPadAttribute();
        bindClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update sendSmsButton after the fragment is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Pairs with the registration made in onCreate.
        if (activity.getContentResolver() != null) {
            activity.getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by each subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(passwordLoginButton)
                .throttleFirst(1, TimeUnit.SECONDS)//一秒内只响应一次
                .subscribe(event -> onPasswordLoginClick(event));

        RxView.clicks(sendSmsButton)
                .throttleFirst(1, TimeUnit.SECONDS)//一秒内只响应一次
                .subscribe(event -> onSendSmsClick(event));

        RxView.clicks(loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)//一秒内只响应一次
                .subscribe(event -> onLoginClick(event));

        RxView.clicks(scanLoginButton)
                .throttleFirst(1, TimeUnit.SECONDS)//一秒内只响应一次
                .subscribe(event -> onScanLoginClick(event));
    }

    private void onPasswordLoginClick(Unit event) throws Exception {
        // The raw, untrimmed text is posted so the password screen can pick up the number. This
        // fragment observes the same LiveData, so the value also comes back through onChanged.
        PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phoneEdit.getText().toString()));
        if (listener != null) {
            listener.onPasswordLoginRequested();
        }
    }

    private void onSendSmsClick(Unit event) throws Exception {
        // When offline, a toast is shown and no countdown starts.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.current_network_not_good_text));
            return;
        }
        phoneNum = phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_not_empty_text));
        } else if (!RegexUtils.isMobile(phoneNum)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_format_error_text));
        } else {
            // The countdown starts before the request, so the button stays locked even if the
            // request fails. Only error 2004 in onError unlocks it early.
            startCountDown();
            // Sends the number to presenter.checkRegister. The SMS code is asked for only after
            // onCheckRegisterResult stores whether the number is registered.
            requestSmsCode(phoneNum);
        }
    }

    private void onLoginClick(Unit event) throws Exception {
        if (!NetworkUtils.isConnected()) {
            // Unlike the send button, a login attempt while offline opens the no-network dialog
            // rather than a toast.
            showNotNetWorkDialog();
            return;
        }

        // The number is shared before validation, so even an invalid entry reaches other
        // observers.
        PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phoneEdit.getText().toString()));
        phoneNum = phoneEdit.getText().toString().trim();
        smsCode = smsCodeEdit.getText().toString().trim();
        // Checks run in order: phone empty, phone format, code empty, then protocol. The first
        // failing check shows its message and stops the login.
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_not_empty_text));
            return;
        } else if (!RegexUtils.isMobile(phoneNum)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_format_error_text));
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtil.show(getActivity(), (CharSequence) context.getResources().getString(R.string.sms_code_not_empty_text));
            return;
        }

        // The protocol message goes through showToast, which shows at most one dialog at a time.
        if (!protocolChecked) {
            showToast(context.getResources().getString(R.string.not_check_protocol_text));
            return;
        }

        if (registeredUser) {//已经注册过 - 登录
            requestSmsCodeLogin(phoneNum, smsCode);
        } else {//没有注册过 - 注册
            requestSmsCodeRegister(phoneNum, smsCode);
        }
    }

    private void onScanLoginClick(Unit event) throws Exception {
        if (listener != null) {
            listener.onScanLoginRequested();
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // While a countdown runs, phone edits must not change the send button.
            if (!canSendSms) {
                return;
            }
            // The button is enabled and highlighted only for text that RegexUtils.isMobile
            // accepts. Empty or invalid text disables it and turns it grey.
            if (!TextUtils.isEmpty(s)) {
                if (RegexUtils.isMobile(String.valueOf(s))) {
                    sendSmsButton.setEnabled(true);
                    sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFFFB525));
                } else {
                    sendSmsButton.setEnabled(false);
                    sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
                }
            } else {
                sendSmsButton.setEnabled(false);
                sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher smsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Here the login button style depends only on the code field and the protocol flag;
            // the phone field is not consulted, unlike in onLoginStateEvent.
            if (!TextUtils.isEmpty(s) && protocolChecked) {
                loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
            } else {
                loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Each call builds a new helper and replaces the reference. The send button is disabled here,
     * before the first tick arrives.
     */
    private void startCountDown() {
        sendSmsButton.setEnabled(false);
        sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
        countDownTimer = new CountDownHelper();
        countDownTimer.setMillisInFuture(COUNTDOWN_MILLIS);
        countDownTimer.setCountDownInterval(1000);
        countDownTimer.setListener(new CountDownHelper.OnCountDownListener() {
            @Override
            public void onFinish() {
                // The finish restores the send button to enabled and highlighted regardless of the
                // current phone text.
                canSendSms = true;
                sendSmsButton.setEnabled(true);
                sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFFFB525));
                sendSmsButton.setText(context.getResources().getString(R.string.get_sms_code_text));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                canSendSms = false;
                // For example, 59000 ms left shows "59S". Integer division truncates, so 59999 ms
                // also shows "59S".
                sendSmsButton.setText((int) (millisUntilFinished / 1000) + "S");
            }
        });
        countDownTimer.start();
    }

    /**
     * Sends the number to presenter.getSmsCode. This runs only from onCheckRegisterResult, so the
     * code is requested after the registration check, and success arrives in onSmsCodeSent.
     */
    private void requestCheckRegister(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        presenter.getSmsCode(params);
    }

    /**
     * Sends the number to presenter.checkRegister; the answer arrives in onCheckRegisterResult.
     */
    private void requestSmsCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        presenter.checkRegister(params);
    }

    /**
     * The register and login requests use the same "mobile" and "smscode" keys and differ only in
     * the presenter method called.
     */
    private void requestSmsCodeRegister(String phone, String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smscode", authCode);
        presenter.smsCodeRegister(params);
    }

    private void requestSmsCodeLogin(String phone, String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smscode", authCode);
        presenter.smsCodeLogin(params);
    }

    @Override
    public void onCheckRegisterResult(Object bean) {
        // The result object is cast to boolean, so it must be a Boolean; anything else throws
        // ClassCastException. The code request that follows uses the phoneNum stored by the last
        // send click.
        registeredUser = (boolean) bean;
        requestCheckRegister(phoneNum);
    }

    @Override
    public void onSmsCodeSent(DataBean dataBean) {
        ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.sms_code_send_success_text));
    }

    @Override
    public void onError(int code, String error) {
        super.onError(code, error);
        // For code 2004 only, the countdown is cancelled and the send button is restored at once.
        // Other codes get only the base handling.
        if (code == 2004) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            canSendSms = true;
            sendSmsButton.setEnabled(true);
            sendSmsButton.setText(context.getResources().getString(R.string.get_sms_code_text));
            sendSmsButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFFFB525));
        }
    }

    @Override
    public void onLoginResult(DataBean dataBean) {
        // A null bean is treated as a wrong code.
        if (dataBean == null) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.error_sms_code_text));
            return;
        }
        // Removes whitespace and '*' characters; for example, "ab c\n*d" becomes "abcd".
        String token = dataBean.getToken().replaceAll("[\\s*\t\n\r]", "");
        UserCache.getInstance().saveToken(token);
        // With an open socket, the token is sent at once and the online state is set to 1;
        // otherwise the state is set to 0.
        if (WebSocketManager.getInstance().isConnected()) {
            UserCache.getInstance().setOnlineState(1);
            WebSocketManager.getInstance().send(GsonHelper.getGson().toJson(new WebSocketBean(1, token, 0)));
        } else {
            UserCache.getInstance().setOnlineState(0);
        }

        // Headers are rebuilt from RuntimeInfo after the token is saved and before the listener is
        // notified.
        HttpManager.getInstance().setHeaders(RuntimeInfo.create(context).getHeaders());
        listener.onLoginSuccess();
    }

    @Override
    public void onDurationChanged(Object duration) {
        // The value is unboxed as a Double and then truncated, so 30.7 becomes 30. A value that is
        // not a Double throws ClassCastException.
        this.duration = (int) (double) duration;
        listener.onAttributeChanged(this.duration);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttributeLoaded(DataBean attributeBean) {
        if (attributeBean == null) {
            return;
        }
        int attribute = attributeBean.getAttribute();
        // Scan login is shown only when the attribute is 2; any other value hides it. A null bean
        // leaves the button as it was.
        scanLoginButton.setVisibility(attribute == 2 ? View.VISIBLE : View.GONE);
    }

    private void requestPadAttribute() {
        // The request is made only when a specific settings package is installed. Otherwise
        // nothing is sent, and the scan button keeps its layout visibility.
        if (AppUtils.isAppInstalled(context, "com.milalio.ai.settings")) {
            String deviceValue = DeviceManager.getInstance().getDeviceId();
            LogUtils.debug(tag, "deviceValue:" + deviceValue);
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", deviceValue);
            presenter.checkPadAttribute(params);
        }
    }

    /**
     * Setting the text fires phoneTextWatcher, which updates the send button to match the new
     * number.
     */
    public void setPhoneNum(PhoneNumBean phoneNum) {
        phoneEdit.setText(phoneNum.getPhoneNum());
    }

    public RegisterCallback getListener() {
        return listener;
    }

    public void setListener(RegisterCallback listener) {
        this.listener = listener;
    }

    @Subscribe
    public void onLoginStateEvent(ProtocolCheckEvent event) {
        // Both fields are read so the button reflects all three conditions; for example, a checked
        // protocol with an empty code stays grey.
        phoneNum = phoneEdit.getText().toString().trim();
        smsCode = smsCodeEdit.getText().toString().trim();
        protocolChecked =  event.isChecked();
        if (event == null || !event.isChecked() || StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(smsCode)) {
            loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        } else {
            loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
        }
    }

    private void showNotNetWorkDialog() {
        // The tag lookup keeps a second no-network dialog from being added while one is already
        // attached.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG_NOT_NETWORK) != null) {
            return;
        }
        NotNetWorkFragment notNetWorkDialog = NotNetWorkFragment.newInstance();
        Dialog dialog = notNetWorkDialog.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            notNetWorkDialog.show(activity.getSupportFragmentManager(), TAG_NOT_NETWORK);
        }
    }

    private void showToast(String toastText) {
        // A new toast dialog is created only when none is showing; calls made while one is visible
        // are dropped.
        if (toastDialog == null || toastDialog.getDialog() == null || !toastDialog.getDialog().isShowing()) {
            toastDialog = PrivateToastDialog.newInstance(toastText, -1, 2L);
            toastDialog.show(activity.getSupportFragmentManager(), "showToastDialog");
        }
    }

    /**
     * Implemented by the host. onAttributeChanged receives the duration already truncated to int.
     */
    public interface RegisterCallback {
        void onLoginSuccess();

        void onAttributeChanged(int duration);

        void onPasswordLoginRequested();

        void onScanLoginRequested();
    }
}
