/*
 * Shows one character from a chapter's word list at a time. The list arrives from
 * LiteracyListLiveData, currentPosition picks an entry, and that entry's id goes to the presenter
 * as a word-detail request. The detail entries are rendered by showList, which fills the radical,
 * stroke and structure texts, the pinyin tabs and the phonology and group-word sections, and
 * auto-plays the word's audio. Once per word switch it also reloads a local HTML page that
 * animates the strokes. The previous and next buttons move currentPosition and request a new
 * detail, while the handwriting dialog marks words as learned. finish posts the learned words back
 * to LearnedWordLiveData, and onDestroy tears down the web view and posts a ResultEvent carrying
 * chapterId.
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

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.a.ResultEvent;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.textview.BaseGridTextIndicator;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.mvp.contract.ReadContracts;
import com.pelnotro.better.module_literacy.mvp.presenter.LiteracyDetailPresenter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyPhonologyWordsAdapter;
import com.pelnotro.better.module_literacy.literacy.dialog.LiteracyHandWritingDialog;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 识字详情页面
 */
public class LiteracyDetailActivity extends BaseActivity<ReadContracts.PlayerView, LiteracyDetailPresenter> implements ReadContracts.PlayerView, Observer<List<LiteracyListBean>>{

    /*word: 字
    penAlong: 笔顺
    strokesCount: 笔画数量
    strokes: 笔画*/
    private String word;
    /**
     * URL of the current reading's audio, refreshed by showWordDetail; the play button and
     * showWordDetail call playAudio only when it is non-empty.
     */
    private String audioUrl;
    private String strokes;
    private String penAlong;
    /**
     * Time of the last next click that got past the one-second RxView throttle. The previous
     * handler compares its own click time against it and drops a click that comes within 1000 ms;
     * previousClickTime plays the same role for the next handler.
     */
    private long nextClickTime;
    private long previousClickTime;
    /**
     * True from playAudio until bindViews; the play button uses it to decide between stopping the
     * current audio and starting it again.
     */
    public boolean audioPlaying = false;
    /**
     * Read from the "chapterId" extra with -1 as default; it is sent with completion reports,
     * passed to the handwriting dialog and carried by the ResultEvent in onDestroy.
     */
    private int chapterId;
    private int wordType;
    private int strokesCount;
    /**
     * Copied from the list bean in switchWord; -1 means no detail is requested and the trace
     * button does nothing.
     */
    private int currentWordId;
    /**
     * Index into wordList, first read from the "position" extra (-1 when absent). The previous and
     * next buttons move it by one, and switchWord clamps it into range before it is used.
     */
    private int currentPosition;
    /**
     * Set by showWordDetail after initWebView runs and cleared by the previous and next handlers.
     * As a result, the stroke page reloads once per word switch but not when another pinyin tab of
     * the same word is picked.
     */
    private boolean webInitialized = false;
    private List<String> pinyinList;
    /**
     * Words completed in the handwriting dialog, seeded from LearnedWordLiveData and posted back
     * in finish; a word is added only if it is not already present.
     */
    private List<String> learnedWords = new ArrayList<>();
    /**
     * Set only by onChanged; the navigation handlers and switchWord index into it with
     * currentPosition.
     */
    private List<LiteracyListBean> wordList;

