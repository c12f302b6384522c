/*
 * Shows the equity page in a web view once its address has been fetched. loadData calls
 * EquityPresenter.fetchAuth with an empty parameter map. On success, showAuth receives a bean and
 * loads its URL with the stored login token as a request header. It also adds a JavaScript bridge
 * so the page can call back into the app. onDestroyView stops and destroys the web view.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.Context;
import android.os.Bundle;

import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.BuyEquityFragment;
import com.pelnotro.better.module_mine.dialog.InputLearnCodeFragment;

import java.util.HashMap;
import java.util.Map;

public class EquityFragment extends BaseFragment<EquityContract.View2, EquityPresenter>
        implements EquityContract.View2 {

    X5WebView webView;
    private EmptyLayout emptyLayout;

    /**
     * Carries the user path and getPersionAuth url through the annotation, matching the endpoint
     * that AuthModel requests.
     */
    @MethodName(path = "user", url = "getPersionAuth")
    String authPath;

    private BuyEquityFragment buyEquityDialog;
    InputLearnCodeFragment learnCodeDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equity;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Runs after the base class's own loading, so each loadData call triggers a fresh auth
        // request.
        requestAuth();
    }

    private void requestAuth() {
        // The map stays empty, so the request carries no extra parameters.
        Map<String, String> params = new HashMap();
        presenter.fetchAuth(params);
    }

    @Override
    protected EquityPresenter createPresenter() {
        return new EquityPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Fills webView and emptyLayout, which showAuth and onDestroyView depend on.
        initViews();
    }

    private void initViews() {
        webView = (X5WebView) findView(R.id.equity_web_view);
        emptyLayout = (EmptyLayout) findView(R.id.classify_wrong_web_empty);
    }


    @Override
    public void showAuth(DataBean t) {
        // The web view is set up before the first load; the page is then requested once plainly
        // and again through loadWebUrl with the token header.
        WebViewHelper.init(webView, mContext);
        webView.loadUrl(t.getUrl());
        //获取token
        String token = new SharedPrefs(mContext, "userInfo").getString("token");
        // The log shows only whether the token is null, never its value.
        LogUtils.debug(TAG, "token===>" + (token == null ? "null" : "***"));
        //加载
        loadWebUrl(t.getUrl(),token,mContext);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.setWebViewClient(new BaseWebViewClient(mContext, emptyLayout, t.getUrl()));
        // Exposes EquityJsBridge to page scripts under the name ZjxPadAndroidWebView, so buyEquity
        // and inputStudyCard become callable from the page.
        webView.addJavascriptInterface(new EquityJsBridge(this), "ZjxPadAndroidWebView");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown ends with destroy; before that, loading is stopped, JavaScript turned off, and
        // history and child views cleared while the view is still usable.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
    }
    /**
     * Builds a one-entry header map keyed token and hands it, with the URL and context, to the web
     * view.
     */
    private void loadWebUrl(String targetUrl, String tokenData,Context context) {
        Map<String, String> header = new HashMap<>();
        header.put("token",tokenData);
        //加载
        webView.loadUrlWithHeaders(targetUrl, header, context);
    }
}
