/*
 * Shows a web page, taken from the "changeListUrl" intent extra, in an X5WebView with a throttled
 * back button. initData finds the views, loads the page and binds the clicks. loadPage checks
 * network state, sets up the WebView and loads the URL with the user's token as a header. It then
 * installs a chrome client, a ChangelistWebViewClient and a ChangelistJsBridge, which the page
 * sees as "ZjxPadAndroidWebView". onNetworkRetryClick runs loadPage again, and onDestroy shuts the
 * WebView down.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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

public class ChangelistWrongBookActivity extends BaseActivity{
    private String changeListUrl;
    int loadCount;
    private Button backButton;
    private X5WebView webView;
    private EmptyLayout emptyLayout;

    /**
     * throttleFirst lets only the first click in each one-second window through, so a fast double
     * tap calls finish once. The returned Disposable is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ChangelistFinishConsumer(this));
    }
    private void loadPage() {
        // When the base class's refreshNetworkState returns true, nothing is loaded here;
        // onNetworkRetryClick calls loadPage again later.
        if (refreshNetworkState())
            return;
        changeListUrl = getIntent().getStringExtra("changeListUrl");
        LogUtils.log(TAG, "url===>" + changeListUrl);
        WebViewHelper.init(webView, context);

        webView.loadUrl(changeListUrl);
        // The stored login token is sent as a "token" request header through loadUrlWithHeaders.
        String token = UserPreferences.getInstance().getToken();
        loadUrlWithToken(changeListUrl, token, context);

        webView.setWebChromeClient(new BaseWebChromeClient(null));

        // The client gets emptyLayout and the URL, so it can work with the empty view for this
        // page.
        webView.setWebViewClient(new ChangelistWebViewClient(this, context, emptyLayout, changeListUrl));
        webView.addJavascriptInterface(new ChangelistJsBridge(this), "ZjxPadAndroidWebView");

    }
    /**
     * Must run before the first loadPage, because loadPage uses webView and emptyLayout.
     */
    private void findView() {
        backButton = (Button) findViewById(R.id.btn_wrong_book_change_list_back);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView)findViewById(R.id.classify_wrong_practice_web);
        loadPage();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this).titleBarMarginTop(R.id.classify_wrong_book_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        loadPage();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_list_wrong_book;
    }
    /**
     * Wraps the token in a single-entry header map for the WebView's header-aware load.
     */
    private void loadUrlWithToken(String webUrl, String token, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        webView.loadUrlWithHeaders(webUrl, map, context);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        bindClicks();
        loadPage();
        bindClicks();
    }
}
