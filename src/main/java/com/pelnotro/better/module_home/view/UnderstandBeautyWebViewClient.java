/*
 * Web view client for the detail description page. Its page-finished handler only runs the default
 * behaviour, so loading follows standard WebViewClient handling.
 */
package com.pelnotro.better.module_home.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UnderstandBeautyWebViewClient extends WebViewClient {

  final UnderstandBeautyDetailActivity activity;

  UnderstandBeautyWebViewClient(
      UnderstandBeautyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView webView, String s) {
    super.onPageFinished(webView, s);
  }
}
