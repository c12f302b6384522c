/*
 * Dialog that lets the user choose one of two payment options and then routes to a purchase
 * screen. The factory methods put a title, a description and an optional type into the arguments.
 * onCreateView inflates the layout, fills in the texts and wires throttled click streams. Picking
 * an option sets payType and swaps the left-hand icons. The buy button passes payType and the
 * stored type to the route, and the close button dismisses the dialog kept from onCreateDialog.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;

import java.util.concurrent.TimeUnit;

/**
 * 选择支付方式后跳转购买页面的弹窗
 */
public class NormalToastDialog extends BaseDialogFragment {
    /**
     * TYPE_LOGIN_KEY is also used as the extra name on navigation, so the target screen reads the
     * type under the same key.
     */
    private static final String TYPE_LOGIN_KEY = "typeLogin";
    private static final String DESCRIBE_KEY = "describe";
    private static final String TITLE_KEY = "title";
    private ImageView closeView;
    private TextView wechatPayView;
    private TextView alipayView;
    private TextView buyView;
    /**
     * Set in onCreateDialog; the close click dismisses it, so it must be built before any click
     * arrives.
     */
    private Dialog dialog;

    // 0：微信支付，1：支付宝
    private int payType = 0;
    /**
     * Becomes -1 when the arguments hold no type, as with newInstance and tryLoadData.
     */
    private int loginType;

    /**
     * Values go into the arguments Bundle, so they survive the fragment being recreated.
     */
    public static NormalToastDialog createWithType(
            int type,
            String title,
            String des
    ) {
        NormalToastDialog dialog = new NormalToastDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(TYPE_LOGIN_KEY, type);
        arguments.putString(TITLE_KEY, title);
        arguments.putString(DESCRIBE_KEY, des);
        dialog.setArguments(arguments);
        return dialog;
    }

    public static NormalToastDialog newInstance(String title, String des) {
        NormalToastDialog dialog = new NormalToastDialog();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_KEY, title);
        arguments.putString(DESCRIBE_KEY, des);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * With empty arguments, the title and description are null and setText(null) shows empty text;
     * the type reads as -1.
     */
    public static NormalToastDialog tryLoadData() {
        NormalToastDialog loginErrorDialog = new NormalToastDialog();
        loginErrorDialog.setArguments(new Bundle());
        return loginErrorDialog;
    }

    /**
     * Builds a title-less dialog in the package style and passes its window to setupImmersive.
     */
    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_normal_toast_dialog);
        Window dialogWindow = dialog.getWindow();
        setupImmersive(dialogWindow);
        return dialog;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.layout_normal_toast_dialog, container, false);
        initViews(mView);
        return mView;
    }

    @SuppressLint("CheckResult") private void initViews(View mView) {
        beforeInitViews();
        closeView = mView.findViewById(R.id.normal_toast_dialog_close);
        TextView titleView = mView.findViewById(R.id.tv_title);
        TextView desView = mView.findViewById(R.id.tv_des);
        wechatPayView = mView.findViewById(R.id.normal_toast_dialog_wechat_pay);
        alipayView = mView.findViewById(R.id.normal_toast_dialog_alipay);
        buyView = mView.findViewById(R.id.normal_toast_dialog_buy);
        // Resets the selection to the first option each time the view is created, so the icons
        // always match payType.
        applyNormalStyle(alipayView);
        applySelectedStyle(wechatPayView);
        payType = 0;
        // Without arguments the texts keep the layout defaults and loginType keeps its current
        // value, 0 at first.
        if (getArguments() != null) {
            loginType = getArguments().getInt(TYPE_LOGIN_KEY, -1);
            String titleS = getArguments().getString(TITLE_KEY);
            String desS = getArguments().getString(DESCRIBE_KEY);
            titleView.setText(titleS);
            desView.setText(desS);
        }

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap does not act twice.
        RxView.clicks(closeView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> dialog.dismiss());
        RxView.clicks(wechatPayView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit ->
                    {
                        payType = 0;
                        applyNormalStyle(alipayView);
                        applySelectedStyle(wechatPayView);
                    });

        RxView.clicks(alipayView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit ->
                    {
                        payType = 1;
                        applyNormalStyle(wechatPayView);
                        applySelectedStyle(alipayView);
                    });

        // Navigates with buyType 0 or 1 and the stored type; the dialog itself stays open.
        RxView.clicks(buyView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit ->
                            ARouter.getInstance()
                                   .build("/home/LearningRightBuyActivity")
                                   .withInt("buyType", payType)
                                   .withInt(TYPE_LOGIN_KEY, loginType)
                                   .navigation());
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set first to
     * a dp_34 square; dp_20 separates the icon from the text.
     */
    private void applyNormalStyle(
            TextView view
    ) {
        Drawable drawable = mContext.getResources()
                                    .getDrawable(R.drawable.normal_toast_dialog_normal_icon);
        drawable.setBounds(0, 0,
                mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.dp_34),
                mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.dp_34));
        view.setCompoundDrawablePadding(mContext.getResources()
                                                .getDimensionPixelOffset(R.dimen.dp_20));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Same as applyNormalStyle except for the drawable, which marks the chosen option.
     */
    private void applySelectedStyle(
            TextView view
    ) {
        Drawable drawable = mContext.getResources()
                                    .getDrawable(R.drawable.normal_toast_dialog_select_icon);
        drawable.setBounds(0, 0,
                mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.dp_34),
                mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.dp_34));
        view.setCompoundDrawablePadding(mContext.getResources()
                                                .getDimensionPixelOffset(R.dimen.dp_20));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Empty hook that runs first in initViews.
     */
    private void beforeInitViews() {}
}