    private ImageView backButton;
    private ImageView nextButton;
    private ImageView previousButton;
    private ImageView playAudioButton;
    private ImageView playAudioGifView;
    private ImageView traceView;
    private ImageView groupWordsBg;
    private ImageView literalInterpretationBg;
    private SpannableString highlightedWord;
    private TextView radicalView;
    private TextView strokesView;
    private TextView structureView;
    private TextView groupWordsLabel;
    private TextView groupWordsValue;
    private TextView strokeOrderView;
    private TextView literalInterpretationView;
    private BaseGridTextIndicator pinyinIndicator;
    private RecyclerView literalInterpretationRv;
    private X5WebView webView;

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_detail_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this activity as both lifecycle owner and observer, so list changes reach
        // onChanged. switchWord, which onChanged triggers, relies on the views from findView() and
        // on currentPosition read by initData().
        LiteracyListLiveData.getInstance().observe(this,this);
        findView();
        initData();
        bindListeners();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.d(TAG,"准备播放");
    }

    @Override
    public void pausePlayback() {
        LogUtils.d(TAG,"停止播放");
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // When playback ends, bindViews brings back the static play button and stops the
        // presenter's player.
        bindViews();
        LogUtils.d(TAG,"播放完成");
    }

    @Override
    protected LiteracyDetailPresenter createPresenter() {
        return new LiteracyDetailPresenter();
    }

    @Override
    public void onChanged(List<LiteracyListBean> literacyListBeans) {
        // Each new list re-requests the detail at the current index; switchWord clamps the index
        // first, so a position past the end of a shorter list shows its last word.
        wordList = literacyListBeans;
        switchWord(0);
    }

    @Override
    public void onResult(Object bean) {}

    @Override
    public void showList(List<DataListBean> list) {

        // Expects at least one entry; the first one fills the page and the others are reached only
        // through the pinyin tabs built by setupPinyin.
        DataListBean wordBean = list.get(0);
        setupPinyin(list);
        showWordDetail(wordBean, 1);

        // Arrow visibility is recomputed once the detail arrives; e.g. with 5 words and
        // currentPosition 4, previous is visible and next is invisible.
        previousButton.setVisibility(currentPosition <= 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(currentPosition < wordList.size()-1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initData(){
        // The live value's elements are copied into this activity's own list, so words added here
        // stay local until finish posts the list.
        if (LearnedWordLiveData.getInstance().getValue() != null){
            learnedWords.addAll(LearnedWordLiveData.getInstance().getValue());
        }
        currentPosition = getIntent().getIntExtra("position",-1);
        chapterId = getIntent().getIntExtra("chapterId",-1);
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // throttleFirst lets one click through per second and drops the rest.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> finish());

        RxView.clicks(playAudioButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A tap while audio plays stops it; otherwise the current reading's audio is
                    // started again if it has a URL.
                    if (audioPlaying) {
                        bindViews();
                    } else {
                        if (!Check.isEmpty(audioUrl)) {
                            playAudio(audioUrl);
                        }
                    }
                });

        RxView.clicks(traceView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The dialog needs a chapter and a word id; with either at its -1 default the
                    // tap does nothing.
                    if (chapterId != -1 && currentWordId != -1){
                        showHandWritingDialog(strokes,word,currentWordId,wordType,chapterId);
                    }
                });

        RxView.clicks(previousButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // The click time is stored before the check; e.g. a previous click at 10400 ms
                    // after a next click at 10000 ms gives 400 < 1000 and is dropped.
                    previousClickTime = System.currentTimeMillis();
                    if (previousClickTime - nextClickTime < 1000L){
                        LogUtils.d(TAG,"操作太频繁了，请稍后再试");
                        return;
                    }
                    LogUtils.d(TAG,"上一页");
                    if (Check.isEmpty(wordList)) return;
                    // Without a connection a toast is shown and the position stays unchanged.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtil.show(context, context.getResources().getString(R.string.current_network_not_good_text));
                        return;
                    }
                    // Cleared so that showWordDetail reloads the stroke animation page for the new
                    // word.
                    webInitialized = false;
                    currentPosition --;
                    nextButton.setVisibility(currentPosition <= wordList.size()-1 ? View.VISIBLE : View.INVISIBLE);
                    // At -1 only the button is hidden and no detail is requested; the next click
                    // then brings the index back to 0 and loads that word.
                    if (currentPosition < 0){
                        previousButton.setVisibility(View.INVISIBLE);
                    }else {
                        previousButton.setVisibility(View.VISIBLE);
                        switchWord(2);
                    }
                });

        RxView.clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    nextClickTime = System.currentTimeMillis();
                    LogUtils.d(TAG,"start:"+previousClickTime);
                    LogUtils.d(TAG,"stop:"+nextClickTime);
                    // Mirrors the previous handler: a next click within 1000 ms of the last
                    // previous click is ignored, but its time has already been stored.
                    if ((nextClickTime - previousClickTime) < 1000L){
                        LogUtils.d(TAG,"操作太频繁了，请稍后再试");
                        return;
                    }
                    LogUtils.d(TAG,"下一页");
                    if (Check.isEmpty(wordList)) return;
                    if (!NetworkUtils.isConnected()) {
                        ToastUtil.show(context, context.getResources().getString(R.string.current_network_not_good_text));
                        return;
                    }
                    webInitialized = false;
                    currentPosition ++;
                    previousButton.setVisibility(currentPosition > 0 ? View.VISIBLE : View.GONE);
                    // Past the last word only the button is hidden; nothing is requested.
                    if (currentPosition > wordList.size() - 1){
                        nextButton.setVisibility(View.INVISIBLE);
                    }else {
                        nextButton.setVisibility(View.VISIBLE);
                        switchWord(1);
                    }
                });
    }

    private void initWebView() {
        // The page comes from the app assets. When it finishes, LiteracyDetailWebViewClient runs
        // the stroke animation with the word and strokes that showWordDetail stored before calling
        // this.
        WebViewHelper.init(webView,context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.loadUrl("file:///android_asset/web/LiteracyDetailsShow.html");
        webView.setWebViewClient(new LiteracyDetailWebViewClient(context,"file:///android_asset/web/LiteracyDetailsShow.html"));
        // Exposes a LiteracyDetailJsInterface bound to this activity to the page's scripts under
        // the name LiteracyWriting.
        webView.addJavascriptInterface(new LiteracyDetailJsInterface(this), "LiteracyWriting");
    }

    //完成字
    private void reportWordComplete() {
        // Sent when the handwriting dialog reports completion; classType and chapterVideoId are
        // fixed strings, and only chapterId varies.
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        map.put("classType", "4");
        map.put("chapterVideoId", "0");
        presenter.completeChapter(map, context);
    }

    private void findView() {
        pinyinIndicator = findViewById(R.id.literacy_detail_py_text);
        webView = findViewById(R.id.literacy_detail_web);
        traceView = findViewById(R.id.literacy_detail_trace);
        radicalView = findViewById(R.id.literacy_detail_radical);
        strokesView = findViewById(R.id.literacy_detail_strokes);
        structureView = findViewById(R.id.literacy_detail_structure);
        strokeOrderView = findViewById(R.id.literacy_detail_stroke_order_value);
        literalInterpretationBg = findViewById(R.id.literacy_detail_literal_interpretation_bg);
        literalInterpretationView = findViewById(R.id.literacy_detail_literal_interpretation);
        literalInterpretationRv = findViewById(R.id.literacy_detail_literal_interpretation_rv);
        groupWordsBg = findViewById(R.id.literacy_detail_group_words_bg);
        groupWordsLabel = findViewById(R.id.literacy_detail_group_words);
        groupWordsValue = findViewById(R.id.literacy_detail_group_words_value);
        previousButton = findViewById(R.id.literacy_detail_previous);
        nextButton = findViewById(R.id.literacy_detail_next);
        backButton = findViewById(R.id.literacy_detail_back);
        playAudioButton = findViewById(R.id.literacy_detail_play_audio);
        playAudioGifView = findViewById(R.id.literacy_directory_detail_play_audio_gif);
    }



    private void loadWordDetail(int currentWordId){
        Map<String,String> params = new HashMap<>();
        params.put("wordId", String.valueOf(currentWordId));
        presenter.getWordDetail(params);
    }

    private void switchWord(int type){
        // Clamps the index into [0, size-1]; e.g. 7 with 5 words becomes 4, and -1 becomes 0. An
        // empty list skips the clamp, and the get call below then fails on the index.
        if(wordList.size() > 0){
            if (currentPosition > wordList.size() -1){
                currentPosition = wordList.size() -1;
            }
            if (currentPosition < 0){
                currentPosition = 0;
            }
        }
        LiteracyListBean data = wordList.get(currentPosition);
        currentWordId = data.getId();
        wordType = data.getWordType();
        // An id of -1 is not requested, so the previous word's details stay on screen.
        if (currentWordId != -1) {
            loadWordDetail(currentWordId);
        }
    }

    private void setupPinyin(List<DataListBean> list) {
        // Builds one tab per detail entry, labelled with its spellSound. With two entries, for
        // example, there are two tabs, and picking the second re-renders the page with
        // list.get(1).
        if (list.size() > 0) {
            pinyinList = new ArrayList<>();
            for (int position = 0; position < list.size(); position++) {
                pinyinList.add(list.get(position).getSpellSound());

            }
            LogUtils.d(TAG,"pyList:"+pinyinList.toString());
            pinyinIndicator.setTabsData(pinyinList);
            pinyinIndicator.setOnIndicatorChangeListener(position -> {
                showWordDetail(list.get(position),2);
            });
        }
    }

    public void bindViews() {
        // Returns the audio control to its idle state and stops playback. It is called before each
        // new reading is shown, when playback completes, from the play toggle and in onDestroy.
        playAudioGifView.setVisibility(View.GONE);
        playAudioButton.setVisibility(View.VISIBLE);
        audioPlaying = false;
        presenter.stopAudio();
    }

    @Override
    public void finish() {
        // Publishing here lets observers of LearnedWordLiveData see the words completed on this
        // page; postValue hands the value over to the main thread.
        if (learnedWords != null){
            LearnedWordLiveData.getInstance().postValue(learnedWords);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the audio first, then detaches the web view from its parent and disables
        // JavaScript before destroying it.
        bindViews();
        if (webView != null) {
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
        // The event carries type 1 and chapterId to EventBus subscribers.
        ResultEvent event = new ResultEvent();
        event.setType(1);
        event.setData(chapterId);
        EventBus.getInstance().post(event);
        super.onDestroy();
    }

    private void showWordDetail(DataListBean bean, int type) {
        /*word: 字
        penAlong: 笔顺
        strokesCount: 笔画数量
        strokes: 笔画*/
        audioUrl = bean.getAudioUrl();
        // The word and its strokes are kept in fields because the web view client and the
        // handwriting dialog read them later.
        penAlong = bean.getPenAlong();
        strokesCount = bean.getStrokesCount();
        word = bean.getWord();
        strokes = bean.getStrokes();
        strokeOrderView.setText(penAlong);
        radicalView.setText("部首：" + bean.getRadicals());
        strokesView.setText("笔画：" + strokesCount);
        structureView.setText("结构：" + bean.getStructure());

        bindWordExtras(bean);
        // Stops any audio from the previous reading before the new reading auto-plays.
        bindViews();
        audioUrl = bean.getAudioUrl();
        if (!Check.isEmpty(audioUrl)) {
            playAudio(audioUrl);
        }
        // Only the first render after a word switch reloads the page; switching pinyin tabs reuses
        // the page already loaded.
        if (!webInitialized){
            webInitialized = true;
            initWebView();

        }
    }

    private void bindWordExtras(DataListBean bean) {
        List<String> phonology = bean.getPhonology();
        List<String> groupWords = bean.getGroupWords();
        // Each section is hidden as a whole (list, label and background) when its list is empty
        // and shown otherwise.
        literalInterpretationRv.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationBg.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationView.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        groupWordsValue.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsLabel.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsBg.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(phonology)){
            String word = bean.getWord();
            // The adapter gets the phonology entries and the word; a new adapter and layout
            // manager are set on every render.
            LiteracyPhonologyWordsAdapter phonologyWordsAdapter = new LiteracyPhonologyWordsAdapter(context,phonology,word);
            literalInterpretationRv.setAdapter(phonologyWordsAdapter);
            literalInterpretationRv.setLayoutManager(new LinearLayoutManager(context));
            literalInterpretationRv.setNestedScrollingEnabled(false);
        }
        if (!StringUtils.isEmpty(groupWords)){
            // Group words are joined with 丨 separators, with none at the end; e.g. [大人, 大小]
            // becomes 大人丨大小 before highlighting.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < groupWords.size(); i++) {
                builder.append(groupWords.get(i));
                if (i != groupWords.size()-1){
                    builder.append("丨");
                }
            }
            SpannableStringBuilder spannable = highlightWord(builder);
            groupWordsValue.setText(spannable);
        }
    }

    private SpannableStringBuilder highlightWord(SpannableStringBuilder builder) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Compares the word with each char in turn, so a word is matched only when it is a single
        // char. Each match gets the colour span and other chars are appended as they are; e.g.
        // with word 大, both 大 in 大人丨大小 are coloured.
        char[] str = builder.toString().toCharArray();
        for (int i = 0; i < str.length; i++){
            if (word.equals(String.valueOf(str[i]))){
                highlightedWord = new SpannableString(String.valueOf(str[i]));
                highlightedWord.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2BC0F8)),0, highlightedWord.length(), 0);
                spannableStringBuilder.append(highlightedWord);
            }else {
                spannableStringBuilder.append(str[i]);
            }
        }
        return spannableStringBuilder;
    }

    private void showHandWritingDialog(String strokes,String word,int currentWordId, int wordType, int chapterId) {
        LiteracyHandWritingDialog literacyHandWritingDialog = LiteracyHandWritingDialog.newInstance(strokes,word,currentWordId, wordType, chapterId);
        literacyHandWritingDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        // The listener reads currentPosition when it fires, not when the dialog opens. It reports
        // the chapter, marks that bean complete and records its word once in learnedWords.
        literacyHandWritingDialog.setListener(() -> {
            if (wordList != null && wordList.get(currentPosition) != null){
                reportWordComplete();
                wordList.get(currentPosition).setIsComplete(1);
                if (!learnedWords.contains(wordList.get(currentPosition).getWord())){
                    learnedWords.add(wordList.get(currentPosition).getWord());
                }
            }
        });
    }

    private void playAudio(String url) {
        // Shows the animated indicator in place of the button before asking the presenter to play;
        // bindViews undoes each of these steps.
        playAudioGifView.setVisibility(View.VISIBLE);
        playAudioButton.setVisibility(View.GONE);
        ImageLoader.load(R.drawable.literacy_audio_anim, playAudioGifView);
        audioPlaying = true;
        presenter.playAudio(context, url);
    }


    /**
     * Web client for the stroke page. Besides logging errors, it starts the stroke animation when
     * a page finishes loading and keeps http and https navigation inside this view.
     */
    private class LiteracyDetailWebViewClient extends BaseWebViewClient {

        public LiteracyDetailWebViewClient(Context context, EmptyLayout emptyLayout, String url) {
            super(context, emptyLayout, url);
        }

        public LiteracyDetailWebViewClient(Context context, String url) {
            super(context, null, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only whether cookies exist is logged, not their values.
            String getCookies = CookieManager.getInstance().getCookie(url);
            LogUtils.d(LiteracyDetailActivity.this.TAG,"getCookies:"+(getCookies != null ? "present" : "none"));
            super.onPageFinished(view, url);
            // 页面加载完成后播放当前字的笔画动画
            String string = "javascript:loadAnimateCharacterWithJSON('" + word + "','" + strokes + "')";
            // The word and strokes stored last are placed between single quotes in the script
            // call, so the animation follows the latest showWordDetail; the script's return value
            // is ignored.
            webView.evaluateJavascript(string, value -> {

            });

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            LogUtils.d("errorCode = " + i + ",description=" + s);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling the handler stops the load instead of letting it continue past the
            // certificate error.
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Other schemes return false and are left to the web view; http and https URLs are
            // loaded into this same view and reported as handled.
            if (!s.startsWith("http://") && !s.startsWith("https://")) {
                return false;
            }
            webView.loadUrl(s);
            return true;
        }
    }
}
