/*
 * Shows a phone-and-password login dialog and validates the input before handing it to a
 * LoginPresenter. Each keystroke passes through one TextWatcher that strips spaces and repaints
 * the login button as active only when both fields hold text and the protocol flag is set. That
 * flag comes from the arguments and is later updated by ProtocolCheckEvent. The phone number is
 * shared through the PhoneNumBeanLiveData singleton: clicks post the typed number, and every value
 * it delivers refills the phone field. SMS login, forgotten password and countdown ticks are
 * passed to the host through Listener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.PhoneNumBean;
import com.cybevia.android.lib_common.dialog.PrivateToastDialog;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.bean.ProtocolCheckEvent;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.PhoneNumBeanLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PasswordLoginFragment extends BaseDialogFragment implements Observer, LoginContract.LoginView {

    @MethodName(module = "user", method = "login", type = 3, mode = 2)
    String loginMethod;
    private TextView titleView;
    private RoundConstraintLayout phoneLayout;
    private ClearEditText phoneEdit;
    private RoundConstraintLayout passwordLayout;
    private EditText passwordEdit;
    private ImageView eyeImage;
    private TextView smsLoginButton;
    private TextView forgetPasswordButton;
    private TextView loginButton;
    private Dialog dialog;
    /**
     * Starts true, so the first eye click reveals the password; togglePasswordVisibility flips it
     * after every click.
     */
    private boolean passwordVisible = true;
    private Listener listener;
    /**
     * Read by both the TextWatcher and onLoginClick; it changes only in onCreate and
     * onProtocolChecked.
     */
    private boolean protocolChecked;
    private PrivateToastDialog toastDialog;
    /**
     * Holds the last trimmed input, written by onLoginClick and onProtocolChecked.
     */
    private String phone;
    private String password;
    private int countdown;

    private static final String NOT_NETWORK_KEY = "notNetWork";
    private static final String IS_CHECK_KEY = "isCheck";

    /**
     * The bundle is empty, so onCreate reads the missing key as false and the protocol starts
     * unchecked.
     */
    public static PasswordLoginFragment newInstance() {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Lets the caller preset the protocol flag, which onCreate reads back from the same key.
     */
    public static PasswordLoginFragment newInstanceChecked(boolean isCheck) {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_CHECK_KEY, isCheck);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            protocolChecked = getArguments().getBoolean(IS_CHECK_KEY);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    protected LoginPresenter createLoginPresenter() {
        LoginPresenter presenter = new LoginPresenter();
        return presenter;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is sized to 65% by 80% of the screen, e.g. 1080x1920 gives 702x1536.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        //去头部
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_login_password);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65); // 宽度
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8); // 高度
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds reach the windows behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        //重新设置
        window.setAttributes(layoutParams);
        // Consumes the back key so the dialog cannot be dismissed with it.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> isBackKey(dialogInterface, i, keyEvent));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.main_login_password_title);
        phoneLayout = view.findViewById(R.id.main_login_password_phone_cl);
        phoneEdit = view.findViewById(R.id.main_login_password_phone_cet);
        passwordLayout = view.findViewById(R.id.main_login_password_cl);
        passwordEdit = view.findViewById(R.id.main_login_password_cet);
        eyeImage = view.findViewById(R.id.main_login_password_eye_img);
        smsLoginButton = view.findViewById(R.id.main_login_sms_code_login_btn);
        forgetPasswordButton = view.findViewById(R.id.main_login_forget_password_btn);
        loginButton = view.findViewById(R.id.main_login_password_btn);
        phoneEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        initObservers();
    }

    /**
     * One watcher serves both fields, so it repaints the button from the current contents of both
     * edits rather than from s alone.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //判断输入框是否有空格，有就去掉
            if (s.toString().contains(" ")) {
                // Splitting on spaces and joining the pieces removes every space, e.g. "138 0013"
                // becomes "1380013".
                String[] str = s.toString().split(" ");
                StringBuffer newStr = new StringBuffer();
                for (int i = 0; i < str.length; i++) {
                    newStr.append(str[i]);
                }
                // s is compared by identity with the phone field's Editable to find which field
                // fired.
                EditText target = s == phoneEdit.getText() ? phoneEdit : passwordEdit;
                // setText calls onTextChanged again; the new text has no spaces, so that second
                // pass only repaints the button.
                target.setText(newStr.toString());
                // The cursor goes back to where the edit began. If the text before start was
                // already space-free, all removed spaces lay after start, so start never exceeds
                // the new length.
                int newLength = start;
                target.setSelection(newLength);
            }
            // Despite the name, this local holds the password text and shadows the phone field.
            String phone = passwordEdit.getText().toString().trim();
            //监听输入框输入内容,控制确定按钮的状态
            if (!StringUtils.isEmpty(phoneEdit.getText().toString().trim())
                    && !StringUtils.isEmpty(phone)
                    && protocolChecked) {
                loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
            } else {
                loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initObservers() {
        PhoneNumBeanLiveData.getInstance().observe(this, this);
        // 初始化点击事件
        bindClicks();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst keeps the first click and drops any others within the next second, so a
        // double tap acts once.
        RxView.clicks(eyeImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        togglePasswordVisibility(unit));

        RxView.clicks(loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        onLoginClick(unit));

        RxView.clicks(smsLoginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        onSmsLoginClick(unit));

        RxView.clicks(forgetPasswordButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit ->
                        onForgetPasswordClick(unit));
    }

    /**
     * Reveals the text with HideReturnsTransformationMethod or masks it with
     * PasswordTransformationMethod, switching the eye icon to match.
     */
    private void togglePasswordVisibility(Unit v) throws Exception {
        if (passwordVisible) {
            ImageLoader.loadResource(R.drawable.login_open_eye_icon, eyeImage);
            //设置EditText文本为可见的
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ImageLoader.loadResource(R.drawable.login_close_eye_icon, eyeImage);
            //设置EditText文本为隐藏的
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        passwordEdit.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = passwordEdit.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    private void onLoginClick(Unit v) throws Exception {
        // The network check comes first; without a connection, no number is posted and no
        // validation toast is shown.
        if (!NetworkUtils.isConnected()) {
            showNotNetworkDialog();
            return;
        }
        //通知其他组件同步输入的手机号
        PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phoneEdit.getText().toString()));
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();

        //判断参数,电话号码输入框为空时
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(context, context.getResources().getString(R.string.phone_not_empty_text));
            return;
        }
        //电话号码不合法的时候
        if (!RegexUtils.isMobile(phone)) {
            ToastUtil.show(context,context.getResources().getString(R.string.phone_format_error_text));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtil.show(context,context.getResources().getString(R.string.password_not_empty_text));
            return;
        }
        if (!protocolChecked) {

            // The protocol message uses the timed dialog from showToast instead of ToastUtil.
            showToast(context.getResources().getString(R.string.not_check_protocol_text));
            return;
        }
        requestLogin(phone, password);
    }

    /**
     * Unlike login and forgotten password, this has no network check. It shares the number and
     * hands control to the listener, if one is set.
     */
    private void onSmsLoginClick(Unit v) throws Exception {
        PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phoneEdit.getText().toString()));
        if (listener != null) {
            listener.onSmsLogin();
        }
    }

    private void onForgetPasswordClick(Unit v) throws Exception {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(context,context.getResources().getString(R.string.current_network_not_good_text));
            return;
        }
        PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phoneEdit.getText().toString()));
        if (listener != null) {
            listener.onForgetPassword();
        }
    }

    /**
     * Sends the form under the keys "mobile" and "password". The cast needs createPresenter to
     * have returned a LoginPresenter, so overrides of createLoginPresenter keep that type.
     */
    private void requestLogin(String phone, String password) {
        LogUtils.log("headers:  "+ GsonHelper.getGson().toJson(HttpManager.getInstance().getHeaders()));
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        ((LoginPresenter) presenter).requestLogin(map);
    }

    @Override
    public void onCountdownTick(Object o) {
        // The tick must be a boxed Double, since it is unboxed to double and then truncated, e.g.
        // 59.0 becomes 59. Any other type throws ClassCastException.
        countdown = (int) (double) o;
        if (listener != null) {
            listener.onCountdownChanged(countdown);
        }
    }

    public void fillPhone(PhoneNumBean phoneNum) {
        // Setting the text goes through the TextWatcher, so spaces are stripped and the button
        // state is refreshed.
        phoneEdit.setText(phoneNum.getPhoneNum());
    }

    /**
     * Receives every PhoneNumBean posted to the shared LiveData while this fragment's lifecycle is
     * active, including its own posts.
     */
    @Override
    public void onChanged(Object o) {
        // 获取到其他组件发送到更新的手机号
        PhoneNumBean phoneNum = (PhoneNumBean) o;
        fillPhone(phoneNum);
    }


    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Subscribe
    public void onProtocolChecked(ProtocolCheckEvent event) {
        // Also refreshes the stored phone and password from the fields.
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        protocolChecked = event.isChecked();
        // Applies the same rule as the TextWatcher: active only when both fields are non-empty and
        // the protocol is checked.
        if (event !=null && event.isChecked()
                && !StringUtils.isEmpty(phone)
                && !StringUtils.isEmpty(password)) {
            loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
        } else {
            loginButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        }
    }

    /**
     * 拦截返回键，不让Dialog通过返回键消失
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for both the down and up events of the back key; all other keys pass
        // through.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return false;
    }

    private void showNotNetworkDialog() {
        NotNetWorkFragment fragment = NotNetWorkFragment.tryLoadData();
        Dialog dialog = fragment.getDialog();
        // Shows the dialog only if it does not exist yet or is not already showing, so repeated
        // taps do not stack copies.
        if (dialog == null || !dialog.isShowing()) {
            fragment.show(mActivity.getSupportFragmentManager(), NOT_NETWORK_KEY);
        }
    }

    private void showToast(String text) {
        // Returns early while a previous toast dialog is still visible, so only one is on screen
        // at a time.
        if (toastDialog != null && toastDialog.getDialog() != null && toastDialog.getDialog().isShowing()) {
            return;
        }
        toastDialog = PrivateToastDialog.createWithTimer(text, -1, 2L);
        toastDialog.show(mActivity.getSupportFragmentManager(), "showToastDialog");
    }

    /**
     * The host sets this through setListener. Each callback is skipped while it is null.
     */
    public interface Listener {
        void onSmsLogin();

        void onCountdownChanged(int countdown);

        void onForgetPassword();
    }
}
