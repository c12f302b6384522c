/*
 * Static description screen for the leader board. initData finds the two buttons and the text
 * view, then attaches throttled click handlers, both of which just close the screen. onBeforeInit
 * applies immersive status-bar styling during setup.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_mine.R;

import java.util.concurrent.TimeUnit;

public class LeaderBoardDesActivity extends BaseActivity {
    private Button backButton,knowButton;
    private TextView desText;

    @SuppressLint("CheckResult")
    private void initClick() {
        // Each button ignores repeat clicks within one second, so one tap cannot call finish
        // twice.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new BackClickConsumer(this));

        // 知道了点击事件
        RxView.clicks(knowButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new KnowClickConsumer(this));
    }

    @Override
    protected void onBeforeInit(){
        // Keeps the base setup first. It then pushes the included title bar below the status bar,
        // leaves the navigation bar alone and uses dark status-bar text.
        super.onBeforeInit();
        //初始化沉浸式

        ImmersionBar.with(this).titleBarMarginTop(R.id.mine_leader_board_des_include).navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton = findViewById(R.id.btn_back);
        knowButton= findViewById(R.id.btn_know);
        desText=findViewById(R.id.tv_des);

        initClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_board_des;
    }

}
