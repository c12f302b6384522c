/*
 * Runs a password-reset dialog: the user enters a phone number, requests an SMS code, then types a
 * new password twice and submits. Text watchers enable or grey out the SMS and submit buttons as
 * fields change, and throttled click handlers validate the fields before passing a parameter map
 * to the presenter. The view callback onSmsCodeSent starts a countdown that locks the SMS button,
 * and onResetResult shows a success dialog and notifies the listener. A shared phone-number
 * LiveData both fills the phone field and receives the phone after a reset. All view fields are
 * set in onCreateView, so every watcher and handler depends on that call running first.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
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
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.PhoneNumBean;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.PhoneNumBeanLiveData;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Acts as both the presenter's view and the observer of the shared phone-number LiveData. The raw
 * Observer type is why onChanged takes Object and casts it.
 */
public class ForgetPasswordFragment extends BaseDialogFragment implements Observer, ForgetPasswordContract.IView {
    private OnResetPasswordListener resetListener;

    private Dialog dialog;
    //手机号输入
    private ClearEditText phoneEdit;
    //密码输入
    private EditText passwordEdit;
    //密码显示按钮
    private ImageView passwordEyeView;
    //密码再次输入
    private EditText confirmPasswordEdit;
    //重复密码显示按钮
    private ImageView confirmEyeView;
    //发送验证码按钮
    private RoundTextView smsCodeButton;
    //密码显示状态
    private boolean showPassword = true;
    /**
     * Both flags start true and mean "the next click on the eye reveals the text". Each toggle
     * method flips its flag after applying the change.
     */
    private boolean showConfirmPassword = true;
    //确定按钮
    private TextView submitButton;
    //短信验证码
    private ClearEditText smsCodeEdit;
    private ToastDialog toastDialog;
    //手机号
    private String phone;
    //密码
    private String password;
    //短信验证码
    private String smsCode;
    //重复密码
    private String confirmPassword;
    //倒计时处理器
    private CountdownTimer countDownTimer;

    /**
     * Set false by the countdown's ticks and back to true when it finishes. While false,
     * phoneWatcher leaves the SMS button alone, so typing a valid number can't re-enable it
     * mid-countdown.
     */
    private boolean smsCodeSendable = true;
    private static final int SMS_COUNTDOWN_MILLIS = 60 * 1000;

    @MethodName(module = "user", method = "getSmsCode", requestType = 3)
    String getSmsCodeMethod;

    @MethodName(module = "user", method = "resetPwd", requestType = 3, paramType = 2)
    String resetPwdMethod;

    /**
     * The arguments bundle is always empty, so this is equivalent to calling the constructor.
     */
    public static ForgetPasswordFragment newInstance() {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds its own window using the dialog style rather than the default DialogFragment
        // window.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_forget_password);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wmlp = window.getAttributes();
        // Sizes are fractions of the screen, truncated to int: a 1920x1080 screen gives 1248 wide
        // and 1004 high (1004.4 truncated).
        wmlp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        wmlp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.93);

