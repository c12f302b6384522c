/*
 * Hosts an arbitrary page in an X5 web view. initData binds the views, wires the back button and
 * then loads the "activityUrl" extra with the user's token as a header, using CommonWebViewClient
 * with the screen's empty layout. Each step relies on fields set by the step before it.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 通用网页容器
 */
@Route(path = "/textbook/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseActivity {
    private Button backButton32;
    private X5WebView webView;
    private String activityUrl;
    private EmptyLayout emptyLayout;

    /**
     * throttleFirst lets only the first tap within any one second finish the screen.
     */
    @SuppressLint("CheckResult")
    private void bindBackButton() {
        RxView.clicks(backButton32)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> finish());
    }

    @SuppressLint("NewApi")
    private void loadPage() {

        activityUrl = getIntent().getStringExtra("activityUrl");
        WebViewHelper.init(webView, context);
        // The page is loaded plainly, then again through loadUrlWithToken; a missing extra leaves
        // activityUrl null.
        webView.loadUrl(activityUrl);
        LogUtils.log(TAG, "url===>" + activityUrl);
        String token = UserPreferences.getInstance().getToken();
        loadUrlWithToken(activityUrl, token, context);

        webView.setWebChromeClient(new BaseWebChromeClient(null));
        // This client gets the empty layout found in findView, not null.
        webView.setWebViewClient(new CommonWebViewClient(this, context, emptyLayout, activityUrl));
    }

    private void findView() {
        backButton32 = findViewById(R.id.btn_homework_detail_back);
        emptyLayout = findViewById(R.id.classify_wrong_web_empty);
        webView = findViewById(R.id.common_web);
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Pushes text_book_home_work_include below the status bar, leaves the navigation bar out
        // and uses dark status-bar text.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.text_book_home_work_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        bindBackButton();
        loadPage();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonweb;
    }


    /**
     * A single-entry header map keyed "token"; a null token is stored as is, since HashMap accepts
     * null values.
     */
    private void loadUrlWithToken(String url, String token, Context context) {
        Map<String, String> heads = new HashMap<>();
        heads.put("token", token);
        webView.loadUrlWithHeaders(url, heads, context);
    }
}
