/*
 * Collects and checks a phone number as the first login step, shown as a dialog that Back cannot
 * close. The next button checks network, number and protocol box, publishes the number through
 * PhoneNumBeanLiveData, and asks CheckRegisterPresenter whether the number is registered. onResult
 * then hands the number, the box state and that flag to the PhoneListener. The same LiveData also
 * pushes numbers back into the input through onChanged, including the one this fragment just
 * posted. PhoneTextWatcher reads nextImageView and protocolChecked, which is why both are
 * package-visible.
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

import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.PhoneNumBean;
import com.cybevia.android.lib_common.dialog.PrivacyAgreementFragment;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.livedata.PhoneNumBeanLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PhoneFragment extends BaseDialogFragment<LoginContract2.LoginViewContract, CheckRegisterPresenter> implements LoginContract2.LoginViewContract, Observer<PhoneNumBean> {


    private static final String PRIVACY_AGREEMENT_TAG = "privacyAgreementTag";
    private static final String NOT_NETWORK_TAG = "notNetWork";//当前网络不给力

    private Dialog dialog;

    private TextView serviceProtocolView;
    private TextView privacyPolicyView;
    private TextView childPrivacyPolicyView;
    private PrivacyAgreementFragment privacyAgreementFragment;
    private CheckBox protocolCheckBox;
    ImageView nextImageView;
    private ClearEditText phoneEditText;
    boolean protocolChecked;
    /**
     * The number last submitted, saved before the register check so onResult reports it even if
     * the field changes meanwhile.
     */
    private String phone;

    private PhoneListener listener;//监听
    /**
     * Built with this fragment, but attached to the input only in addTextWatcher, after bindViews
     * has found it.
     */
    private TextWatcher textWatcher = new PhoneTextWatcher(this);

    @MethodName(path = "user", url = "checkRegister", requestType = 3, responseType = 2, isShowProgress = false)
    String checkRegisterPath;

    /**
     * Sets an empty argument bundle; unlike the password and QR steps, this one takes no starting
     * values.
     */
    public static PhoneFragment newInstance() {
        PhoneFragment fragment = new PhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private void bindViews() {
        // The observer is tied to this fragment's lifecycle, so LiveData removes it once the
        // fragment is destroyed.
        PhoneNumBeanLiveData.getInstance().observe(this, this);

        phoneEditText = findView(R.id.main_new_phone_cet);
        nextImageView = findView(R.id.main_new_login_next);
        serviceProtocolView = findView(R.id.main_new_login_service_protocol);
        privacyPolicyView = findView(R.id.main_new_login_privacy_policy);
        protocolCheckBox = findView(R.id.main_new_login_check_box);
        childPrivacyPolicyView = findView(R.id.main_new_login_child_privacy_policy);
    }

    private void addTextWatcher() {
        phoneEditText.addTextChangedListener(textWatcher);
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // Same throttled agreement links as the password step: index 0, 1 or 2 per link, and only
        // the first click in each second.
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
        // The next icon is normal only when the box is checked and the trimmed number is non-empty
        // and passes RegexUtils.isMobile; e.g. a checked box with "138" stays gray. The box state
        // is also cached for the next click and the text watcher.
        protocolCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            protocolChecked = isChecked;
            String phone = phoneEditText.getText().toString().trim();
            if (isChecked) {
                if (!StringUtils.isEmpty(phone)) {
                    if (RegexUtils.isMobile(phone)) {
                        nextImageView.setImageResource(R.drawable.main_new_login_next_normal_icon);
                    } else {
                        nextImageView.setImageResource(R.drawable.main_new_login_next_gray_icon);
                    }
                } else {
                    nextImageView.setImageResource(R.drawable.main_new_login_next_gray_icon);
                }
            } else {
                nextImageView.setImageResource(R.drawable.main_new_login_next_gray_icon);
            }
        });

        RxView.clicks(nextImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The keyboard is hidden first. Checks then run in order and stop at the first
                    // failure: network (dialog), then empty number, number format and protocol box
                    // (toasts).
                    KeyboardUtils.hideSoftInput(mContext, phoneEditText);
                    if (!NetworkUtils.isConnected()) {
                        showNotNetworkDialog();
                        return;
                    }
                    String phone = phoneEditText.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.phone_not_empty_text));
                        return;
                    }
                    if (!RegexUtils.isMobile(phone)) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.phone_format_error_text));
                        return;
                    }
                    if (!protocolChecked) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.check_protocol_than_login_text));
                        return;
                    }
                    // The number is saved and posted to the shared LiveData before the request, so
                    // observers, including this field's onChanged, see it whatever the result.
                    this.phone = phone;
                    PhoneNumBeanLiveData.getInstance().postValue(new PhoneNumBean(phone));
                    requestCheckRegister(phone);
                });
    }


    private void showNotNetworkDialog() {
        // Shows the shared no-network fragment unless its dialog is already on screen.
        NotNetWorkFragment fragment = NotNetWorkFragment.tryLoadData();
        Dialog dialog = fragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            fragment.show(mActivity.getSupportFragmentManager(), NOT_NETWORK_TAG);
        }
    }


    @Override
    public void onResult(Object value) {
        // The value must be a boxed Boolean; null or another type throws on the cast. The number
        // reported is the one saved at submit time.
        boolean isRegister = (boolean) value;
        if (listener != null) {
            listener.onSubmit(phone, protocolChecked, isRegister);
        }
    }

    @Override
    public Dialog createDialog() {
        // As in the password step, outside touches pass to the windows behind, and Back is
        // consumed so the dialog stays open.
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_new_phone);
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_phone;
    }

    /**
     * Returns the current PhoneListener, or null until setListener is called.
     */
    public PhoneListener tryLoadData() {
        return listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // bindViews must run before addTextWatcher and bindListeners, which use the views it looks
        // up; the root touch listener hides the keyboard without consuming the touch.
        super.initViews(view, savedInstanceState);
        bindViews();
        addTextWatcher();
        bindListeners();
        view.setOnTouchListener((view1, motionEvent) -> {
            KeyboardUtils.hideSoftInput(mContext, phoneEditText);
            return false;
        });
    }

    @Override
    protected CheckRegisterPresenter createPresenter() {
        return new CheckRegisterPresenter();
    }

    /**
     * Only one agreement dialog at a time: clicks are ignored while the reference is set, and the
     * cancel callback clears it.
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


    /**
     * 检查手机号是否注册
     */
    private void requestCheckRegister(String phone) {
        // Sends the number under the key mobile through the presenter's login method, which here
        // serves the register check.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        presenter.login(params);
    }


    @Override
    public void onChanged(PhoneNumBean phoneNumBean) {
        // Null values are ignored; otherwise the field is overwritten, which also fires the text
        // watcher.
        if (phoneNumBean != null) {
            phoneEditText.setText(phoneNumBean.getPhoneNum());
        }
    }

    public interface PhoneListener {
        void onSubmit(String mobile, boolean isCheck, boolean isRegister);
    }

    /**
     * Replaces any earlier listener; onResult skips the callback while it is null.
     */
    public void setListener(PhoneListener listener) {
        this.listener = listener;
    }

}
