/*
 * Shows the detail of one looked-up character. The id from the launching intent goes to the
 * presenter, and the list passed to showWords fills a pronunciation indicator, the radical, stroke
 * and structure labels, the meanings list and the grouped words. Picking another pronunciation
 * re-renders the same fields from that entry. Audio goes through the presenter, while playAudio
 * and getStatusBarMode keep isPlayingAudio and the swap between the play button and the animated
 * image in step. A bundled HTML page is loaded once and, when it finishes, receives the current
 * word and strokes.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.textview.BaseGridTextIndicator;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.mvp.contract.WordContracts;
import com.pelnotro.better.module_literacy.mvp.presenter.LiteracySearchPresenter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyPhonologyWordsAdapter;
import com.pelnotro.better.module_literacy.literacy.dialog.LiteracySearchWritingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiteracySearchDetailsActivity extends BaseActivity<WordContracts.WordPlayerView, LiteracySearchPresenter> implements WordContracts.WordPlayerView {

    /**
     * Being static, this hides rather than overrides any TAG field of the superclass. The log
     * calls in this class use this value.
     */
    public static final String TAG = "LiteracySearchDetailsActivity";

    private ImageView nextButton;
    private ImageView backButton10;
    private ImageView playAudioButton;
    private ImageView playAudioGifView;
    /**
     * Holds one spelling per entry, in the order of the list given to showWords, so indicator
     * index i maps to list entry i.
     */
    private List<String> spellSounds;
    /**
     * Copied from the entry currently shown by showWordDetail. The play button replays audioUrl.
     */
    private String audioUrl;
    private String penAlong;
    private int strokesCount;

    // 是否正在播放
    public boolean isPlayingAudio = false;
    /**
     * word and strokes are passed to both the trace dialog and the page script. They stay null
     * until an entry has been shown.
     */
    private String word;
    private String strokes;

    /**
     * Set on the first showWordDetail so the asset page is loaded only once. Later entries update
     * fields but do not reload the page.
     */
    private boolean isWebInitialized = false;
    private SpannableString highlightedSpan;
    /**
     * Stays -1 when the intent carries no wordId, and then no request is made.
     */
    private int wordId;
    private BaseGridTextIndicator pinyinIndicator;
    private X5WebView webView;
    private ImageView traceButton;
    private TextView radicalView;
    private TextView strokesView;
    private TextView structureView;
    private TextView strokeOrderView;
    private ImageView literalInterpretationBg;
    private TextView literalInterpretationView;
    private RecyclerView literalInterpretationRv;
    private ImageView groupWordsBg;
    private TextView groupWordsView;
    private TextView groupWordsValueView;
    private ImageView previousButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_detail;
    }

    /**
     * findView must run first, because both later steps dereference the view fields it assigns.
     */
    @Override
    protected void initData(Bundle bundle) {
        findView();
        initWordFromIntent();
        bindListeners();
    }
    private void initWordFromIntent() {
        // Previous and next navigation are always hidden on this screen.
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);

        // The default of -1 marks a missing extra. In that case nothing is requested and the
        // labels stay empty.
        wordId = getIntent().getIntExtra("wordId", -1);
        if (wordId != -1){
            loadWordDetail(wordId);
        }


    }

    /**
     * throttleFirst passes the first click and drops further clicks within one second, so a rapid
     * double tap acts once.
     */
    @SuppressLint("CheckResult")
    private void bindListeners(){
        // 返回按钮
        RxView.clicks(backButton10)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(sp -> {
                    finish();
                });

        // 播放按钮
        RxView.clicks(playAudioButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(sp -> {
                    // The play button toggles: while playing it stops audio, otherwise it plays
                    // audioUrl if that is not empty.
                    if (isPlayingAudio) {
                        getStatusBarMode();
                    } else {
                        if (!Check.isEmpty(audioUrl)){
                            playAudio(audioUrl);
                        }
                    }
                });

        // 描红按钮
        RxView.clicks(traceButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(sp -> {
                    // Uses the strokes and word of the entry currently shown. Both are still null
                    // if tapped before any detail arrives.
                    showWritingDialog(strokes,word);
                });
    }



    /**
     * Called only once, from showWordDetail. It loads the bundled page and registers a bridge
     * object that page script reaches under the name "LiteracyWriting".
     */
    private void initWebView() {

        WebViewHelper.init(webView, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        String url = "file:///android_asset/web/LiteracyDetailsShow.html";
        webView.loadUrl(url);
        // The client set here is the one whose onPageFinished sends word and strokes to the page.
        webView.setWebViewClient(new LiteracySearchWebViewClient(context, url));
        webView.addJavascriptInterface(new SearchDetailsJsBridge(this), "LiteracyWriting");

    }

    private void findView() {
        pinyinIndicator = findViewById(R.id.literacy_detail_py_text);
        webView = findViewById(R.id.literacy_detail_web);
        traceButton = findViewById(R.id.literacy_detail_trace);
        radicalView = findViewById(R.id.literacy_detail_radical);
        strokesView = findViewById(R.id.literacy_detail_strokes);
        structureView = findViewById(R.id.literacy_detail_structure);
        strokeOrderView = findViewById(R.id.literacy_detail_stroke_order_value);
        literalInterpretationBg = findViewById(R.id.literacy_detail_literal_interpretation_bg);
        literalInterpretationView = findViewById(R.id.literacy_detail_literal_interpretation);
        literalInterpretationRv = findViewById(R.id.literacy_detail_literal_interpretation_rv);
        groupWordsBg = findViewById(R.id.literacy_detail_group_words_bg);
        groupWordsView = findViewById(R.id.literacy_detail_group_words);
        groupWordsValueView = findViewById(R.id.literacy_detail_group_words_value);
        previousButton = findViewById(R.id.literacy_detail_previous);
        nextButton = findViewById(R.id.literacy_detail_next);
        backButton10 = findViewById(R.id.literacy_detail_back);
        playAudioButton = findViewById(R.id.literacy_detail_play_audio);
        playAudioGifView = findViewById(R.id.literacy_directory_detail_play_audio_gif);
    }

    private void loadWordDetail(int wordId) {
        // The id is sent as its decimal string under the key "wordId".
        Map<String, String> params = new HashMap<>();
        params.put("wordId", String.valueOf(wordId));
        presenter.requestWordDetail(params);
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Offsets the included title area below the status bar, leaves the navigation bar
        // unchanged and requests dark status bar text.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_detail_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }



    /**
     * 停止音频播放，显示播放按钮
     */
    public void getStatusBarMode() {
        // Called on completion, on destroy, before showing each entry and from the play button
        // while playing. It always resets the buttons and flag and calls presenter.stopAudio, even
        // when nothing is playing.
        playAudioGifView.setVisibility(View.GONE);
        playAudioButton.setVisibility(View.VISIBLE);
        isPlayingAudio = false;
        presenter.stopAudio();
    }

    @Override
    protected void onDestroy() {
        // Stops audio before the views and presenter are torn down.
        getStatusBarMode();
        if (webView != null) {
            // The web view is detached from its parent and then stopped, its script disabled and
            // its history cleared before destroy. super.onDestroy runs last.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected LiteracySearchPresenter createPresenter() {
        return new LiteracySearchPresenter();
    }

    @Override
    public void showWords(List<DataListBean> result) {
        // The list must hold at least one entry, since the first is read without a check. That
        // first entry is shown initially, and all entries feed the indicator.
        DataListBean dataListBean = result.get(0);
        showPinyinList(result);
        showWordDetail(dataListBean, 1);
    }

    private void playAudio(String url){
        // The UI switches to the animated image and the flag is set before the URL goes to the
        // presenter, so a tap during startup already counts as stop.
        playAudioGifView.setVisibility(View.VISIBLE);
        playAudioButton.setVisibility(View.GONE);
        ImageLoader.loadDrawable(R.drawable.literacy_audio_anim, playAudioGifView);
        isPlayingAudio = true;
        presenter.playAudio(context, url);
    }

    private void showWritingDialog(String strokes,String word) {
        LiteracySearchWritingDialog mLiteracySearchWritingDialog =
                LiteracySearchWritingDialog.newInstance(strokes,word);
        // Shows the dialog under the fragment tag "literacySearchWriting".
        mLiteracySearchWritingDialog.show(getSupportFragmentManager(), "literacySearchWriting");
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.debug(TAG, "\u51c6\u5907\u64ad\u653e");
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Completion resets the play button through getStatusBarMode, so the next tap plays again
        // instead of stopping.
        getStatusBarMode();
        LogUtils.debug(TAG, "\u64ad\u653e\u5b8c\u6210");
    }

    @Override
    public void pausePlayback() {
        LogUtils.debug(TAG, "\u505c\u6b62\u64ad\u653e");
    }

    private void showPinyinList(List<DataListBean> dataList) {
        // An empty list leaves the indicator and its listener untouched.
        if (dataList.size() > 0) {
            spellSounds = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                spellSounds.add(dataList.get(i).getSpellSound());
            }
            LogUtils.debug(TAG, "pyList:" + spellSounds.toString());

            pinyinIndicator.setTabsData(spellSounds);

            // Selecting tab index i shows entry i of the same list, so the indicator order must
            // match the list order.
            pinyinIndicator.setOnIndicatorChangeListener(index -> showWordDetail(dataList.get(index), 2));
        }
    }

    /**
     * Copies the entry's fields, refreshes the labels, meanings and grouped words, stops any
     * current audio, auto-plays the entry's audio, and initializes the web view on first use. The
     * int argument is not read.
     */
    private void showWordDetail(DataListBean dataListBean, int i) {

        audioUrl = dataListBean.getAudioUrl();
        penAlong = dataListBean.getPenAlong();
        strokesCount = dataListBean.getStrokesCount();
        word = dataListBean.getWord();
        strokes = dataListBean.getStrokes();

        strokeOrderView.setText(penAlong);
        radicalView.setText("\u90e8\u9996\uff1a" + dataListBean.getRadicals());
        strokesView.setText("\u7b14\u753b\uff1a" + strokesCount);
        structureView.setText("\u7ed3\u6784\uff1a" + dataListBean.getStructure());

        showPhonologyAndGroupWords(dataListBean);

        // Resets playback state before the new entry's audio starts, so switching pronunciation
        // does not leave the previous clip's UI showing as playing.
        getStatusBarMode();

        audioUrl = dataListBean.getAudioUrl();
        // Auto-play happens only when the entry has an audio URL. Otherwise the play button stays
        // visible.
        if (!Check.isEmpty(audioUrl)) {
            playAudio(audioUrl);
        }

        //初始化webView，加载网页
        if (!isWebInitialized) {
            isWebInitialized = true;
            initWebView();
        }
    }

    private void showPhonologyAndGroupWords(DataListBean dataListBean) {

        List<String> phonology = dataListBean.getPhonology();
        List<String> groupWords = dataListBean.getGroupWords();

        // Each section's background, title and content are hidden together when its list is empty
        // by StringUtils.isEmpty.
        literalInterpretationRv.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationBg.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationView.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);

        groupWordsValueView.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsView.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsBg.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);

        if (!StringUtils.isEmpty(phonology)) {
            String word = dataListBean.getWord();
            // A new adapter and layout manager are installed each time an entry is shown,
            // replacing the previous entry's meanings.
            LiteracyPhonologyWordsAdapter mDirectoryOutlineAdapter = new LiteracyPhonologyWordsAdapter(context, phonology, word);
            literalInterpretationRv.setAdapter(mDirectoryOutlineAdapter);
            literalInterpretationRv.setLayoutManager(new LinearLayoutManager(context));
            literalInterpretationRv.setNestedScrollingEnabled(false);
        }


        if (!StringUtils.isEmpty(groupWords)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The separator character goes between items but not after the last one, so three
            // items yield item, separator, item, separator, item.
            for (int i = 0; i < groupWords.size(); i++) {
                ssb.append(groupWords.get(i));
                if (i != groupWords.size() - 1) {
                    ssb.append("\u4e28");
                }
            }
            SpannableStringBuilder spd = highlightWordInGroup(ssb);
            groupWordsValueView.setText(spd);

        }

    }

    /**
     * Rebuilds the text character by character and colors every character equal to word. For
     * example, with word "b" and items "ab" and "bc", both b characters are colored and the rest
     * stay plain. Because each single char is compared with the whole word, a word longer than one
     * char never matches and nothing is colored.
     */
    private SpannableStringBuilder highlightWordInGroup(SpannableStringBuilder ssb) {
        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
        char[] list = ssb.toString().toCharArray();
        for (int i = 0; i < list.length; i++) {
            if (word.equals(String.valueOf(list[i]))) {
                highlightedSpan = new SpannableString(String.valueOf(list[i]));
                highlightedSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2BC0F8)), 0, highlightedSpan.length(), 0);
                ssb1.append(highlightedSpan);
            } else {
                ssb1.append(list[i]);
            }
        }
        return ssb1;
    }

    /**
     * As an inner class it reads the activity's webView, word and strokes fields directly.
     */
    private class LiteracySearchWebViewClient extends BaseWebViewClient {

        public LiteracySearchWebViewClient(Context context, String url) {
            // Passes no EmptyLayout to the base client.
            super(context, null, url);
        }

        public LiteracySearchWebViewClient(Context context, EmptyLayout emptyLayout, String url) {
            super(context, emptyLayout, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.debug(TAG, "getCookies:" + (CookieManager.getInstance().getCookie(url) != null));
            super.onPageFinished(view, url);
            // Calls the page function with word and strokes inserted as single-quoted string
            // arguments, and ignores the result. The values used are whatever the fields hold when
            // the page finishes.
            webView.evaluateJavascript("javascript:loadAnimateCharacterWithJSON('"+ word + "','"+ strokes + "')", result -> {
            });

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links are loaded in this same web view and reported as handled. Other
            // schemes return false and follow the default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.debug("errorCode = " + errorCode + ",description=" + description);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any SSL error before the base handler runs.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }


    }
}
