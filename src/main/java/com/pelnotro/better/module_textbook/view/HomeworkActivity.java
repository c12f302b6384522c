/*
 * Shows a homework page in an X5 web view with native back, submit and "more" controls. initData
 * binds the views, wires the clicks, loads the "homWorkUrl" page with a token header, then reports
 * the chapter through the presenter. The page talks back through ExerciseJsBridge, scrolling goes
 * to HomeworkScrollListener and submit taps go to NextQuestionConsumer2. showResultDialog opens
 * the result dialog, whose reference onStop and onDestroy clear.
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
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 作业
 */
@Route(path = "/textbook/HomeworkActivity")
public class HomeworkActivity extends BaseActivity<ErrorQuestionContracts.ListView, ChapterRecordPresenterImpl> implements ErrorQuestionContracts.ListView {


    private Button backButton33;
    String homeworkUrl;
    X5WebView webView;

    @MethodName(path = "chapter", requestType = 3, responseType = 2, url = "doRecordLastStudyChapterClass")
    String chapterMethod;
    TextView titleText;
    ImageView submitButton; // 完成按钮
    ImageView moreButton; // 跳动向下按钮
    /**
     * A frame animation taken from moreButton's background in findView and started there, so it
     * runs from start-up.
     */
    private AnimationDrawable moreAnimation; // 跳动动画
    private EmptyLayout emptyLayout;
    /**
     * Set by showResultDialog. onStop drops the reference without dismissing, so onDestroy
     * dismisses only a dialog that is still referenced.
     */
    ExerciseResultDialog resultDialog;

    /**
     * Taken from the "chapterId" extra, 0 when missing, and sent by loadChapterData.
     */
    int chapterId;
    int status = 0;

    int questionCount;
    int pageIndex;
    boolean finished = false;
    boolean submitted;

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(backButton33)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> finish());
        // Both handlers take only the first tap in any one second.
        RxView.clicks(submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new NextQuestionConsumer2(this));
    }

    @SuppressLint("NewApi")
    private void loadHomeworkPage() {
        // Returns before reading the extras when refreshNetworkState reports true; the retry
        // handler runs this method again.
        if (refreshNetworkState())
            return;

        homeworkUrl = getIntent().getStringExtra("homWorkUrl");
        chapterId = getIntent().getIntExtra("chapterId", 0);
        WebViewHelper.init(webView, context);
        // A zero colour makes the view background transparent, and an alpha of 2 out of 255 keeps
        // that drawable almost invisible.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(2);
        // The page is loaded plainly, then again with the token header through loadUrlWithToken.
        webView.loadUrl(homeworkUrl);
        LogUtils.log(TAG, "homWorkUrl===>" + homeworkUrl);
        String token = UserPreferences.getInstance().getToken();
        loadUrlWithToken(homeworkUrl, token, context);

        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.setWebViewClient(new HomeworkWebViewClient(this, context, emptyLayout, homeworkUrl));
        webView.addJavascriptInterface(new ExerciseJsBridge(this), "ZjxPadAndroidWebView");
        // View.setOnScrollChangeListener needs API 23, which the NewApi suppression on this method
        // covers.
        webView.setOnScrollChangeListener(new HomeworkScrollListener(this));
    }

    /**
     * Runs after loadHomeworkPage in initData, so chapterId is read first; if that method returned
     * early, the default 0 is sent. classType "3" and chapterVideoId "0" are fixed.
     */
    private void loadChapterData() {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        params.put("classType", "3");
        params.put("chapterVideoId", "0");
        presenter.fetchList(params);
    }

    private void findView() {
        backButton33 = findViewById(R.id.btn_homework_detail_back);
        emptyLayout = findViewById(R.id.classify_wrong_web_empty);
        webView = findViewById(R.id.classify_wrong_practice_web);
        titleText = findViewById(R.id.tv_homework_title);
        submitButton = findViewById(R.id.iv_question_submit);
        moreButton = findViewById(R.id.iv_more);
        // The cast needs an AnimationDrawable as the button's background, or findView throws
        // ClassCastException.
        moreAnimation = (AnimationDrawable) moreButton.getBackground();
        moreAnimation.start();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.text_book_home_work_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        bindClickListeners();
        loadHomeworkPage();
        loadChapterData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resultDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The getDialog() checks cover a dialog that was never created or is not showing; only a
        // showing dialog is dismissed.
        if (resultDialog != null && resultDialog.getDialog() != null && resultDialog.getDialog().isShowing()) {
            resultDialog.getDialog().dismiss();
            resultDialog = null;
        }
        // Loading stops and JavaScript is switched off before clearing, and destroy() comes last.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    /**
     * 弹出作业结果
     */
    final void showResultDialog(String result) {
        // The result string goes to the dialog factory, the dialog is shown under the tag
        // "literacyHandWritingPad", and its listener is set after show.
        resultDialog = ExerciseResultDialog.newInstance(result);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setListener(new ResultDialogListener(this));
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        // Retry reruns the page load only; loadChapterData is not repeated.
        loadHomeworkPage();
    }

    @Override
    protected ChapterRecordPresenterImpl createPresenter() {
        return new ChapterRecordPresenterImpl();
    }

    // 数据接口
    @Override
    public void showResult(Object o) {

    }

    // dp 转 px
    int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: dp 10 at
        // density 2.0 gives 20.5, which truncates to 20, and dp 11 at density 1.5 gives 16.5 + 0.5
        // = 17.
        float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    static int accessDpToPx(HomeworkActivity activity, Context context, float dp) {
        return activity.dpToPx(context, dp);
    }

    // 带 token 请求头加载页面
    private void loadUrlWithToken(String url, String token, Context context) {
        // A one-entry header map keyed "token", handed to the X5 view's header-aware load.
        Map<String, String> heads = new HashMap<>();
        heads.put("token", token);
        webView.loadUrlWithHeaders(url, heads, context);
    }
}
