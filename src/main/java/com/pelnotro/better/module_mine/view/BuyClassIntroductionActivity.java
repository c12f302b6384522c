/*
 * Shows a purchase introduction, passed as the info intent extra, as HTML in a WebView. The screen
 * has a back button and a toolbar area sized to the status bar height. findView must run first in
 * initData because the later steps use the views it binds.
 */
package com.pelnotro.better.module_mine.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

public class BuyClassIntroductionActivity extends BaseActivity {
   private WebView webView;
   private Button backButton21;

   private void findView() {
      this.backButton21 = (Button)this.findViewById(R.id.buy_class_introduction_back);
      this.webView = (WebView)this.findViewById(R.id.buy_class_introduction_tv);
      // The include_toolbar view is resized to the status bar height. Its layout params are cast
      // to LinearLayout params, so its parent must be a LinearLayout or the cast throws
      // ClassCastException.
      View toolbar = this.findViewById(R.id.include_toolbar);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)toolbar.getLayoutParams();
      layoutParams.height = ScreenUtils.getStatusBarHeight((Context)this.context);
      toolbar.setLayoutParams(layoutParams);
   }

   /**
    * Wraps the body in a page with a device-width viewport and user zoom turned off. The style
    * caps images at the page width and keeps their height automatic, so they keep their aspect
    * ratio. A null body is concatenated as the text "null".
    */
   private String buildHtml(String body) {
      return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + body + "</body></html>";
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      this.findView();
      String info = this.getIntent().getStringExtra("info");
      this.backButton21.setOnClickListener(new BackClickListener(this));
      // The info extra is wrapped by buildHtml and loaded as UTF-8 HTML with no base URL. Relative
      // links in it do not resolve against any host.
      this.webView.loadDataWithBaseURL(null, this.buildHtml(info), "text/html", "utf-8", null);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_buy_class_introduction;
   }
}
