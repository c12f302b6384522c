package com.pelnotro.better.module_home.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.QRCodeUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.databinding.ActivityLearningRightBuyBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 学习权益购买 Activity。
 * <p>
 * 根据 {@code buyType} 参数请求预支付接口获取二维码并展示，
 * 二维码展示后启动定时器，通过订单状态接口查询支付结果。
 * </p>
 * <p><b>{@code buyType} 取值：</b>
 * <ul>
 *   <li>0 — {@link #requestPrePayQrcode()}</li>
 *   <li>1 — {@link #requestAliPayQrcode()}</li>
 * </ul>
 * </p>
 */
@Route(path = "/home/LearningRightBuyActivity")
public class LearningRightBuyActivity
        extends BaseActivity<PayContract.View2, PayPresenter>
        implements PayContract.View2 {

    /** 预支付请求 URL（path = pay） */
    @MethodName(url = "prePayAndGetQrcode", path = "pay")
    String payRequest;

    /** 支付宝预支付请求 URL */
    @MethodName(url = "prePayAndGetQrcode", path = "aliPay")
    String aliPayRequest;

    /** 订单状态查询 URL：{@code isShowProgress=false} 静默请求，响应为 Double 类型 */
    @MethodName(path = "allPay", url = "checkOrderStatus", isShowProgress = false, responseType = 2)
    String orderStatusRequest;

    /**
     * 购买类型参数，由 Intent 的 {@code buyType} 传入。
     */
    private int buyType;

    /** 页面 DataBinding，通过 viewBinding 获取子控件 */
    private ActivityLearningRightBuyBinding viewBinding;

    /**
     * 标题栏容器 View，用于 ImmersionBar 设置顶部边距。
     */
    private View includeLayout;

    /** 订单号，由预支付接口返回，查询订单状态时使用 */
    String orderNo;

    /**
     * 订单状态值。
     * 初始值 -1.0，订单状态接口返回后设置为后端返回的状态值。
     */
    double payStatus = -1.0;

    /** 由 Intent 的 {@code typeLogin} 传入，决定是否显示返回主页按钮 */
    private int typeLogin;

    private static final int POLL_TIMES = 3;

    // -------------------------------------------------------------------------
    // 定时查询
    // -------------------------------------------------------------------------

    /**
     * 创建并启动定时器，定时回调交给 {@link BuyCountdownListener} 处理。
     */
    final void startPolling() {
        // A second call replaces this reference without cancelling the earlier timer, so stopTimer
        // only cancels the latest one.
        countDownTimer = new CountdownTimer();
        // 3000 ms total with a 1000 ms interval gives about three ticks, each handled by
        // BuyCountdownListener.
        countDownTimer.setTotalTime(3000L);
        countDownTimer.setInterval(1000L);
        countDownTimer.setListener(new BuyCountdownListener(this));
        countDownTimer.start();
    }


    // -------------------------------------------------------------------------
    // 订单状态查询
    // -------------------------------------------------------------------------

    /**
     * 向后台查询订单状态。
     * <p>
     * 该请求设置 {@code isShowProgress=false}（静默请求），
     * 结果通过 {@link #onOrderStatus(Object)} 返回。
     * </p>
     *
     * @param orderNo 预支付接口返回的订单号
     */
    final void checkOrderStatus(String orderNo) {
        // String.valueOf turns a null orderNo into the text "null" instead of throwing.
        Map<String, String> map = new HashMap(4);
        map.put("orderNo", String.valueOf(orderNo));
        presenter.checkOrderStatus(map);
    }

    // -------------------------------------------------------------------------
    // Presenter 回调
    // -------------------------------------------------------------------------

    /**
     * 预支付成功回调。
     * <p>
     * 保存订单号，设置价格文本，并展示支付二维码。
     * 二维码展示后自动启动定时器。
     * </p>
     *
     * @param inner 后端返回的预支付数据
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onPrePay(DataBean inner) {
        // orderNo is saved before showQrcode starts the timer, so the value is in place before any
        // timer callback runs.
        orderNo = inner.getOrderNo();
        // Shown as "¥" plus the raw value, e.g. a price of 98 shows "¥98".
        viewBinding.learningRightBuyPrice.setText("¥" + inner.getOneYearVipPrice());
        showQrcode(inner.getQrcode());
    }

    /**
     * 支付宝预支付成功回调。
     * <p>
     * 处理方式与 {@link #onPrePay(DataBean)} 一致。
     * </p>
     *
     * @param inner 后端返回的预支付数据
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onAliPayPrePay(DataBean inner) {
        // Same order as onPrePay: orderNo is saved before showQrcode starts the timer.
        orderNo = inner.getOrderNo();
        viewBinding.learningRightBuyPrice.setText("¥" + inner.getOneYearVipPrice());
        showQrcode(inner.getQrcode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_right_buy;
    }

    @Override
    public void onOrderStatus(Object o) {

        // The unboxing cast needs o to be a Double, as set by responseType = 2 on
        // orderStatusRequest; any other type throws ClassCastException.
        payStatus = (double) o;

        LogUtils.d(TAG, "status:" + payStatus);


    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }


    // -------------------------------------------------------------------------
    // 定时器
    // -------------------------------------------------------------------------

    /** 定时器引用 */
    private CountdownTimer countDownTimer;

    /**
     * 取消定时器并释放引用。
     */
    final void stopTimer() {
        // Can be called repeatedly; null means no timer was started or it was already cancelled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** 页面关闭（包括系统返回键）时停止轮询 */
    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /**
     * 将沉浸式状态栏适配到 include_layout 容器。
     * <p>
     * {@code titleBarMarginTop(View)} 让该容器的顶部边距适配状态栏高度，
     * {@code statusBarDarkFont(true, 0.2F)} 设定状态栏图标使用深色字体，
     * {@code navigationBarEnable(false)} 禁用底部虚拟导航栏的沉浸式。
     * </p>
     */
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Looked up here, not in initData, because titleBarMarginTop needs the view before init()
        // runs.
        includeLayout = findViewById(R.id.include_layout);
        ImmersionBar.with(this)
                .titleBarMarginTop(includeLayout)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initData(Bundle arg2) {
        // 通过 Binding 对象获取控件引用
        viewBinding = ((ActivityLearningRightBuyBinding) getBinding());
        // 读取购买类型参数
        buyType = getIntent().getIntExtra("buyType", -1);
        // -1 marks a missing extra for both values. Any buyType other than 0 or 1 makes no payment
        // request and shows no QR code.
        typeLogin = getIntent().getIntExtra("typeLogin", -1);
        if (buyType == 0) {
            requestPrePayQrcode();
        } else if (buyType == 1) {
            requestAliPayQrcode();
        }
        // 未传入 typeLogin 时显示返回主页按钮
        setBackToMainVisible(typeLogin != -1 ? false : true);
        // 绑定关闭按钮点击（防抖动）
        bindBackClick();
    }

    // -------------------------------------------------------------------------
    // 二维码与支付流程
    // -------------------------------------------------------------------------

    /**
     * buyType 为 1 时请求预支付二维码。
     */
    private void requestAliPayQrcode() {
        // Both payment requests send an empty map.
        presenter.requestAliPay(new HashMap<String,String>(4));
    }

    /**
     * buyType 为 0 时请求预支付二维码。
     */
    private void requestPrePayQrcode() {
        Map<String, String> params = new HashMap(4);
        presenter.requestPrePay(params);
    }

    /**
     * 绑定关闭按钮点击。
     * <p>
     * 1 秒内多次快速点击只响应一次，
     * 响应时关闭页面并停止定时器。
     * </p>
     */
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst keeps the first click and drops the rest within one second. stopTimer
        // after finish() still runs, since finish() only schedules the close.
        RxView.clicks(viewBinding.normalToastDialogBack)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    finish();
                    stopTimer();
                });
    }

    /**
     * 生成二维码图片并显示，随后启动定时器。
     *
     * @param qrCode 后端返回的二维码原始字符串
     */
    private void showQrcode(String qrCode) {
        // The bitmap is set before polling starts, so the code is visible while the order status
        // is checked.
        Bitmap qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(qrCode, null);
        viewBinding.learningRightBuyQrCode
                .setImageBitmap(qrCodeBitmap);
        startPolling();
    }

}
