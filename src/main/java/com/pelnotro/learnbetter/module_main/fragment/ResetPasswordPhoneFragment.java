/*
 * First step of the password reset flow. This dialog fragment takes a phone number and checks the
 * network, emptiness and format. It then posts the number to PhoneNumBeanLiveData and hands it to
 * the OnPhoneSubmitListener. It also observes that same LiveData, so a number posted elsewhere,
 * such as by the success dialog in ResetNewPasswordFragment, is written back into the field.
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
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.PhoneNumBean;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.PhoneNumBeanLiveData;

import java.util.concurrent.TimeUnit;

/**
 * This fragment is the Observer registered in initData, so each posted PhoneNumBean reaches
 * onChanged.
 */
public class ResetPasswordPhoneFragment extends BaseDialogFragment implements Observer<PhoneNumBean> {

    private Dialog dialog;
    private ClearEditText phoneEdit;
    private String phone;
    private TextView titleView, subTitleView;

    private ConstraintLayout bottomLayout;

    ImageView nextBtn;

    private OnPhoneSubmitListener listener;

    /**
     * The watcher is built with this fragment and attached to phoneEdit in initData.
     */
    private TextWatcher phoneWatcher = new PhoneTextWatcher2(this);

    public static ResetPasswordPhoneFragment newInstance(){
        ResetPasswordPhoneFragment fragment = new ResetPasswordPhoneFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        titleView = (TextView) findView(R.id.main_new_phone_title);
        subTitleView = (TextView) findView(R.id.main_new_phone_sub_title);
        bottomLayout = (ConstraintLayout) findView(R.id.main_new_login_bottom_cl);
        phoneEdit = (ClearEditText) findView(R.id.main_new_phone_cet);
        nextBtn = (ImageView) findView(R.id.main_new_login_next);
    }

    private void initData(){
        // With this fragment as lifecycle owner, delivery stops when the fragment is destroyed. A
        // value the LiveData already holds is delivered once the fragment is started, which can
        // prefill the field.
        PhoneNumBeanLiveData.getInstance().observe(this,this);
        titleView.setText(mContext.getResources().getString(R.string.reset_password));
        // INVISIBLE keeps the bottom area's space in the layout, while GONE below removes the
        // subtitle's space entirely.
        bottomLayout.setVisibility(View.INVISIBLE);
        subTitleView.setVisibility(View.GONE);
        phoneEdit.addTextChangedListener(phoneWatcher);
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The checks run in the order network, empty, format. The first failure shows its
            // message and stops the submit.
            if (!NetworkUtils.isConnected()) {
                showNoNetworkDialog();
                return;
            }
            phone = phoneEdit.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.phone_not_empty_text));
                return;
            }
            if(!RegexUtils.isMobile(phone)){
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.phone_format_error_text));
                return;
            }
            // postValue delivers later on the main thread, so this fragment's own onChanged also
            // writes the same number back into the field.
            PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phone));
            if(listener != null){
                listener.onSubmit(phone);
            }
        });
    }

    /**
     * 显示无网络对话框
     */
    private void showNoNetworkDialog() {
        // The fragment comes from NotNetWorkFragment.tryLoadData. show is called only when its
        // dialog is null or not showing, so repeated taps do not show it twice.
        NotNetWorkFragment fragment = NotNetWorkFragment.tryLoadData();
        Dialog dialog = fragment.getDialog();
        if(dialog == null || !dialog.isShowing()){
            fragment.show(mActivity.getSupportFragmentManager(), "notNetWorkFragment");
        }
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_new_phone);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Returning true for the back key consumes it, so back cannot close this step.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_phone;
    }

    /**
     * Returns the listener passed to setListener, or null if none was set.
     */
    public OnPhoneSubmitListener tryLoadData(){
        return listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        initViews();
        initData();
        bindClicks();
        // Touching the root view hides the keyboard without consuming the touch.
        view.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(mContext, phoneEdit);
            return false;
        });
    }

    @Override
    public void onChanged(PhoneNumBean phoneNumBean) {
        // Null values are ignored. Otherwise the field text is replaced with the posted number.
        if(phoneNumBean != null){
            phoneEdit.setText(phoneNumBean.getPhoneNum());
        }
    }

    public void setListener(OnPhoneSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneSubmitListener{
        void onSubmit(String phone);
    }

}
