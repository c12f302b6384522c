/*
 * Lets the user redeem an entitlement code, either typed in or scanned as a one-dimensional
 * barcode, and reports the outcome. submitCode hands the code to ActivateAuthPresenter in a map,
 * and the answer comes back through onAuthSuccess or showError. A true result logs an event, shows
 * a toast, notifies the OnRedeemListener and dismisses. A false result or error code 2001 opens
 * LearnCodeFailDialog. Scanning starts the capture activity from this fragment, and
 * onActivityResult copies the scanned text into the input field.
 */
package com.pelnotro.better.module_mine.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.capture.CustomCaptureActivity;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 输入学习卡Dialog
 */
@Route(path = "/mine/InputLearnCodeFragment")
public class InputLearnCodeFragment extends BaseDialogFragment<PayContracts.AuthView, ActivateAuthPresenter> implements PayContracts.AuthView {
    /**
     * Set in initViews, and also written by onActivityResult when a scan returns.
     */
    EditText codeInput;
    Button presentButton;
    private ImageView scanButton;
    private Button cancelButton;
    private Dialog dialog;
    private static final String RESULT_KEY = "result";
    /**
     * Optional; every call site checks it for null before using it.
     */
    private OnRedeemListener listener;
    @MethodName(path = "user", url = "activateUsersAuth", requestType = 3, responseType = 2)
    String activateAuthName;

    public static InputLearnCodeFragment tryLoadData() {
        InputLearnCodeFragment f = new InputLearnCodeFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept in the field so the cancel button can dismiss it later.
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_learncard);
        Window window = dialog.getWindow();
        setupImmersive(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 65% of the screen width and 70% of its height, so a 1080x1920 screen gives
        // 702x1344.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.65);
        params.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.7);
        window.setAttributes(params);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.popup_learncard, container, false);
        initViews(v);
        return v;
    }


    @SuppressLint("CheckResult")
    private void initViews(View v) {
        codeInput = (EditText) v.findViewById(R.id.edit_learncard);
        cancelButton = (Button) v.findViewById(R.id.btn_cancel);
        presentButton = (Button) v.findViewById(R.id.btn_present);
        scanButton = (ImageView) v.findViewById(R.id.popup_learn_card_scan);
        ConstraintLayout cl = (ConstraintLayout) v.findViewById(R.id.cl);
        // Tapping the background layout hides the keyboard. The fragment must be attached here, or
        // getActivity() returns null.
        cl.setOnClickListener(view -> {
            //点击输入框以外的view收起键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });
        // Every edit of the code field goes through a LearnCodeTextWatcher that holds this
        // fragment.
        codeInput.addTextChangedListener(new LearnCodeTextWatcher(this));
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap triggers the action once.
        RxView.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });
        RxView.clicks(presentButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // An empty field shows a warning and nothing is sent. A field that holds only spaces
            // is not empty, so it is sent.
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                ToastUtil.showWarning(mContext, "请填写权益码");
                return;
            }
            submitCode(codeInput.getText().toString());
        });
        RxView.clicks(scanButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            //跳转到扫描页面
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            // Only 1D barcode formats are accepted, so QR codes are not decoded.
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
            integrator.setCaptureActivity(CustomCaptureActivity.class);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        });
    }

    @Override
    public void onAuthSuccess(Object data) {
        // data must be a non-null Boolean, otherwise the cast or the unboxing throws.
        Boolean state = (Boolean) data;
        if (state) {
            mActivity.logEvent("personal_center_equity_activation_code_redemption");
            ToastUtil.showSuccess(mContext, "激活成功");
            if (listener != null) {
                listener.onRedeemed();
            }
            this.dismiss();
        } else {
            // withContent is not called here, so the fail dialog shows no message text.
            LearnCodeFailDialog.tryLoadData().show(mActivity.getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A non-null result with null contents means the scan was cancelled, and the field is left
        // unchanged.
        if (result != null && result.getContents() == null) {
            LogUtils.log(TAG, "取消扫描");
        } else if (null != result && result.getContents() != null) {
            LogUtils.log(TAG, "扫描内容:" + result.getContents());
            // The scanned text replaces anything typed, and the text watcher sees it just like
            // typed input.
            codeInput.setText(result.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setListener(OnRedeemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ActivateAuthPresenter createPresenter() {
        return new ActivateAuthPresenter();
    }

    @Override
    public void showError(int errorCode, String tipText) {
        // Code 2001 shows the server's message in the fail dialog and still notifies the listener,
        // unlike the false result in onAuthSuccess. Any other code goes to the base handling.
        if (errorCode == 2001) {
            LearnCodeFailDialog.tryLoadData().withContent(tipText).show(mActivity.getSupportFragmentManager(), "");
            if (listener != null) {
                listener.onRedeemed();
            }
        } else {
            super.showError(errorCode, tipText);
        }
    }

    private void submitCode(String s) {
        // The code is sent as entered, without trimming, under the single key studyCard.
        Map<String, String> map = new HashMap<>(4);
        map.put("studyCard", s);
        presenter.submitAuth(map);
    }


    /**
     * Called after a true result and after a 2001 error, but not after a false result.
     */
    public interface OnRedeemListener {
        void onRedeemed();
    }
}
