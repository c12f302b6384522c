/*
 * Shows a web game page in a WebView, sends the user token as a request header, and lets page
 * script close the activity through a JavaScript bridge. initData stores the binding, returns
 * early when refreshNetworkState is true, then sets up the WebView and pauses music playback. A
 * network retry reruns that setup. The window hides the navigation bar, and onDestroy detaches and
 * tears down the WebView.
 */
package com.pelnotro.better.module_home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzx.starrysky.StarrySky;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.databinding.ActivitySudokuWebBinding;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/SudokuWebActivity")
public class SudokuWebActivity extends BaseActivity {

  private ActivitySudokuWebBinding binding4;

  private String url; // 数独页面的链接

  /**
   * 初始化webView
   */
  @SuppressLint("NewApi")
  private void initWebView() {
    // When refreshNetworkState is true, nothing is loaded; onNetworkRetryClick calls this method
    // again later.
    if (refreshNetworkState()) {
      return;
    }
    url = getIntent().getStringExtra("sudokuUrl");
    WebViewHelper.init(binding4.webView, context);
    // The URL is loaded once without headers here, then loadWithToken loads the same URL again
    // with the token header.
    binding4.webView.loadUrl(url);

    LogUtils.debug(TAG, "url===>" + url);
    String token = UserPreferences.getInstance().getToken();
    // Only "empty" or "***" is logged, so the token value itself never reaches the log.
    LogUtils.debug(TAG, "token===>" + (token == null || token.isEmpty() ? "empty" : "***"));
    loadWithToken(url, token, context);

    binding4.webView.setWebChromeClient(new BaseWebChromeClient(null));
    binding4.webView.setWebViewClient(new SudokuWebViewClient(this, context, null, url));
    // Page script must use the name "SudokuWebActivity" to reach JSFinishActivity.
    binding4.webView.addJavascriptInterface(new SudokuJsInterface(this), "SudokuWebActivity");
  }

  @Override
  protected void onNetworkRetryClick(View v) {
    super.onNetworkRetryClick(v);
    LogUtils.debug(TAG, "刷新游戏页面");
    initWebView();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(this));
  }

  @Override
  protected void onDestroy() {
    if (null != binding4.webView) {
      // The WebView is removed from its parent before it is stopped and destroyed.
      ViewParent viewParent = binding4.webView.getParent();
      if (null != viewParent) {
        ((ViewGroup) viewParent).removeView(binding4.webView);
      }
      binding4.webView.stopLoading();
      // JavaScript is switched off before destroy, so page scripts stop running during teardown.
      binding4.webView.getSettings().setJavaScriptEnabled(false);
      binding4.webView.clearHistory();
      binding4.webView.clearView();
      binding4.webView.removeAllViews();
      binding4.webView.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sudoku_web;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    binding4 = (ActivitySudokuWebBinding) getBinding();
    if (refreshNetworkState()) {
      return;
    }
    initWebView();
    // 调用 StarrySky，失败时只打印异常
    try {
      StarrySky.with().pauseMusic();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  @Override
  protected boolean useDataBinding() {
    return true;
  }

  /**
   * The token goes in a "token" header entry. A null token is still put into the map as it is.
   */
  private void loadWithToken(String url, String token, Context context) {
    Map<String, String> param = new HashMap<>();
    param.put("token", token);
    binding4.webView.loadUrlWithHeaders(url, param, context);
  }
}
