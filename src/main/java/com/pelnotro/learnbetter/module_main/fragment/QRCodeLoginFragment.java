/*
 * Shows a login QR code as a dialog that Back cannot close, and rebuilds the code each time
 * WebSocketLiveData emits a non-empty string. It builds its own dialog and view, and wires views,
 * arguments, the LiveData observer and the click handlers during onCreateView. Its two text
 * buttons only pass the mobile, protocol state and register flag it was created with to the
 * QRCodeListener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.QRCodeUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.bean.WebSocketMessageBean;

import java.util.concurrent.TimeUnit;

public class QRCodeLoginFragment extends BaseDialogFragment implements Observer<String> {

    private static final String IS_CHECK_PROTOCOL_TAG = "isCheckProtocolTag";
    private static final String MOBILE_TAG = "mobileTag";
    private static final String IS_REGISTER_KEY = "isRegister";

    private Dialog dialog;

    private ImageView qrCodeImageView;//二维码
    private TextView accountLoginView;//密码登录
    private TextView smsLoginView;//验证码登录

    /**
     * Not changed in this class; these values are only handed back to the listener unchanged.
     */
    private boolean protocolChecked;//协议是否勾选
    private boolean isRegister;//是否是注册的
    private String mobile;//号码

    private QRCodeListener listener;//监听

    public interface QRCodeListener {
        void onAccountLogin(String mobile, boolean isCheck, boolean isRegister);

        void onSmsLogin(String mobile, boolean isCheck, boolean isRegister);
    }

    // 创建fragment
    public static QRCodeLoginFragment newInstance(String mobile, boolean isCheckProtocol, boolean isRegister) {
        QRCodeLoginFragment fragment = new QRCodeLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_CHECK_PROTOCOL_TAG, isCheckProtocol);
        bundle.putBoolean(IS_REGISTER_KEY, isRegister);
        bundle.putString(MOBILE_TAG, mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog is built directly here rather than through createDialog. It follows the same
     * rules as the other login steps: outside touches pass through, and Back is consumed.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_qr_code_login);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated, then bindViews wires everything, including reading the arguments
        // and starting to observe.
        View view = inflater.inflate(R.layout.fragment_qr_code_login, container, false);
        bindViews(view);
        return view;
    }

    public QRCodeLoginFragment.QRCodeListener tryLoadData() {
        return listener;
    }

    private void initArguments() {
        if (getArguments() != null) {
            protocolChecked = getArguments().getBoolean(IS_CHECK_PROTOCOL_TAG, false);
            isRegister = getArguments().getBoolean(IS_REGISTER_KEY, false);
            mobile = getArguments().getString(MOBILE_TAG);
        }
        // The fragment itself is the lifecycle owner; LiveData ignores a repeat registration of
        // the same observer with the same owner, so a recreated view adds no second observer.
        WebSocketLiveData.getInstance().observe(this, this);
        bindClicks();
    }


    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(accountLoginView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onAccountLogin(mobile, protocolChecked, isRegister);
                    }
                });

        // 短信验证码登录
        RxView.clicks(smsLoginView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onSmsLogin(mobile, protocolChecked, isRegister);
                    }
                });
    }

    /**
     * Returns this, so it can be chained after newInstance.
     */
    public QRCodeLoginFragment setListener(QRCodeLoginFragment.QRCodeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onChanged(String s) {
        LogUtils.logWithTag(TAG, "Message===>" + s);
        // Null or empty messages leave the current QR image unchanged.
        if (StringUtils.isEmpty(s)) {
            return;
        }
        // The message becomes the id of a WebSocketMessageBean. The bean is serialized with Gson,
        // turned into bytes in the default charset (UTF-8 on Android), Base64-encoded without line
        // breaks and drawn as a QR bitmap, with each stage logged.
        WebSocketMessageBean messageBean = new WebSocketMessageBean();
        messageBean.setMessageId(s);
        final String json = GsonHelper.getGson().toJson(messageBean);
        LogUtils.logWithTag(TAG, "json======>" + json);
        final String enJson = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        LogUtils.logWithTag(TAG, "enJson=====>" + enJson);
        final Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(enJson, null);
        qrCodeImageView.setImageBitmap(bitmap);
    }

    private void bindViews(View view) {
        qrCodeImageView = view.findViewById(R.id.qr_code_login_img);
        accountLoginView = view.findViewById(R.id.qr_code_login_account);
        smsLoginView = view.findViewById(R.id.qr_code_login_sms);
        // initArguments runs only after the three views are assigned, because bindClicks
        // subscribes to two of them.
        initArguments();
    }
}