        // 获取属性设置其它属性
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // The attributes were edited on a copy obtained from getAttributes, so they take effect
        // only when written back here.
        dialog.getWindow().setAttributes(wmlp);
        // The listener consumes the back key, so back never dismisses this dialog.
        dialog.setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        phoneEdit = (ClearEditText) view.findViewById(R.id.main_forget_phone_cet);
        smsCodeEdit = (ClearEditText) view.findViewById(R.id.main_forget_password_sms_code_cet);
        smsCodeButton = (RoundTextView) view.findViewById(R.id.main_forget_password_sms_code_btn);
        passwordEdit = (EditText) view.findViewById(R.id.main_forget_password_cet);
        passwordEyeView = (ImageView) view.findViewById(R.id.main_forget_password_eye_img);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.main_forget_password_again_cet);
        confirmEyeView = (ImageView) view.findViewById(R.id.main_forget_password_again_eye_img);
        submitButton = (TextView) view.findViewById(R.id.main_forget_password_btn);

        //绑定监听
        bindListeners();

    }

    private void bindListeners() {
        phoneEdit.addTextChangedListener(phoneWatcher);
        smsCodeEdit.addTextChangedListener(formWatcher);
        passwordEdit.addTextChangedListener(formWatcher);
        confirmPasswordEdit.addTextChangedListener(formWatcher);
        PhoneNumBeanLiveData.getInstance().observe(this, this);
        //绑定点击事件
        bindClickListeners();
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(passwordEyeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> togglePasswordVisibility(click));
        RxView.clicks(confirmEyeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> toggleConfirmVisibility(click));
        RxView.clicks(smsCodeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onSmsCodeClicked(click));
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onSubmitClicked(click));
    }

    /**
     * The open-eye icon pairs with visible text and the closed-eye icon with masked text. On the
     * first click the password becomes visible because showPassword starts true.
     */
    private void togglePasswordVisibility(Unit click) throws Exception {
        if (showPassword) {
            ImageLoader.loadResource(R.drawable.login_open_eye_icon, passwordEyeView);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ImageLoader.loadResource(R.drawable.login_close_eye_icon, passwordEyeView);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        showPassword = !showPassword;
        // Changing the transformation method can leave the caret away from the end, so the
        // selection is moved after the last character.
        passwordEdit.postInvalidate();
        CharSequence charSequence = passwordEdit.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Same logic as togglePasswordVisibility, but it uses its own flag, so the two fields toggle
     * independently.
     */
    private void toggleConfirmVisibility(Unit click) throws Exception {
        if (showConfirmPassword) {
            ImageLoader.loadResource(R.drawable.login_open_eye_icon, confirmEyeView);
            confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ImageLoader.loadResource(R.drawable.login_close_eye_icon, confirmEyeView);
            confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        showConfirmPassword = !showConfirmPassword;
        confirmPasswordEdit.postInvalidate();
        CharSequence charSequence = confirmPasswordEdit.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    private void onSmsCodeClicked(Unit click) throws Exception {
        // Trimmed before checking, so a number typed with surrounding spaces still passes. The
        // trimmed value is stored in the phone field and sent.
        phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_not_empty_text));
            return;
        } else if (!RegexUtils.isMobile(phone)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_format_error_text));
            return;
        }
        sendSmsCode(phone);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets its own toast. For
     * example, a password of "abc12" (length 5) reports the six-character minimum even if the
     * confirmation differs. Only after every check passes is the reset sent.
     */
    private void onSubmitClicked(Unit click) throws Exception {
        password = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        smsCode = smsCodeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_not_empty_text));
            return;
        } else if (!RegexUtils.isMobile(phone)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.phone_format_error_text));
            return;
        } else if (StringUtils.isEmpty(smsCode)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.sms_code_not_empty_text));
            return;
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.password_not_empty_text));
            return;
        } else if (password.length() < 6) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.password_at_least_six_text));
            return;
        } else if (StringUtils.isEmpty(confirmPassword) || !confirmPassword.equals(password)) {
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.twice_input_password_inconsistent_text));
            return;
        }
        submitReset(phone, smsCode, password);

    }

    /**
     * Drives only the SMS button: enabled and orange when the text matches RegexUtils.isMobile,
     * disabled and grey otherwise, including when the field is empty.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //倒计时进行中,不更新按钮状态
            if (!smsCodeSendable) {
                return;
            }
            if (!TextUtils.isEmpty(s)) {
                if (RegexUtils.isMobile(String.valueOf(s))) {
                    smsCodeButton.setEnabled(true);
                    smsCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFFFB525));
                } else {
                    smsCodeButton.setEnabled(false);
                    smsCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
                }
            } else {
                smsCodeButton.setEnabled(false);
                smsCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached to the SMS code, password and confirmation fields. On any change it re-reads all
     * three, not just the field that changed. The phone field isn't checked here; onSubmitClicked
     * validates it on submit.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String confirmPassword = confirmPasswordEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            String code = smsCodeEdit.getText().toString().trim();
            // The submit button is enabled only when all three trimmed values are non-empty.
            // Password length and matching are left to onSubmitClicked.
            if (StringUtils.isEmpty(confirmPassword)
                    || StringUtils.isEmpty(password)
                    || StringUtils.isEmpty(code)) {
                submitButton.setEnabled(false);
                submitButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));

            } else {
                submitButton.setEnabled(true);
                submitButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * submitReset and sendSmsCode cast the inherited presenter to ForgetPasswordPresenter, so this
     * must keep returning that type.
     */
    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    private void submitReset(String phone, String smsCode, String password) {
        // The map keys "mobile", "smscode" and "pwd" are the parameter names handed to the
        // presenter. The password goes in trimmed, as read in onSubmitClicked.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smscode", smsCode);
        params.put("pwd", password);
        ((ForgetPasswordPresenter) presenter).resetPassword(params);
    }


    /**
     * Any value posted to PhoneNumBeanLiveData must be a PhoneNumBean, or the cast throws. That
     * includes the value this fragment posts itself in onResetResult.
     */
    @Override
    public void onChanged(Object o) {
        fillPhone((PhoneNumBean) o);
    }

    /**
     * 展示修改成功弹框
     */
    private void showSuccessDialog() {
        toastDialog = ToastDialog.newInstanceWithTimer("修改成功",
                R.drawable.oral_calculation_correct_icon, 2);
        // Shown through the hosting activity's fragment manager, so getActivity() must be non-null
        // here. The listener is attached after show and does nothing.
        toastDialog.show(getActivity().getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> noOp());

    }

    @Override
    public void onSmsCodeSent(DataBean result) {
        // The countdown starts before the toast, so the button is locked as soon as the send is
        // confirmed.
        startCountDown();
        ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.sms_code_send_success_text));

    }

    private void sendSmsCode(String phone) {
        // Only the trimmed phone number is sent; onSmsCodeClicked has already checked it is
        // non-empty and matches the mobile pattern.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        ((ForgetPasswordPresenter) presenter).getSmsCode(params);
    }


    @Override
    public void onResetResult(Object result) {
        if (result == null) {
            // A null result is reported with the SMS-code error message.
            ToastUtil.show(context, (CharSequence) context.getResources().getString(R.string.error_sms_code_text));
        } else {
            // Any non-null result must be a Boolean, or this cast throws. The phone broadcast
            // happens for both true and false; only true shows the success dialog and notifies
            // resetListener.
            boolean resetResult = (boolean) result;
            if (resetResult) {
                //弹框提示
                showSuccessDialog();
                //回调相应方法
                if (resetListener != null) {
                    resetListener.resetPassword();
                }
            }
            // Posts the raw, untrimmed text of the phone field. Because this fragment observes the
            // same LiveData, onChanged then writes that text back into phoneEdit, which fires
            // phoneWatcher again.
            PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phoneEdit.getText().toString()));
        }
    }

    private void startCountDown() {
        // The button is disabled here at once; smsCodeSendable only turns false on the first tick.
        // Until then, phoneWatcher can still change the button's state.
        smsCodeButton.setEnabled(false);
        smsCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFD5D5D5));
        countDownTimer = new CountdownTimer();
        // Runs for 60000 ms and fires onTick once every 1000 ms.
        countDownTimer.setMillisInFuture(SMS_COUNTDOWN_MILLIS);
        countDownTimer.setCountDownInterval(1000);
        countDownTimer.setOnCountDownListener(new CountdownTimer.OnCountDownListener() {
            @Override
            public void onTick(long tick) {
                smsCodeSendable = false;
                // The tick is divided by 1000 and truncated, so a tick of 59500 shows "59S".
                smsCodeButton.setText((int) (tick / 1000) + "S");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled in orange and its label
                // restored, even if the phone field no longer holds a valid number; the next edit
                // lets phoneWatcher correct it.
                smsCodeSendable = true;
                smsCodeButton.setEnabled(true);
                smsCodeButton.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FFFFB525));
                smsCodeButton.setText(context.getResources().getString(R.string.get_sms_code_text));
            }
        });
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            // Cancelled before the view is torn down so its listener stops writing to
            // smsCodeButton once the view is gone. Clearing the reference keeps a later destroy
            // from cancelling it again.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Called only after a successful reset, once the success dialog has been shown.
     */
    public interface OnResetPasswordListener {
        void resetPassword();
    }

    public OnResetPasswordListener getResetListener() {
        return resetListener;
    }

    public void setResetListener(OnResetPasswordListener resetListener) {
        this.resetListener = resetListener;
    }

    /**
     * setText fires phoneWatcher, so filling the number also updates the SMS button's state unless
     * a countdown is running.
     */
    public void fillPhone(PhoneNumBean phoneNumBean) {
        phoneEdit.setText(phoneNumBean.getPhoneNum());
    }

    @Override
    public void showError(int errorCode, String message) {
        super.showError(errorCode, message);
        // The base class handles every error first; code 2004 additionally shows the server's
        // message text as a toast.
        if (errorCode == 2004) {
            ToastUtil.show(context, (CharSequence) message);
        }
    }

    private static void noOp() {
    }

    /**
     * Returning true for KEYCODE_BACK, on both press and release, marks the event as handled.
     * Every other key returns false and gets the default handling.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
