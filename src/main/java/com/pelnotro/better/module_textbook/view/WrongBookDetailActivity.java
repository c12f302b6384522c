/*
 * Shows a wrong-book question page with the same layout and loading steps as WrongBookActivity.
 * The intent's URL is loaded with the user's token header, and the page talks back through
 * WrongBookDetailJsBridge. Here the submit button shows the next icon, and its throttled clicks go
 * to NextQuestionConsumer.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WrongBookDetailActivity extends BaseActivity {
    private String           detailUrl;
    X5WebView      webView;
    private EmptyLayout emptyView;
    ImageView   submitButton;
    private Button backButton37;
    ImageView   moreButton;
    private AnimationDrawable moreAnimation;
    boolean enabled = true;
    int     score;

    @SuppressLint("CheckResult")
    private void bindClicks() {

        // Repeat clicks inside the one-second throttle window are dropped.
        RxView.clicks(backButton37).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new WrongBookDetailFinishConsumer(this));
        RxView.clicks(submitButton).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new NextQuestionConsumer(this));

    }

    private int questionIndex;

    private boolean checked2;

    @SuppressLint("NewApi")
    private void loadDetail() {
        // Returns early when refreshNetworkState() reports true, and a retry click reruns this
        // method.
        if (refreshNetworkState()) {
            return;
        }
        detailUrl = getIntent().getStringExtra("wrongBookDetailUrl");
        // Uses the two-argument init, while WrongBookActivity passes an extra 130.
        WebViewHelper.init(webView, context);

        webView.loadUrl(detailUrl);
        String token = UserPreferences.getInstance().getToken();
        LogUtils.log(TAG, "url===>" + detailUrl);
        // Loaded a second time with the token header, after the plain load above.
        loadUrlWithToken(detailUrl, token, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));

        webView.setWebViewClient(new WrongBookDetailWebViewClient(this, context, emptyView, detailUrl));
        webView.setOnScrollChangeListener(new WrongBookScrollListener(this));
        // Set here rather than in findView, so the next icon appears only after the network check
        // passes.
        submitButton.setImageResource(R.drawable.next);
        webView.addJavascriptInterface(new WrongBookDetailJsBridge(this), "ZjxPadAndroidWebView");
    }

    private void findView() {
        backButton37 = findViewById(R.id.btn_question_detail_back);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);
        emptyView = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.classify_wrong_practice_web);
        submitButton = (ImageView) findViewById(R.id.iv_question_submit);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        // The more button's background must be an AnimationDrawable, or the cast throws.
        moreAnimation = (AnimationDrawable) moreButton.getBackground();
        moreAnimation.start();


    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this).titleBarMarginTop(R.id.text_book_wrong_book_include).navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_book;
    }

    @Override
    protected void onNetworkRetryClick(View view) {
        super.onNetworkRetryClick(view);
        loadDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be found before bindClicks and loadDetail use them.
        findView();
        bindClicks();
        loadDetail();
    }


    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void loadUrlWithToken(String url, String token, Context context) {
        Map<String, String> header = new HashMap<>();
        header.put("token", token);
        webView.loadUrlWithHeaders(url, header, context);
    }

}
