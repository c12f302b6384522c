/*
 * Shows a wrong-question book as an H5 page in an X5 web view under native subject tabs. Start-up
 * binds views and clicks, then asks the presenter for per-subject counts; showWrongBookCounts
 * writes them into the tabs and sets up and loads the page with a token header. subjectType holds
 * the current subject: tabs change it, and callErrorQuestionList passes it to the page's
 * errorQuestionList script after a tab change and, via ClassifyWrongBookWebViewClient, after every
 * finished load. Each resume with a connection refetches the counts and reloads the page.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_textbook.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/textbook/ClassifyWrongBookActivity")
public class ClassifyWrongBookActivity extends BaseActivity<WrongBookContract.ClassifyWrongBookView, ErrorQuestionPresenter>
        implements WrongBookContract.ClassifyWrongBookView {

    /**
     * Read from the "classifyWrongBookUrl" extra, and null when that extra is missing.
     */
    private String classifyUrl;
    private Button backButton31;
    private ImageView changeListButton;
    /**
     * selectSubject hides the chosen subject's tab in this set and shows its counterpart in the
     * "2" set, hiding the other two tabs there.
     */
    private TextView chineseTab;
    private TextView mathTab;
    private TextView englishTab;
    private TextView chineseTab2;
    private TextView mathTab2;
    private TextView englishTab2;
    private X5WebView webView;


    /**
     * 1, 2 or 3 for Chinese, math and English; also sent as the courseId request value.
     */
    private int subjectType = 1;//默认

    @MethodName(path = "question", requestType = 3, responseType = 0, url = "errorQuestionList")
    String errorQuestionMethod;

    /**
     * Called by ClassifyWrongBookWebViewClient after each page finish; with subjectType 2 it
     * evaluates "javascript:errorQuestionList(2)", and the result is only logged.
     */
    final void callErrorQuestionList() {
        LogUtils.log("type" + subjectType);
        webView.evaluateJavascript("javascript:errorQuestionList(" + subjectType + ")",
                value -> LogUtils.log(TAG, "errorQuestionList===>" + value));

    }

    /**
     * Always requests page 1 with ten entries for the current subject; nothing is sent when
     * refreshNetworkState reports true.
     */
    private void loadWrongBookList() {
        if (refreshNetworkState())
            return;

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("courseId", String.valueOf(subjectType));
        presenter.loadWrongBookList(params);
    }

    /**
     * throttleFirst lets only the first tap in any one-second window through to each handler.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(backButton31)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // finish() follows at once; the script result only reaches
                    // AddBehaviorCallback, which logs it.
                    webView.evaluateJavascript("javascript:addBehavior()", new AddBehaviorCallback(this));
                    finish();
                });
        RxView.clicks(changeListButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    Intent intent = new Intent(context, ChangelistWrongBookActivity.class);
                    intent.putExtra("changeListUrl", "http://h5.example/correctionRecordList");
                    startActivity(intent);
                });
        // The tabs map Chinese, math and English to subject types 1, 2 and 3.
        RxView.clicks(chineseTab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectSubject(1);
                });
        RxView.clicks(mathTab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectSubject(2);
                });
        RxView.clicks(englishTab)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectSubject(3);
                });
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Pushes classify_wrong_book_include below the status bar and uses dark status-bar text.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.classify_wrong_book_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    /**
     * 加载分类错题本h5
     */
    private void loadClassifyPage() {
        classifyUrl = getIntent().getStringExtra("classifyWrongBookUrl");
        LogUtils.log(classifyUrl);
        // Sets tab visibility for the current subject; this also runs the list script and reloads
        // the web view before the URL below is loaded.
        selectSubject(subjectType);
        WebViewHelper.init(webView, context);
        // The page is loaded plainly here, then again by loadUrlWithToken with the user's token as
        // a request header.
        webView.loadUrl(classifyUrl);
        String token = UserPreferences.getInstance().getToken();
        loadUrlWithToken(classifyUrl, token, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.setWebViewClient(new ClassifyWrongBookWebViewClient(this, context, null, classifyUrl));
        // The page reaches WrongBookJsBridge2 under the name ZjxPadAndroidWebView.
        webView.addJavascriptInterface(new WrongBookJsBridge2(this), "ZjxPadAndroidWebView");
    }

    /**
     * Every call reruns the page setup. Counts above 999 read "999+": 1200 gives "语文\n(999+)" and
     * 35 gives "语文\n(35)". Both tab sets get the same text, so whichever tab is visible shows the
     * count.
     */
    @Override
    public void showWrongBookCounts(DataBean result) {
        loadClassifyPage();
        chineseTab.setText("语文\n(" + (result.getChinese_error_no() > 999 ? "999+" : result.getChinese_error_no()) + ")");
        mathTab.setText("数学\n(" + (result.getMath_error_no() > 999 ? "999+" : result.getMath_error_no()) + ")");
        englishTab.setText("英语\n(" + (result.getEnglish_error_no() > 999 ? "999+" : result.getEnglish_error_no()) + ")");

        chineseTab2.setText("语文\n(" + (result.getChinese_error_no() > 999 ? "999+" : result.getChinese_error_no()) + ")");
        mathTab2.setText("数学\n(" + (result.getMath_error_no() > 999 ? "999+" : result.getMath_error_no()) + ")");
        englishTab2.setText("英语\n(" + (result.getEnglish_error_no() > 999 ? "999+" : result.getEnglish_error_no()) + ")");
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "刷新分类错题本");
        // Retry restarts the flow from the count request.
        loadWrongBookList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading stops and JavaScript is switched off before clearing, and destroy() comes last
        // because the web view is not usable after it.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, a resume keeps the current content; otherwise the counts are refetched and
        // the page is reloaded.
        if (!NetworkUtils.isConnected())
            return;
        loadWrongBookList();
        webView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_wrong_book;
    }

    /**
     * When handleNoNetwork reports true nothing changes, not even subjectType. A type outside 1 to
     * 3 is still stored and sent to the page, but it leaves every tab's visibility as it was.
     */
    private void selectSubject(int type) {
        if (handleNoNetwork())
            return;

        subjectType = type;
        if (type == 1) {
            chineseTab.setVisibility(View.INVISIBLE);
            mathTab.setVisibility(View.VISIBLE);
            englishTab.setVisibility(View.VISIBLE);

            chineseTab2.setVisibility(View.VISIBLE);
            mathTab2.setVisibility(View.INVISIBLE);
            englishTab2.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            chineseTab.setVisibility(View.VISIBLE);
            mathTab.setVisibility(View.INVISIBLE);
            englishTab.setVisibility(View.VISIBLE);

            chineseTab2.setVisibility(View.INVISIBLE);
            mathTab2.setVisibility(View.VISIBLE);
            englishTab2.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            chineseTab.setVisibility(View.VISIBLE);
            mathTab.setVisibility(View.VISIBLE);
            englishTab.setVisibility(View.INVISIBLE);

            chineseTab2.setVisibility(View.INVISIBLE);
            mathTab2.setVisibility(View.INVISIBLE);
            englishTab2.setVisibility(View.VISIBLE);
        }

        // The script runs on the current page at once, and the reload runs it again through the
        // web view client when loading finishes.
        callErrorQuestionList();
        webView.reload();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton31 = findViewById(R.id.btn_back);
        changeListButton = findViewById(R.id.iv_changelist);
        chineseTab = findViewById(R.id.wrong_book_chinese);
        mathTab = findViewById(R.id.wrong_book_math);
        englishTab = findViewById(R.id.wrong_book_english);
        chineseTab2 = findViewById(R.id.wrong_book_chinese2);
        mathTab2 = findViewById(R.id.wrong_book_math2);
        englishTab2 = findViewById(R.id.wrong_book_english2);
        webView = findViewById(R.id.classify_wrong_practice_web);
        // Views are bound first because the click bindings read these fields.
        bindClickListeners();
        loadWrongBookList();
    }

    @Override
    protected ErrorQuestionPresenter createPresenter() {
        return new ErrorQuestionPresenter();
    }

    // 带 token 请求头加载页面
    private void loadUrlWithToken(String url, String token, Context context) {
        // A one-entry header map whose "token" key carries the stored user token.
        Map<String, String> heads = new HashMap<>();
        heads.put("token", token);
        webView.loadUrlWithHeaders(url, heads, context);
    }
}
