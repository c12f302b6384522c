/*
 * Shows the outcome of one finished practice run. It reads recordId and from from the launch
 * intent and requests the record through the presenter; unless from is "history", it also submits
 * a daily task. The presenter answers through showOralRecord, which sets button visibility from
 * the star count and from the OralDataBean last posted to OralLiveData. It also plays a matching
 * sound and loads a local page, which ResultWebViewClient fills with the question records once the
 * page has loaded. Calls to finish, and the back and return-to-catalog buttons, go through
 * finishWithResultDialog, which may show a result dialog first depending on a stored preference.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.QuestionRecordListBean;
import com.cybevia.android.lib_common.dialog.LiteracyResultDialog;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.mvp.contract.ResultContract;
import com.pelnotro.better.module_literacy.mvp.presenter.ResultPresenter;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;
import com.pelnotro.better.module_literacy.oral.livedata.OralVipLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 口算结果界面
 */
@Route(path = "/oral/OralCalculationResultActivity")
public class OralCalculationResultActivity extends BaseActivity<ResultContract.ResultView, ResultPresenter> implements
        ResultContract.ResultView, Observer<OralDataBean> {

    // 返回文本框
    private TextView backContentsText;
    // 下一关文本框
    private TextView nextLevelText;
    // 奖章
    private TextView flowerText;
    // 成长值
    private TextView experienceText;
    // 结果
    private TextView scoreText;
    // 时间
    private TextView timeText;
    private ImageView resultImage;
    private X5WebView webView;
    // back键
    private Button backButton12;
    // 口算详情界面返回对象
    private OralDataBean dataBean;
    // 答题记录id
    private int recordId;
    // 上个界面标记
    private String from;
    private Intent intent;
    /**
     * Package-visible player for the result sound. playAudio releases any previous player before
     * creating another, and onDestroy releases the last one.
     */
    MediaPlayer mediaPlayer;

    // region ==================== 生命周期 ====================

    /**
     * 设置沉浸式状态栏和导航栏
     */
    @Override
    protected void setupImmersiveMode() {
        // titleBarMarginTop moves the included title bar below the status bar by the status-bar
        // height.
        super.setupImmersiveMode();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.oral_calculation_result_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        // Retries with the recordId read in initData.
        loadRecord(recordId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_calculation_result;
    }

    @Override
    protected ResultPresenter createPresenter() {
        return new ResultPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run before initData and initClick, because showOralRecord and the click
        // subscriptions use the views it finds.
        findView();
        initData();
        initClick();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void onChanged(OralDataBean oralDataBean) {
        // Keeps the latest selection posted by the catalog screen or by the next-level button;
        // showOralRecord and the next-level click read its list and position.
        dataBean = oralDataBean;
    }
    // endregion

    // region ==================== View初始化 ====================

    /**
     * 初始化 View
     */
    private void findView() {
        backButton12 = findViewById(R.id.oral_calculation_result_back);
        webView = findViewById(R.id.oral_calculation_result_web);
        resultImage = findViewById(R.id.oral_calculation_result_img);
        timeText = findViewById(R.id.oral_calculation_result_time);
        experienceText = findViewById(R.id.oral_calculation_result_experience);
        flowerText = findViewById(R.id.oral_calculation_result_flower);
        backContentsText = findViewById(R.id.oral_calculation_result_back_contents);
        nextLevelText = findViewById(R.id.oral_calculation_result_next_level);
        scoreText = findViewById(R.id.oral_calculation_result_score);
    }

    // endregion

    // region ==================== 初始化与网络请求 ====================

    /**
     * 初始化数据
     */
    private void initData() {
        intent = new Intent();

        // Observing with this activity's lifecycle delivers the last posted OralDataBean once the
        // screen has started.
        OralLiveData.getInstance().observe(this, this);
        // A missing recordId extra becomes 0.
        recordId = getIntent().getIntExtra("recordId", 0);
        // Later code calls from.equals without a null check, so callers must pass the from extra.
        from = getIntent().getStringExtra("from");
        loadRecord(recordId);

        // Viewing an old record from history does not count as finishing a task.
        if (!from.equals("history")) {
            postFinishTask();
        }
    }

    /**
     * 加载答题记录
     *
     * @param id 记录id
     */
    private void loadRecord(int id) {
        if (refreshNetworkState()) {
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("recordId", String.valueOf(id));
        presenter.requestOralRecord(param);
    }

    /**
     * 完成任务
     */
    private void postFinishTask() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("finishNum", 1);
        map.put("dailyTaskType", 2);
        presenter.submitDailyTask(map, context);
    }

    // endregion

    // region ==================== 口算结果页面音频播放及展示 ====================

    /**
     * 播放音频
     */
    private void playAudio(int audio) {
        try {
            if (mediaPlayer != null) {
                // Releasing the previous player first means only one player is held at a time.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // MediaPlayer.create returns null when the resource cannot be prepared; the exception
            // from start is then caught below, so a missing sound never stops the results from
            // showing.
            mediaPlayer = MediaPlayer.create(context, audio);
            mediaPlayer.start();
            // 播放音乐完成监听
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示口算结果数据和音频
     *
     * @param bean        数据封装实体
     */
    @Override
    public void showOralRecord(DataBean bean) {
        // 星星数量
        int startAmount = Integer.parseInt(bean.getStarAmount());

        // 如果是从做口算历史界面进来的口算结果界面，不显示三个按钮，显示返回按钮，反之显示
        if (from.equals("history")) {
            backContentsText.setVisibility(View.GONE);
            nextLevelText.setVisibility(View.GONE);
        } else {
            backContentsText.setVisibility(View.VISIBLE);
            nextLevelText.setVisibility(View.VISIBLE);
        }

        // 直到匹配到列表的最后一个item，才隐藏“进入下一关”按钮
        if (from.equals("history") || dataBean.getCatalogDetailsListBeans().size() <= (dataBean.getPosition() + 1)) {
            // The history check short-circuits, so dataBean is read only outside history. With 5
            // entries, position 4 is the last one: 5 <= 5 hides the button. At position 3 the
            // button is shown when at least one star was earned.
            nextLevelText.setVisibility(View.GONE);
        } else {
            if (startAmount > 0) {
                nextLevelText.setVisibility(View.VISIBLE);
            } else {
                nextLevelText.setVisibility(View.GONE);
            }
        }

        // Experience, medals, time and the right count come straight from the record; getTime is
        // parsed as an int, so a non-numeric value throws NumberFormatException.
        experienceText.setText("+" + StringUtils.formatNumber(bean.getExperience()));
        flowerText.setText("+" + StringUtils.formatNumber(bean.getMedal()));
        timeText.setText("用时：" + TimeUtils.formatTime(Integer.parseInt(bean.getTime())));
        scoreText.setText(bean.getRightNum());

        // These defaults apply when the star count matches no branch: 4 stars, for example, keeps
        // the no-star image with the three-star sound.
        int image = R.drawable.oral_calculation_result_no_start_icon;
        int audio = R.raw.oral_details_three_star_audio;

        if (startAmount <= 0) {
            // 没有星
            image = R.drawable.oral_calculation_result_no_start_icon;
            audio = R.raw.oral_details_one_star_audio;

            // This repeats the star check above, so zero or negative stars always end with the
            // next-level button hidden.
            nextLevelText.setVisibility(View.GONE); // 隐藏下一关
        } else if (startAmount == 1) {
            // 一颗星
            image = R.drawable.oral_calcualtion_result_fighting_icon;
            audio = R.raw.oral_details_one_star_audio;
        } else if (startAmount == 2) {
            // 两颗星
            image = R.drawable.oral_calculation_result_not_bad_icon;
            audio = R.raw.oral_details_two_star_audio;
        } else if (startAmount == 3) {
            // 三颗星
            image = R.drawable.oral_calculation_result_correct_icon;
            audio = R.raw.oral_details_three_star_audio;
        }

        // 历史界面不需要播放音频
        if (!from.equals("history")) {
            playAudio(audio);
        }
        // 改变图片
        resultImage.setImageResource(image);

        // web设置
        WebViewHelper.init(webView, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        // The page is loaded from the app's assets; ResultWebViewClient.onPageFinished then passes
        // it this record's question list.
        webView.loadUrl("file:///android_asset/web/oral/padFinish.html");
        webView.setWebViewClient(new ResultWebViewClient(context, "file:///android_asset/web/oral/padFinish.html", bean.getQuestionRecordList()));
    }

    // endregion

    // region ==================== WebViewClient ====================

    /**
     * 自定义WebViewClient，传入QuestionRecordListBean数据
     */
    class ResultWebViewClient extends BaseWebViewClient {
        final OralCalculationResultActivity outerActivity = OralCalculationResultActivity.this;
        // 答题record列表
        private List<QuestionRecordListBean> questionRecords;

        /**
         * This constructor leaves questionRecords null, in which case onPageFinished sends the
         * JSON string "null" to the page.
         */
        public ResultWebViewClient(Context context, EmptyLayout emptyLayout, String URL) {
            super(context, emptyLayout, URL);
        }

        public ResultWebViewClient(Context context, String URL, List<QuestionRecordListBean> records) {
            super(context, null, URL);
            this.questionRecords = records;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The cookie lookup only feeds the debug log.
            String cookieStr = CookieManager.getInstance().getCookie(url);
            LogUtils.debug(OralCalculationResultActivity.this.TAG, "getCookies:" + cookieStr);
            // The base handling runs first, and then the records are pushed. Encoding twice yields
            // quoted text: a list that serializes to [{"id":1}] is sent as "[{\"id\":1}]".
            super.onPageFinished(view, url);
            // The record list is sent as JSON encoded as a JS string literal, so the page's
            // getQuestionList receives one string argument.
            OralCalculationResultActivity.this.webView.evaluateJavascript("javascript:getQuestionList(" + GsonHelper.getGson().toJson(GsonHelper.getGson().toJson(questionRecords)) + ")", new PageLoadedCallback(this));
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            LogUtils.debug("errorCode = " + errorCode + ",description=" + description);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load inside this same WebView; other schemes return false, and
            // the WebView handles them itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }
    }

    // endregion

    // region ==================== 按钮设置，页面退出 ====================

    /**
     * 初始化点击事件
     */
    @SuppressLint("CheckResult")
    private void initClick() {
        // 返回键的点击事件
        RxView.clicks(backButton12)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // 如果是从做口算历史界面进来的口算结果界面，直接finish，反之弹窗提示
                    if (from.equals("history")) {
                        // super.finish bypasses the overridden finish, so leaving a history view
                        // never shows the result dialog.
                        super.finish();
                    } else {
                        intent.setClass(context, OralCalculationListActivity.class);
                        // Outside history, back returns to the catalog, possibly after the result
                        // dialog.
                        finishWithResultDialog(intent);
                    }
                });

        // 返回目录
        RxView.clicks(backContentsText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    intent.setClass(context, OralCalculationListActivity.class);

                    // 弹窗提示
                    finishWithResultDialog(intent);
                });

        // 点击进入下一关
        RxView.clicks(nextLevelText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // 下一关是VIP目录且用户不是vip
                    if (((CatalogDetailsListBean) dataBean.getCatalogDetailsListBeans().get(dataBean.getPosition() + 1)).getPayStatus() == 2 && dataBean.getUserVipStatus() != 1) {
                        // Posting 1 to OralVipLiveData reaches the catalog screen's
                        // VipStateObserver. The finish called here is the overridden one, so the
                        // result dialog may still appear first.
                        OralVipLiveData.getInstance().postValue(1);
                        finish();
                        return;
                    }

                    // The shared bean is advanced in place and posted again, so the next screen
                    // reads the following entry of the same list.
                    dataBean.setPosition(dataBean.getPosition() + 1);
                    OralLiveData.getInstance().postValue(dataBean);

                    intent.setClass(context, OralCalculationDetailsActivity.class);
                    startActivity(intent);
                    // super.finish closes the screen without the result dialog when moving on to
                    // the next level.
                    super.finish();
                });
    }

    /**
     * 关闭界面
     */
    @Override
    public void finish() {
        // Any plain finish call, including the VIP branch of the next-level button, ends up here
        // with no follow-up screen.
        finishWithResultDialog(null);
    }

    /**
     * 未选择不再提示时先弹出结果弹窗，再跳转并关闭界面
     *
     * @param intent 关闭后要打开的界面，可为null
     */
    private void finishWithResultDialog(Intent intent) {
        SharedPrefs prefs = new SharedPrefs(context, "dialog_sp");
        // While oral_never_show is false, which is its default, the dialog is shown and the screen
        // stays open until the dialog's listener runs; the listener saves the user's choice and
        // then moves on.
        if (!prefs.getBoolean("oral_never_show", false)) {
            LiteracyResultDialog dialog = new LiteracyResultDialog();
            dialog.show(getSupportFragmentManager(), "oralResultDialog");
            dialog.setNeverListener(neverShow -> {
                prefs.putBoolean("oral_never_show", neverShow);
                if (intent != null) {
                    startActivity(intent);
                }
                // super.finish is required here: calling the overridden finish would run this
                // method again.
                super.finish();
            });
        } else {
            if (intent != null) {
                startActivity(intent);
            }
            super.finish();
        }
    }

    /**
     * 显示"无权限学习"对话框
     */
    private void showWordVipDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000").show(getSupportFragmentManager(), "wordVipBuyTag");
    }

    // endregion

    @Override
    protected void onDestroy() {
        // The result sound is released together with the screen so it stops playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 停止加载并释放WebView
        if (webView != null) {
            // Loading is stopped and JavaScript is disabled before destroy, which must be the last
            // call made on the WebView.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
