/*
 * Hosts the classified intensive-practice web page from the "intensiveUrl" extra. It stores the
 * exercise id and course that the page reports through IntensiveExerciseJsBridge in
 * package-visible fields. Those fields drive two buttons: start opens IntensiveExercisesActivity
 * for the current exercise, and "change more" reloads the page with the course appended. Both
 * buttons do nothing while offline or while exerciseId is still 0. onRestart reloads the page for
 * the current course and scrolls to the top when the device is connected.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 分类强化练习页面
 */
@Route(path = "/textbook/ClassifyIntensiveExercisesActivity")
public class ClassifyIntenSiveExerciseActivity extends BaseActivity {
    private String intensiveUrl;
    /**
     * Package-visible so that helper classes in this package can reach the WebView and buttons.
     */
    X5WebView webView;
    private String statusFlag = "0";
    private Button backButton;

    /**
     * The bridge swaps these two images between enabled and disabled looks depending on
     * exerciseId.
     */
    ImageView changeListButton;
    ImageView changeMoreButton;
    private EmptyLayout emptyLayout;
    /**
     * Set by the bridge from page data. Values 1, 2 and 3 select the analytics event, and the
     * value is appended to URLs as courseCurrent.
     */
    int courseCurrent;
    /**
     * Stays 0 until the page reports an exercise; 0 blocks both the start and change-more buttons.
     */
    int exerciseId;

    /**
     * All three click streams are throttled to the first tap per second, and every tap is ignored
     * while handleNoNetwork reports no connection.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ClassifyIntensiveExerciseFinishConsumer(this));
        RxView.clicks(changeListButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (handleNoNetwork()) {
                return;
            }
            if (exerciseId == 0) {
                return;
            } else {
                Intent intent = new Intent(context, IntensiveExercisesActivity.class);
                // The query carries the id and course, e.g. exerciseId 12 and courseCurrent 2 give
                // id=12&courseCurrent=2.
                intent.putExtra("exerciseDetailUrl", "http://exercise.example/intensivePractice?id=" + exerciseId + "&courseCurrent=" + courseCurrent);
                startActivity(intent);
            }
        });
        RxView.clicks(changeMoreButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (handleNoNetwork()) {
                return;
            }
            if (exerciseId == 0) {
                return;
            } else {
                //换一批
                webView.loadUrl(intensiveUrl + "&courseCurrent=" + courseCurrent);
            }
        });
    }

    /**
     * Rereads the URL from the intent each time, so a retry after a network failure loads the same
     * page from scratch.
     */
    private void loadPage() {
        if (refreshNetworkState())
            return;

        intensiveUrl = getIntent().getStringExtra("intensiveUrl");
        LogUtils.log(TAG, intensiveUrl);

        WebViewHelper.init(webView, context);
        webView.loadUrl(intensiveUrl);
        String token = UserPreferences.getInstance().getToken();
        loadUrlWithToken(intensiveUrl, token, context);

        webView.setWebChromeClient(new BaseWebChromeClient(null));
        // The client gets emptyLayout and the URL, so it can work with the empty view for this
        // page.
        webView.setWebViewClient(new BaseWebViewClient(context, emptyLayout, intensiveUrl));
        // Exposed to page scripts under the name "ZjxPadAndroidWebView"; the page uses it to
        // report the exercise id and course back into this activity.
        webView.addJavascriptInterface(new IntensiveExerciseJsBridge(this), "ZjxPadAndroidWebView");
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
    protected void onRestart() {
        super.onRestart();
        LogUtils.log(TAG, intensiveUrl + "&courseCurrent=" + courseCurrent);
        if (NetworkUtils.isConnected()) {
            webView.loadUrl(intensiveUrl + "&courseCurrent=" + courseCurrent);
            webView.scrollTo(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_intensive_exercise;
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "刷新分类强化练习");
        loadPage();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton = (Button) findViewById(R.id.btn_back);
        changeListButton = (ImageView) findViewById(R.id.iv_changelist);
        emptyLayout = (EmptyLayout) findViewById(R.id.classify_wrong_web_empty);
        webView = (X5WebView) findViewById(R.id.classify_wrong_practice_web);
        changeMoreButton = (ImageView) findViewById(R.id.iv_changemore);
        bindClicks();
        loadPage();
    }
    /**
     * Sends the stored login token as a "token" header on the page request.
     */
    private void loadUrlWithToken(String webUrl, String token, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        webView.loadUrlWithHeaders(webUrl, map, context);
    }
}
