/*
 * Shows the daily clock-in explanation page, reached by the route /mine/ClockInDesActivity, with a
 * ClockPresenterImpl as its presenter. initData looks up the back and confirm buttons and only
 * then binds their clicks, each throttled and handed to a consumer that holds this activity. When
 * the presenter reports a confirmed clock-in through onClockConfirmed, the page opens
 * ClockInListActivity and finishes itself, so Back from the list does not return here.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;

import java.util.concurrent.TimeUnit;

/**
 * 每日打卡说明界面
 */
@Route(path = "/mine/ClockInDesActivity")
public class ClockInDesActivity extends BaseActivity<ClockContract.ClockView, ClockPresenterImpl> implements ClockContract.ClockView {

    // ================ CallPath ==================

    @MethodName(path = "clock",requestType = 0,responseType = 2,
            url= "clockConfirm")
    String clockConfirmUrl;


    // ================ Logic ==================

    @Override
    protected ClockPresenterImpl createPresenter() {
        return new ClockPresenterImpl();
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
    private Button backButton;
    private Button knowButton;

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap fires the action once.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClockInFinishConsumer(this));

        RxView.clicks(knowButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ClockInRefreshConsumer(this));
    }

    // ================ System ==================

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Keeps the view with id mine_clock_in_des_include clear of the status bar and switches
        // the status bar to dark icons, with the navigation bar left alone.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.mine_clock_in_des_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    public void onClockConfirmed(Object o) {
        Intent intent = new Intent(context, ClockInListActivity.class);
        startActivity(intent);
        // finish comes after startActivity so the list page replaces this one on the back stack.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_in_des;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton = findViewById(R.id.btn_back);
        knowButton = findViewById(R.id.btn_know);
        // bindClicks must follow the lookups: RxView.clicks needs the buttons to be non-null.
        bindClicks();
    }
}
