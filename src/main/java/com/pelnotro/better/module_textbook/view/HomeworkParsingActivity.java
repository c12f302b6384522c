/*
 * Shows a homework page in an X5 web view and lets the page drive it through a JavaScript bridge.
 * initData runs findView, bindClicks and loadPage in that order: bindClicks subscribes to the
 * buttons findView looks up, and loadPage needs the web view and empty layout. The URL comes from
 * the "homWorkUrl" intent extra. The web view client, bridge, Handler and result-dialog listener
 * each receive this activity and work on its package-visible fields.
 */
package com.pelnotro.better.module_textbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pelnotro.better.module_textbook.bean.ResultDataBean;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeworkParsingActivity extends BaseActivity {

    private EmptyLayout emptyLayout;
    X5WebView webView;
    private Button backButton;
    private String homeworkUrl;
    int contentHeight;
    int questionCount;
    TextView titleView;
    int questionIndex;
    boolean checkedFlag;
    List<ResultDataBean> resultList = new ArrayList<>();
    String tokenValue;
    int chapterId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
     findView();
      bindClicks();
      loadPage();
    }
    ImageView submitButton;
    final Handler handler = new HomeworkHandler(this);
    @SuppressLint("CheckResult")
    private void bindClicks() {

        // throttleFirst ignores further clicks for one second after the first, so a double tap
        // cannot finish twice or advance two questions at once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NextQuestionClickConsumer(this));
    }

    private void loadPage() {
         // The page is requested twice, once plainly and once with a token header map. The clients
         // and bridge are attached only after both calls.
         homeworkUrl = getIntent().getStringExtra("homWorkUrl");
        WebViewHelper.init(webView, context);
        webView.loadUrl(homeworkUrl);
        final String token = UserPreferences.getInstance().getToken();
        // Only whether the token is null is logged, never the token itself.
        LogUtils.logWithTag(TAG, "token===>" + (token == null ? "null" : "***"));
        loadPageWithToken(homeworkUrl, token, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.setWebViewClient(new HomeworkWebViewClient2(this, context, emptyLayout, homeworkUrl));
        // The page's scripts call this object under that global name, so the name must match what
        // the page uses.
        webView.addJavascriptInterface(new HomeworkJsBridge(this), "ZjxPadAndroidWebView");
    }

    private void findView() {
        backButton = findViewById(R.id.btn_homework_detail_back);
        emptyLayout = findViewById(R.id.classify_wrong_web_empty);
        webView = findViewById(R.id.classify_wrong_practice_web);
        titleView = findViewById(R.id.tv_homework_title);
        submitButton = findViewById(R.id.iv_question_submit);

    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this).titleBarMarginTop(R.id.text_book_home_work_include).navigationBarEnable(false).statusBarDarkFont(true,0.2f).init();
    }

    /**
     * Builds the dialog from the raw result string and does not keep it in a field. The listener
     * gets this activity so the dialog buttons can act on it.
     */
    final void showResultDialog(String resultData) {

        ExerciseResultDialog exerciseResultDialog = ExerciseResultDialog.newInstance(resultData);
        exerciseResultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");

        exerciseResultDialog.setListener(new ExerciseResultDialogListener(this));

    }
    // Hands the login token to the web view for the given page
    private void loadPageWithToken(String path, String token, final Context context) {
        // A null token is still put into the map as the token header value.
        Map<String, String> kv = new HashMap<>();
        kv.put("token", token);
        webView.loadUrlWithHeaders(path, kv, context);
    }

}
