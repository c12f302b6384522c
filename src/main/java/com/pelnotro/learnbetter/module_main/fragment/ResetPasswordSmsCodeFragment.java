/*
 * Middle step of the password reset flow. This dialog fragment asks for the SMS code sent to the
 * mobile number from its arguments. As soon as its views are set up, it starts a 60-second
 * countdown on the send button and asks SmsCodePresenter for a code. The next button only checks
 * the network and that the code is non-empty, then passes mobile and code to the
 * OnSmsCodeSubmitListener. The countdown timer is owned here and cancelled in onDestroyView.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * This fragment is its own view API, so the presenter reports a sent code by calling showSmsCode
 * on this instance.
 */
public class ResetPasswordSmsCodeFragment extends BaseDialogFragment<SmsCodeContract.SmsCodeViewApi, SmsCodePresenter> implements SmsCodeContract.SmsCodeViewApi {

    private Dialog dialog;
    private static final String KEY_MOBILE_TAG = "mobileTag";
    private ClearEditText smsCodeEdit;
    private String mobile, smsCode;
    private TextView titleView, subTitleView, pwdLoginBtn;

    private ConstraintLayout bottomLayout;

    ImageView nextBtn;

    RoundTextView sendCodeBtn;

    private OnSmsCodeSubmitListener listener;

    private TextWatcher smsCodeWatcher = new SmsCodeTextWatcher2(this);

    private CountdownTimer countDownTimer;

    /**
     * 60 * 1000 = 60000 ms. With the 1000 ms interval set in startCountdown, that gives about 60
     * ticks to SmsCountDownListener.
     */
    private static final int COUNTDOWN_MILLIS = 60 * 1000;

    /**
     * The annotation holds the code request description: path user, url getSmsCode, request type
     * 3.
     */
    @MethodName(path = "user", requestType = 3, url = "getSmsCode")
    String smsCodeUrl;

    private void startCountdown() {
        // The button is disabled and greyed while counting. A disabled button emits no clicks
        // through RxView, so no new request can start from it.
        sendCodeBtn.setEnabled(false);
        sendCodeBtn.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_FFD5D5D5));
        // A new timer is created on each call, and the field keeps only the latest one.
        countDownTimer = new CountdownTimer();
        countDownTimer.setMillisInFuture(COUNTDOWN_MILLIS);
        countDownTimer.setCountdownInterval(1000L);
        countDownTimer.setCountdownListener(new SmsCountDownListener(this));
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes away keeps timer callbacks from reaching destroyed
        // views. Setting the field to null marks the timer as gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }


    private void initViews(){
        titleView = (TextView) findView(R.id.main_smscode_login_title);
        subTitleView = (TextView) findView(R.id.main_smscode_login_sub_title);
        bottomLayout = (ConstraintLayout) findView(R.id.main_smscode_login_bottom_cl);
        smsCodeEdit = (ClearEditText) findView(R.id.main_smscode_login_cet);
        sendCodeBtn = (RoundTextView) findView(R.id.main_smscode_login_btn);
        nextBtn = (ImageView) findView(R.id.main_smscode_login_next);
        pwdLoginBtn = (TextView) findView(R.id.main_smscode_login_pawd_login_btn);
    }

    private void sendSmsCodeAndCountdown(){
        // The countdown starts before the request and does not wait for its result, so the button
        // stays disabled even if the request fails.
        startCountdown();
        requestSmsCode(mobile);
    }

    @SuppressLint("SetTextI18n")
    private void initData(){
        titleView.setText(mContext.getResources().getString(R.string.reset_password));
        bottomLayout.setVisibility(View.INVISIBLE);
        pwdLoginBtn.setVisibility(View.GONE);
        // Without arguments, mobile stays null, the subtitle and button setup are skipped, and the
        // request is still sent with a null mobile.
        if(getArguments() != null) {
            mobile = getArguments().getString(KEY_MOBILE_TAG);
            // The subtitle is built around the mobile number. A null value in the arguments would
            // appear as "null".
            subTitleView.setText("已向"+mobile+"手机号发送验证码");
            // The button is enabled and coloured here, but sendSmsCodeAndCountdown at the end of
            // initData disables and greys it again at once.
            sendCodeBtn.setEnabled(true);
            sendCodeBtn.setText(mContext.getResources().getString(R.string.get_sms_code_text));
            sendCodeBtn.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFB525));
        }
        smsCodeEdit.addTextChangedListener(smsCodeWatcher);
        // A code is requested automatically every time the views are initialised, without any tap.
        sendSmsCodeAndCountdown();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(sendCodeBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // When offline, the send button only shows a toast, while the next button shows the
            // no-network dialog.
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.current_network_not_good_text));
                return;
            }
            sendSmsCodeAndCountdown();
        });
        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (!NetworkUtils.isConnected()) {
                showNoNetworkDialog();
                return;
            }
            // The code is only trimmed and checked for emptiness here. It is not verified before
            // it reaches the listener.
            smsCode = smsCodeEdit.getText().toString().trim();
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtil.show(getActivity(), mContext.getResources().getString(R.string.sms_code_not_empty_text));
                return;
            }
            if(listener != null){
                // Passes the mobile from the arguments with the entered code. This is the same
                // pair that ResetNewPasswordFragment.newInstance takes.
                listener.onSubmit(mobile, smsCode);
            }
        });
    }

    /**
     * 显示无网络对话框
     */
    private void showNoNetworkDialog() {
        // show is called only when the no-network fragment's dialog is null or not showing, so it
        // is not shown twice.
        NotNetWorkFragment fragment = NotNetWorkFragment.tryLoadData();
        Dialog dialog = fragment.getDialog();
        if(dialog == null || !dialog.isShowing()){
            fragment.show(mActivity.getSupportFragmentManager(), "notNetWorkFragment");
        }
    }

    public static ResetPasswordSmsCodeFragment newInstance(String phone){
        ResetPasswordSmsCodeFragment fragment = new ResetPasswordSmsCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MOBILE_TAG, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_smscode_login);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Returning true for the back key consumes it, so back cannot leave this step.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smscode_login;
    }

    /**
     * Returns the listener passed to setListener, or null if none was set.
     */
    public OnSmsCodeSubmitListener tryLoadData(){
        return listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        initViews();
        initData();
        bindClicks();
        view.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(mContext, smsCodeEdit);
            return false;
        });
    }

    public void setListener(OnSmsCodeSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSmsCodeSubmitListener{
        void onSubmit(String phone, String smsCode);
    }

    @Override
    protected SmsCodePresenter createPresenter() {
        return new SmsCodePresenter();
    }

    /**
     * 请求获取验证码
     */
    private void requestSmsCode(String phone) {
        // The only request key is mobile. A successful reply reaches showSmsCode.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        presenter.getSmsCode(params);
    }

    @Override
    public void showSmsCode(DataBean data) {
        // The DataBean is not read; success only shows a toast.
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.sms_code_send_success_text));
    }
}
