/*
 * Payment screen for buying a class. It reads buyType, goodsId, title and price from the launching
 * intent, asks the presenter for a WeChat Pay (buyType 0) or Alipay (buyType 1) pre-pay, and shows
 * the returned QR code. Showing the QR code starts a countdown timer; at each finish,
 * ToPayPollCallback queries the order status and may restart the timer, with the reply stored in
 * payStatus and read on the next finish. A success dialog created at start finishes the activity
 * when dismissed, and onDestroy dismisses it and stops polling.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.QRCodeUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.SuccessDialogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ToPayClassActivity extends BaseActivity<PayContract.PayView, PayPresenterImpl> implements PayContract.PayView{
    private TextView titleView;
    private TextView priceView;
    private ImageView qrCodeView;

    private String title;
    private String price;

    @MethodName(path = "aliPay", url = "buyGoodsPrePay")
    String aliPayUrl;

    @MethodName(path = "weChatPay", url = "buyGoodsPrePay")
    String weChatPayUrl;


    @MethodName(responseType = 2,path = "allPay",isShowProgress = false,url = "checkOrderStatus")
    String queryStatusUrl;//查询订单状态

    private String goodsId;

    private int buyType;//0是微信1是支付宝
    /**
     * Set from the pre-pay response. It is package-visible so that ToPayPollCallback can pass it
     * to queryOrderStatus.
     */
    String orderNo;//订单id

    /**
     * Sent unchanged as the launchType parameter in both pre-pay requests.
     */
    private String launchType = "2";


    private Dialog loadingDialog;//支付成功dialog

    /**
     * Non-null only while a polling cycle is running. stopPolling cancels it and clears the field,
     * so a second stopPolling call does nothing.
     */
    private CountdownTimer pollTimer;

    private static final int POLL_LIMIT = 3;

    /**
     * Latest order status written by onPayStatus, and -1 until the first reply. ToPayPollCallback
     * queries again on -1 or 1 and stops on 6.
     */
    double payStatus = -1;


    private View mTitlerView;
    private ImageView backButton28;

    //点击返回按钮
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets at most one click per second through. Polling is stopped right after
        // finish, because finish only schedules destruction and the timer would otherwise keep
        // running until onDestroy.
        RxView.clicks(backButton28).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(it -> {
                    finish();
                    stopPolling();
                });
    }

    /**
     * 申请支付宝支付二维码
     */
    private void requestAliPayOrder() {
        // Both pre-pay requests send the same two keys. goodsId is null if the intent carried no
        // such extra.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("launchType", launchType);
        presenter.requestAliPay(params);
    }

    /**
     * 申请微信支付二维码
     */
    private void requestWeChatPayOrder() {
        Map<String, String> params = new HashMap<>(4);
        params.put("goodsId", goodsId);
        params.put("launchType", launchType);
        presenter.requestWeChatPay(params);
    }

    /**
     * 开始轮询订单状态
     */
    final void startPolling() {
        // Each call builds a fresh timer that finishes after 2400 ms and ticks every 800 ms. Only
        // the finish does anything, so at most one status query goes out per 2.4 s cycle.
        pollTimer=new CountdownTimer();
        pollTimer.setMillisInFuture(2400L);
        pollTimer.setCountDownInterval(800L);
        pollTimer.setListener(new ToPayPollCallback(this));

         pollTimer.start();
    }

    /**
     * 取消轮询
     */
    final void stopPolling() {
        if(pollTimer!=null){
            pollTimer.cancel();
            pollTimer=null;
        }
    }

    private void findView() {
        backButton28 = this.findViewById(R.id.normal_toast_dialog_back);
        this.titleView = this.findViewById(R.id.to_pay_class_title);
        this.priceView = this.findViewById(R.id.to_pay_class_price);
        this.qrCodeView = this.findViewById(R.id.to_pay_class_qr_code);

        // title and price must already be read from the intent, as initData does before calling
        // findView.
        titleView.setText(title);
        priceView.setText("\uffe5" + price);
    }

    /**
     * Polling starts only after a QR code is shown, that is, after a successful pre-pay. A pre-pay
     * error shows the error and starts no polling.
     */
    private void showQrCode(String qrCodeUrl) {
        //生成二维码
        Bitmap bitmap= QRCodeUtils.createQRCodeBitmap(qrCodeUrl, null);
        qrCodeView.setImageBitmap(bitmap);

        //开始轮询
        startPolling();
    }

    /**
     * 查询订单状态
     */
    final void queryOrderStatus(String orderNumber) {
        // String.valueOf turns a null orderNumber into the text "null" instead of throwing.
        Map<String, String> params = new HashMap<>(4);
        params.put("orderNo", String.valueOf(orderNumber));
        presenter.queryOrderStatus(params);
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // The title bar view is looked up here so that ImmersionBar can give it a top margin below
        // the status bar.
        mTitlerView = findViewById(R.id.include_layout);
        ImmersionBar.with(this).
                titleBarMarginTop(mTitlerView).
                navigationBarEnable(false).
                statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onAliPrePay(DataBean dataBean) {
        // The order number is stored before polling starts, so every status query from
        // ToPayPollCallback can use it.
        orderNo=dataBean.getOrderNo();
        //加载支付宝二维码
        showQrCode(dataBean.getQrCodeUrl());
    }

    @Override
    protected void onDestroy() {
        // The dialog is released and the timer stopped before destruction, so no later timer
        // finish calls into a destroyed screen.
        SuccessDialogHelper.dismissSuccessDialog();//释放dialog
        stopPolling();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_pay_class;
    }

    @Override
    public void onWeChatPrePay(DataBean dataBean) {
        orderNo=dataBean.getOrderNo();
        //加载微信二维码
        showQrCode(dataBean.getQrCodeUrl());
    }

    @Override
    public void onPayStatus(Object o) {
        // The cast expects the status reply to be a Double. The value is not acted on here;
        // ToPayPollCallback reads it on the next timer finish.
        payStatus= (double) o;
        LogUtils.d(TAG,"status:"+ payStatus);
    }

    @Override
    protected PayPresenterImpl createPresenter() {
        return new PayPresenterImpl();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // buyType defaults to -1 when the intent lacks the extra. Neither pre-pay is then
        // requested, so no QR code is shown and no polling starts.
        buyType=getIntent().getIntExtra("buyType",-1);
        goodsId = getIntent().getStringExtra("goodsId");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        findView();
        bindBackClick();

        if(buyType==0){
            //微信支付
            requestWeChatPayOrder();
        }else if(buyType==1){
            //支付宝支付
            requestAliPayOrder();
        }

        //支付成功提示弹窗
        loadingDialog= SuccessDialogHelper.showSuccessDialog(context);
        // The dialog exists for the screen's whole life, and any dismissal of it finishes the
        // activity.
        loadingDialog.setOnDismissListener(new ToPayDismissListener(this));
    }

}
