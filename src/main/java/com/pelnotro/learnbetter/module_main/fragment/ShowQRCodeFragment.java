/*
 * Shows a dialog with a QR code fetched from a ticket. When the view is set up it asks
 * TicketPresenter for a ticket, and onGetTicketSuccess loads the QR image from a URL built from
 * that ticket, hides the mask and starts a 15-second countdown. When the countdown ends the mask
 * appears; tapping the mask requests a new ticket, and the close icon dismisses the dialog. The
 * timer is cancelled before each restart and when the fragment is destroyed.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ShowQRCodeFragment extends BaseDialogFragment
        implements ShowQRCodeContract.View {

    /**
     * Sets how long a QR code stays shown before the mask covers it. startCountdown converts it to
     * 15000 ms.
     */
    private static final int TIMEOUT_SECONDS = 15;  //定时器时间

    private ImageView qrCodeImg;
    private ImageView closeImg;
    private ConstraintLayout maskLayout;
    private CountdownTimer timer;

    private Dialog dialog;

    @MethodName(modular = "user", method = "getTicket")
    String getTicketMethod;

    public static ShowQRCodeFragment newInstance() {
        ShowQRCodeFragment fragment = new ShowQRCodeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_qr_code);
        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected TicketPresenter newPresenter() {
        return new TicketPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_code;
    }

    @Override
    protected void initViews(View holderView, @Nullable Bundle savedInstanceState) {
        super.initViews(holderView, savedInstanceState);

        // Views are looked up through the base class's findView and must exist before
        // requestTicket, because its success callback changes them.
        qrCodeImg = (ImageView) findView(R.id.learning_qr_code_img);
        closeImg = (ImageView) findView(R.id.learning_code_dialog_bg_close);
        maskLayout = (ConstraintLayout) findView(R.id.learning_qr_mask_cl);

        initViews();
    }

    private void initViews() {
        requestTicket();
        bindClicks();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Both click streams keep only the first click per second, so repeated taps on the mask
        // within a second send just one ticket request.
        RxView.clicks(closeImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    onCloseClick(o);
                });
        RxView.clicks(maskLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    onMaskClick(o);
                });
    }

    //点击页面关闭图标
    private void onCloseClick(@NonNull Unit unit) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //点击遮罩刷新二维码
    private void onMaskClick(@NonNull Unit unit) throws Exception {
        requestTicket();
    }

    //启动倒计时，倒计时结束后显示遮罩
    private void startCountdown() {
        // Cancels any running timer first. Otherwise the earlier timer's onFinish could show the
        // mask over a freshly loaded code.
        stopCountdown();
        timer = new CountdownTimer();
        // The timer runs 15 × 1000 = 15000 ms with one-second ticks. onTick does nothing, so only
        // onFinish matters.
        timer.setMillisInFuture(TIMEOUT_SECONDS * 1000);
        timer.setCountDownInterval(1000);
        timer.setOnCountDownListener(new CountdownTimer.OnCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //倒计时结束
                stopCountdown();
                // The timer is cleared before the mask is shown, so the next requestTicket starts
                // a fresh countdown.
                maskLayout.setVisibility(View.VISIBLE);
            }
        });
        timer.start();
    }

    private void requestTicket() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<String, String>(4);
        ((TicketPresenter) presenter).getTicket(params);
    }

    @Override
    public void onGetTicketSuccess(DataBean dataBean) {
        // The returned ticket is appended as the ticket query value of a fixed QR-image address.
        // Hiding the mask here makes the new code visible again.
        ImageLoader.loadImage("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + dataBean.getTicket(), qrCodeImg);
        maskLayout.setVisibility(View.GONE);

        //开启定时器
        startCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here keeps onFinish from touching maskLayout after the fragment is destroyed.
        stopCountdown();
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
