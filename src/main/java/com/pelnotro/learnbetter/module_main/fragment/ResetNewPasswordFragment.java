/*
 * Last step of the password reset flow. This dialog fragment reads the mobile number and SMS code
 * from its arguments, takes a new password, checks it locally and sends all three through
 * ResetPasswordPresenter. The answer comes back through showResetResult or showError. A result
 * opens a timed success dialog, and that dialog's callback notifies the OnPasswordResetListener
 * and posts the mobile to PhoneNumBeanLiveData. initViews(View, Bundle) must run the private steps
 * in order: find the views, then read data and attach the watcher, then bind clicks.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.PhoneNumBean;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.PhoneNumBeanLiveData;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * This fragment is its own view API, so the presenter calls showResetResult and showError on this
 * instance.
 */
public class ResetNewPasswordFragment extends BaseDialogFragment<ResetPasswordContract.ResetPasswordViewApi, ResetPasswordPresenter> implements ResetPasswordContract.ResetPasswordViewApi {

    private Dialog dialog;
    /**
     * newInstance writes these argument keys and initData reads them back, so both sides must use
     * these constants.
     */
    private static final String KEY_MOBILE_TAG = "mobileTag";
    private static final String KEY_SMS_CODE_TAG = "smsCodeTag";
    private ToastDialog successDialog;

    EditText passwordEdit;

    ImageView nextBtn;

    private ImageView eyeIcon;

    private TextView titleView;

    private String mobile, smsCode, password;

    /**
     * Starts true. Each eye tap applies the mode for the current value and then flips it, so the
     * first tap switches to plain text.
     */
    private boolean passwordVisible = true;

    private OnPasswordResetListener listener;

    /**
     * The annotation holds the reset request description: path user, url resetPwd, plus request
     * and response type codes.
     */
    @MethodName(path = "user", requestType = 3, responseType = 2, url = "resetPwd")
    String resetPwdUrl;

    private TextWatcher passwordWatcher = new PasswordTextWatcher3(this);

    private void initViews() {
        titleView = (TextView) findView(R.id.main_setting_password_title);
        passwordEdit = (EditText) findView(R.id.main_setting_password_cet);
        eyeIcon = (ImageView) findView(R.id.main_setting_password_eye_img);
        nextBtn = (ImageView) findView(R.id.main_setting_password_btn);
    }

    private void initData(){
        // Without arguments, mobile and smsCode stay null and go into the reset request as null
        // values.
        if(getArguments() != null) {
            mobile = getArguments().getString(KEY_MOBILE_TAG);
            smsCode = getArguments().getString(KEY_SMS_CODE_TAG);
        }
        titleView.setText(mContext.getResources().getString(R.string.reset_password));
        passwordEdit.addTextChangedListener(passwordWatcher);
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // cannot toggle twice.
        RxView.clicks(eyeIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if(passwordVisible){
                ImageLoader.loadResource(R.drawable.login_open_eye_icon, eyeIcon);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                ImageLoader.loadResource(R.drawable.login_close_eye_icon, eyeIcon);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            passwordVisible = !passwordVisible;
            passwordEdit.postInvalidate();
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character, for example at 8 for an eight-character password.
            Editable text = passwordEdit.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable)text;
                Selection.setSelection(spanText, text.length());
            }
        });

        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The input is trimmed before the checks. For example, "  abc12 " becomes "abc12",
            // which has length 5 and fails the six-character minimum.
            password = passwordEdit.getText().toString().trim();
            if (StringUtils.isEmpty(password)) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.password_not_empty_text));
                return;
            }
            int pwdLength = password.length();
            if (pwdLength < 6) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.password_at_least_six_text));
                return;
            }
            submitResetPassword(mobile, smsCode, password);
        });
    }

    /**
     * Shows the success dialog with a two-second timer. Its callback calls onReset only when
     * isSuccess is true and a listener exists. It posts the mobile to PhoneNumBeanLiveData either
     * way, which ResetPasswordPhoneFragment observes to refill its phone field.
     */
    private void showSuccessDialog(boolean isSuccess) {
        String successText = "修改成功";
        successDialog = ToastDialog.newInstanceWithTimer(successText, R.drawable.main_new_login_success_icon, 2L);
        successDialog.show(getActivity().getSupportFragmentManager(), "showToastDialog");
        successDialog.setListener(() -> {
            if(isSuccess && listener != null){
              listener.onReset();
            }
            PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(mobile));
        });
    }

    public static ResetNewPasswordFragment newInstance(String phone, String smsCode) {
        ResetNewPasswordFragment fragment = new ResetNewPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MOBILE_TAG, phone);
        bundle.putString(KEY_SMS_CODE_TAG, smsCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_setting_password);
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Returning true for the back key consumes it, so back cannot dismiss this step. Other
        // keys keep their default handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public void showResetResult(Object o) {
        // A null result is shown as the SMS code error. Any other value must be a Boolean, since
        // it is cast and unboxed.
        if(o == null){
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.error_sms_code_text));
        }else{
            boolean isSuccess = (boolean) o;
            showSuccessDialog(isSuccess);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_password;
    }

    public OnPasswordResetListener tryLoadData(){
        return listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        initViews();
        initData();
        bindClicks();
        // Any touch on the root view hides the keyboard. Returning false leaves the touch for
        // other handlers.
        view.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(mContext, passwordEdit);
            return false;
        });
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    /**
     * 提交重置密码
     */
    private void submitResetPassword(String mobile, String smsCode, String password){
        // The request keys are mobile, smscode and pwd. The reply arrives later through
        // showResetResult or showError.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smscode", smsCode);
        params.put("pwd", password);
        presenter.resetPassword(params);
    }

    public void setListener(OnPasswordResetListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordResetListener{
        void onReset();
    }

    @Override
    public void showError(int errCode, String msg) {
        super.showError(errCode, msg);
        // After the base class handling runs, only code 2004 also shows the server message as a
        // toast.
        switch (errCode){
            case 2004:
                ToastUtil.show(mContext, msg);
                break;
            default:
                break;
        }
    }
}
