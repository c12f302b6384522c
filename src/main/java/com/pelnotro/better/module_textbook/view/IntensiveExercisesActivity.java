/*
 * Shows an intensive-exercise page, reached through the router path in its annotation, in an X5
 * web view. initData runs findView, bindClicks and loadDetail in that order: bindClicks needs the
 * buttons findView looks up, and loadDetail attaches a client, bridge and scroll listener that
 * each receive this activity and work on its package-visible fields. onDestroy tears the web view
 * down.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

@Route(path = "/textbook/IntensiveExercisesActivity")
public class IntensiveExercisesActivity extends BaseActivity {
    private Button backButton;
    private EmptyLayout emptyLayout;
    X5WebView webView;
    private String detailUrl;
    private TextView titleView;
    int questionIndex;
    ImageView submitButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_intensive_exercise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        bindClicks();
        loadDetail();

    }


    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Each button takes at most one click per second; the detail button asks the page to run
        // its lookAnalysis() script.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SubmitClickConsumer(this));
        RxView.clicks(seeDetailButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit ->
                webView.evaluateJavascript("javascript:lookAnalysis()", new EvaluateCallback(this)));
    }
    @SuppressLint("NewApi")
    private void loadDetail() {
        // When refreshNetworkState() returns true, nothing is loaded and no client, bridge or
        // listener is attached.
        if (refreshNetworkState()) {
            return;
        }
        detailUrl = getIntent().getStringExtra("exerciseDetailUrl");
        // The extra defaults to -1 when absent, and only the value 1 retitles the screen.
        fromWrongBook = getIntent().getIntExtra("fromWrongBook", -1);
        if (fromWrongBook==1) {
            exerciseTitle.setText("错题本");
        }
        LogUtils.log(detailUrl);
        // Color 0 is fully transparent, so the page draws over whatever lies behind the view.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(2); // 设置填充透明度 范围：0-255

        // The page is requested once plainly, then again with a token header.
        WebViewHelper.init(webView, context,100);
        webView.loadUrl(detailUrl);
        final String token = UserPreferences.getInstance().getToken();
        loadPageWithToken(detailUrl, token, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.setWebViewClient(new IntensiveWebViewClient(this, context, emptyLayout, detailUrl));
        webView.addJavascriptInterface(new IntensiveJsBridge(this), "ZjxPadAndroidWebView");
        webView.setOnScrollChangeListener(new IntensiveScrollListener(this));
    }

    private void findView() {
        backButton = findViewById(R.id.btn_intensive_exercise_back);
        emptyLayout = findViewById(R.id.classify_wrong_web_empty);
        webView = findViewById(R.id.classify_wrong_practice_web);
        titleView = findViewById(R.id.tv_homework_title);
        submitButton = findViewById(R.id.iv_question_submit);
        seeDetailButton = findViewById(R.id.iv_question_seedetail);
        exerciseTitle = findViewById(R.id.tv_exercise_title);
        moreButton = findViewById(R.id.iv_more);
        // The hint starts hidden. Its background must be an AnimationDrawable or the cast throws
        // ClassCastException, and the animation is started once here.
        moreButton.setVisibility(View.GONE);
        loadingAnimation = (AnimationDrawable) moreButton.getBackground();
        loadingAnimation.start();

    }
    // Hands the login token to the web view for the given page
    private void loadPageWithToken(String path, String token, final Context context) {
        Map<String, String> kv = new HashMap<>();
        kv.put("token", token);
        webView.loadUrlWithHeaders(path, kv, context);
    }

    boolean hasNextQuestion;
    ImageView seeDetailButton;
    boolean finished;
    ImageView moreButton;
    private AnimationDrawable loadingAnimation;
    int fromWrongBook;
    TextView exerciseTitle;
    boolean checkedFlag;
    private int flagT;

    boolean nextQuestionReady;
    int contentHeight;
    boolean finishReady;
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this).titleBarMarginTop(R.id.text_intensive_exercise_include).navigationBarEnable(false).statusBarDarkFont(true,0.2f).init();
    }
    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.
     */
    int dpToPx(Context context, float f) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (f * scale + 0.5f);
    }

    /**
     * Static wrapper that calls dpToPx on the given activity; the result depends only on the
     * context's density.
     */
    static int accessDpToPx(IntensiveExercisesActivity activity, Context context, float f) {
        return activity.dpToPx(context, f);
    }


    /**
     * Base cleanup runs first. Then loading stops, script is disabled, and history and child views
     * are cleared before destroy, after which the web view must not be used.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading(); // 网页停止加载
        webView.getSettings().setJavaScriptEnabled(false); // 禁用javaScript
        webView.clearHistory(); // 清除历史纪录
        webView.clearView();
        webView.removeAllViews();
        webView.destroy(); // 销毁WebView的内存
    }
}
