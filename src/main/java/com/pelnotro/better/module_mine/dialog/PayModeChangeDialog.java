/*
 * Dialog fragment that lets the user pay for one goods item, given by id, title and price, with
 * WeChat or Alipay. A tap on either option first checks whether that payment app is present. If it
 * is missing, ToPayClassActivity opens with the goods data and the dialog closes; otherwise
 * MinePayPresenter is asked for prepay data. The presenter answers through showOrder, which sends
 * a WeChat pay request, or showPayInfo, which starts an Alipay payment through PayHost. On
 * success, onPayEvent or PayResultCallback shows the success dialog built in initViews, dismisses
 * payDialog and starts a 3 s countdown that closes the success dialog.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmeto.bestpay.PayHost;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.a.LabelEvent;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.view.ToPayClassActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :  选择支付方式弹窗
 */
public class PayModeChangeDialog extends BaseDialogFragment<MineContract.GoodsView, MinePayPresenter  >
        implements View.OnClickListener, MineContract.GoodsView {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use these same
     * constants.
     */
    private static final String ARG_GOODS_ID = "param1";  //课程ID
    private static final String ARG_TITLE = "param2";   //课程名
    private static final String ARG_PRICE = "param3";   //单价


    /**
     * Null when the fragment was created without arguments; null is then sent as goodsId and put
     * into the pay intent.
     */
    private String goodsId;//购买提交的goodsId
    private String title;  //购买提交的Title
    private String price;  //购买提交的price

    /**
     * Created in initViews and reused by jumpToPayActivity, which sets its class and extras again
     * on each call.
     */
    private Intent payIntent;   //跳转支付界面的Intent
    private ImageView closeButton;    //关闭支付方式弹窗
    /**
     * Replaced by a new CountdownTimer on each startCountdown call.
     */
    private CountdownTimer countdownTimer;

    /**
     * 获取支付宝预支付信息
     */
    @MethodName(isShowProgress = false, url = "buyGoodsPrePay", path = "aliPay")
    String aliPayPath;


    /**
     * 获取微信预支付信息
     */
    @MethodName(isShowProgress = false, url = "buyGoodsPrePay", path = "weChatPay")
    String weChatPayPath;


    TextView titleView;
    ImageView wxRadio;
    ImageView wxButton;
    ImageView aliRadio;
    ImageView aliButton;

    /**
     * The listener is told from onDismiss each time this fragment is dismissed, before the base
     * class handles the dismissal.
     */
    public void setDismissListener(DismissCallback listener) {
        dismissListener = listener;
    }

    private DismissCallback dismissListener;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PayModeChangeDialog.
     */
    public static PayModeChangeDialog newInstance(String goodsId, String title, String price) {
        // The values go into the arguments Bundle so that onCreate can read them back, including
        // when the system re-creates the fragment.
        PayModeChangeDialog fragment = new PayModeChangeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_ID, goodsId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_PRICE, price);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, goodsId, title and price all stay null.
        if (getArguments() != null) {
            goodsId = getArguments().getString(ARG_GOODS_ID);
            title = getArguments().getString(ARG_TITLE);
            price = getArguments().getString(ARG_PRICE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_mode_change_dailog;
    }


    /**
     * The success dialog is built here but not shown, so both payment success paths can show it
     * later; SuccessDialogHelper also keeps it in its static field. payIntent must exist before
     * any option tap reaches jumpToPayActivity.
     */
    @Override
    protected void initViews(View loadView, Bundle savedInstanceState) {
        super.initViews(loadView, savedInstanceState);
        payIntent = new Intent();
        // -->支付成功弹窗
        successDialog = SuccessDialogHelper.showSuccessDialog(mContext);
        successDialog.setOnDismissListener(new DismissDialogListener(this));
        initViews();
    }


    /**
     * Each radio image and its button share this fragment as click listener, so onClick tells the
     * two methods apart only by view id.
     */
    private void initViews() {
        titleView = (TextView) findView(R.id.pay_mode_title);

        //--> 微信支付 选中radio radio
        wxRadio = (ImageView) findView(R.id.pay_mode_dialog_wx_radio);
        wxRadio.setOnClickListener(this);

        //--> 微信支付 按钮
        wxButton = (ImageView) findView(R.id.pay_mode_dialog_wx);
        wxButton.setOnClickListener(this);

        //--> 支付宝支付 选中radio radio
        aliRadio = (ImageView) findView(R.id.pay_mode_dialog_ali_radio);
        aliRadio.setOnClickListener(this);

        //--> 支付宝支付 按钮
        aliButton = (ImageView) findView(R.id.pay_mode_dialog_ali);
        aliButton.setOnClickListener(this);

        //--> 关闭
        closeButton = (ImageView) findView(R.id.pay_mode_dialog_close);
        closeButton.setOnClickListener(this);
    }

    /**
     * 请求 支付宝预支付信息
     */
    private void requestAliPrePay() {
        // Sends goodsId plus launchType "1", for example {goodsId=42, launchType=1}, to
        // presenter.loadCourses.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("launchType", String.valueOf(1));
        presenter.loadCourses(params);
    }


    /**
     * 请求 微信预支付信息
     */
    private void requestWxPrePay() {
        // Same parameters as the Alipay request, but sent through presenter.loadGoods.
        Map<String, String> params = new HashMap<>(4);
        params.put("goodsId", goodsId);
        params.put("launchType", String.valueOf(1));
        presenter.loadGoods(params);
    }


    /**
     * payDialog is the window built in onCreateDialog and is dismissed on payment success;
     * successDialog is built in initViews.
     */
    Dialog payDialog;
    Dialog successDialog;

    /**
     * 启动 3s计时器
     */
    final void startCountdown() {
        // onTick is empty, so only onFinish acts, closing the success dialog once after the full
        // time.
        countdownTimer = new CountdownTimer();
        //设置三秒
        countdownTimer.setMillisInFuture(3000L);
        //一秒回调一次
        countdownTimer.setCountdownInterval(1000L);
        //设置监听，计时结束的时候窗口消失
        countdownTimer.setOnCountdownListener(new CountdownFinishListener(this));
        countdownTimer.start();
    }

    /**
     * 开启微信 支付
     *
     * @param data
     */
    private void sendWxPayRequest(DataBean data){
        // The same app id string goes to createWXAPI, registerApp and payRequest.appId, so all
        // three must change together; the other request fields come straight from the server's
        // DataBean.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payRequest = new PayReq();
        //应用id
        payRequest.appId = "YOUR_WECHAT_APP_ID";
        // 微信分给的 商户号
        payRequest.partnerId = data.getPartnerid();
        // 预支付订单
        payRequest.prepayId = data.getPrepayid();
        // 随机字符串
        payRequest.nonceStr = data.getNonceStr();
        // 时间戳
        payRequest.timeStamp = data.getTimeStamp();
        // 签名
        payRequest.sign = data.getSign();
        // 扩展字段
        payRequest.packageValue = data.getPackageX();
        // 调用api接口，发送数据到微信
        wxapi.sendReq(payRequest);
    }


    /**
     * Both radio images are updated before the install check, so the chosen method is marked even
     * when the fallback activity opens. The WeChat branch passes buyType 0 to ToPayClassActivity
     * and the Alipay branch passes 1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_mode_dialog_wx_radio || id == R.id.pay_mode_dialog_wx) {//微信支付
            wxRadio.setImageResource(R.drawable.normal_toast_dialog_select_icon);
            aliRadio.setImageResource(R.drawable.normal_toast_dialog_normal_icon);
            // Without WeChat, no prepay request is made; the payment activity opens with buyType 0
            // and this dialog closes.
            if (!isWeChatInstalled(mContext)) {
                jumpToPayActivity(0);
                return;
            }
            requestWxPrePay();
        } else if (id == R.id.pay_mode_dialog_ali_radio || id == R.id.pay_mode_dialog_ali) {//支付宝支付
            wxRadio.setImageResource(R.drawable.normal_toast_dialog_normal_icon);
            aliRadio.setImageResource(R.drawable.normal_toast_dialog_select_icon);
            // 未安装支付宝时改走二维码支付界面
            if (!isAliPayInstalled(mContext)) {
                jumpToPayActivity(1);
                return;
            }
            requestAliPrePay();
        } else if (id == R.id.pay_mode_dialog_close) {//关闭弹窗
            PayModeChangeDialog.this.dismiss();
        }
    }


    /**
     * 跳转支付二维码界面
     */
    private void jumpToPayActivity(int buyType) {
        // Extras are written again on each call, so the activity sees only the latest buyType and
        // goods data; this dialog is dismissed right after the activity starts.
        payIntent.setClass(mContext, ToPayClassActivity.class);
        payIntent.putExtra("buyType", buyType);
        payIntent.putExtra("goodsId", goodsId);
        payIntent.putExtra("title", title);
        payIntent.putExtra("price", price);
        startActivity(payIntent);
        PayModeChangeDialog.this.dismiss();
    }

    /**
     * Presenter callback carrying the WeChat order fields; sendWxPayRequest copies them into the
     * pay request.
     */
    @Override
    public void showOrder(DataBean data) {
        sendWxPayRequest(data);
    }

    /**
     * 回调支付宝支付
     */
    @Override
    public void showPayInfo(DataBean data) {
        // Only the Alipay prepay string in the DataBean is used.
        startAliPay(data.getAiliAppPrePayResponse());
    }

    /**
     * The window is 55% of the screen width and 60% of its height, so 1920x1080 gives 1056x648. It
     * is kept in payDialog so both success paths can dismiss it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        payDialog = new Dialog(mContext, R.style.NormalDialogStyle);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(R.layout.fragment_pay_mode_change_dailog);
        Window dialogWindow = payDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = (int) (com.cybevia.android.lib_common.utils.ScreenUtils.getScreenWidth(mContext) * 0.55); // 窗口宽度
        lp.height = (int) (com.cybevia.android.lib_common.utils.ScreenUtils.getScreenHeight(mContext) * 0.6); // 窗口高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        return payDialog;
    }
    /**
     * tryLoadData only returns the dismiss listener; if one is set, it is told before the base
     * class runs.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (tryLoadData() != null) {
            tryLoadData().dismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * Returns the listener set by setDismissListener, or null if none was set.
     */
    public DismissCallback tryLoadData() {
        return dismissListener;
    }

    @Override
    protected MinePayPresenter createPresenter() {
        return new MinePayPresenter();
    }

    public interface DismissCallback {
        void dismiss();
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return true 为已安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans every package returned by getInstalledPackages(0) for the exact name
        // "com.tencent.mm"; a null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断支付宝是否安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // True when any activity resolves the "alipays" scheme URI, so the check goes by the URI
        // handler rather than by a package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 启动支付宝支付
     *
     * @param prePay
     */
    private void startAliPay(String prePay) {
        LogUtils.log(TAG, "支付宝支付===>" + prePay);
        // mActivity hosts the payment, and its outcome comes back to PayResultCallback.
        PayHost.pay(mActivity, prePay, new PayResultCallback(this));
    }

    /**
     * A count of 0 takes the success path, -2 shows a cancel toast, and any other value is only
     * logged with the event label; null events are ignored. On success the order is: show the
     * success dialog, dismiss the pay window, then start the countdown that closes the success
     * dialog.
     */
    @Subscribe
    public void onPayEvent(LabelEvent wxEvent) {
        if (wxEvent == null) {
            return;
        }
        if (wxEvent.getCount() == 0) {
            LogUtils.log(TAG, "微信支付成功");
            successDialog.show();
            payDialog.dismiss();
            startCountdown();
        } else if (wxEvent.getCount() == -2) {
            ToastUtil.showToast(mContext, "支付取消");
        } else {
            LogUtils.log(TAG, "支付错误：===>" + wxEvent.getCount() + "errStr===>" + wxEvent.getLabel());
        }
    }


}
