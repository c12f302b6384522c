/*
 * Shows the detail of one word from a shared list of literacy words. The list arrives through
 * LiteracyDirectoryListLiveData; onChanged stores it, and showWord asks the presenter for the
 * detail of the item at currentIndex. The presenter answers through showList, which fills the
 * pinyin tabs and calls showWordDetail. showWordDetail fills the text views, plays the
 * pronunciation audio and loads the local stroke-animation page once per word; the previous and
 * next buttons move currentIndex and repeat the request. Completions in the handwriting dialog
 * update finishNum, the list item and learnedWords; finish writes the list and learned words back
 * to their live data, and onDestroy posts a ResultEvent carrying chapterId.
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
import android.widget.RelativeLayout;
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
import com.pelnotro.better.module_literacy.mvp.contract.ReviewContracts;
import com.pelnotro.better.module_literacy.mvp.presenter.LiteracyDirectoryPresenter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyPhonologyWordsAdapter;
import com.pelnotro.better.module_literacy.literacy.dialog.LiteracyDirectoryHandWritingDialog;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyDirectoryListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 识字详情页
 */
public class LiteracyDirectoryDetailActivity extends BaseActivity<ReviewContracts.PlayerView, LiteracyDirectoryPresenter> implements
        ReviewContracts.PlayerView, Observer<List<LiteracyListBean>> {

    /**
     * Holds one tab per DataListBean returned for the word, labelled with its spell sound;
     * selecting a tab re-renders the detail for that reading.
     */
    private BaseGridTextIndicator pyIndicator;
    private X5WebView webView;
    private ImageView playAudioButton;
    private ImageView traceButton;
    private TextView radicalText;
    private TextView strokesText;
    private TextView structureText;
    private TextView strokeOrderText;
    private ImageView literalInterpretationBg;
    private TextView literalInterpretationText;
    private RecyclerView literalInterpretationRv;
    private ImageView groupWordsBg;
    private TextView groupWordsLabel;
    private TextView groupWordsText;

    //音频是否正在播放
    private boolean audioPlaying = false;
    //web是否已经加载
    private boolean webLoaded = false;

    private RelativeLayout backLayout;
    private ImageView previousButton;
    private ImageView nextButton;

    private ImageView playAudioGif;

    /**
     * Index into wordList of the word on screen. It starts from the "position" extra, or -1 when
     * that extra is absent, and showWord clamps it into 0..size-1 whenever the list has items.
     */
    private int currentIndex;

    /**
     * The same list instance delivered by LiteracyDirectoryListLiveData. Items get their complete
     * flag set in place, and the whole list is pushed back to the live data in finish.
     */
    private List<LiteracyListBean> wordList;
    /**
     * Set from the current DataListBean in showWordDetail and later read when the page script
     * runs, so they always describe the last rendered reading.
     */
    private String word;
    private String strokes;
    private String audioUrl;
    private String penAlong;
    private int strokesCount;
    private List<String> pyList;
    /**
     * Seeded from LearnedWordLiveData in readIntentExtras and posted back in finish; a word is
     * added only if it is not already present.
     */
    private List<String> learnedWords = new ArrayList<>();
    private SpannableString highlightSpan;
    /**
     * Cross-button guard: a previous tap within 1000 ms of the last next tap is ignored, and the
     * reverse also holds. throttleFirst only limits repeated taps on the same button.
     */
    private long lastPreviousTapTime;
    private long lastNextTapTime;
    /**
     * Incremented each time the handwriting dialog reports completion, and sent as finishNum when
     * the back area is tapped.
     */
    private int finishNum = 0;//实际完成的数量
    /**
     * wordId and wordType are copied from the current list item by showWord. chapterId comes from
     * the intent with -1 as the default, and the -1 value blocks the handwriting dialog.
     */
    private int wordId;
    private int wordType;
    private int chapterId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_directory_details;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Pushes the title bar below the status bar and switches the status bar to dark text.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_directory_detail_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // LiveData delivers the current list only once this activity is at least started, so
        // onChanged runs after findView and readIntentExtras have set the views and currentIndex.
        LiteracyDirectoryListLiveData.getInstance().observe(this, this);
        findView();
        readIntentExtras();
        bindClickListeners();
    }

    @Override
    protected LiteracyDirectoryPresenter createPresenter() {
        return new LiteracyDirectoryPresenter();
    }

    /**
     * Returns the audio controls to idle: hides the gif, shows the play button, clears the flag
     * and stops presenter audio. It is called before each new word plays, on back, on destroy and
     * from onPrepared.
     */
    public void bindViews() {
        playAudioGif.setVisibility(View.GONE);
        playAudioButton.setVisibility(View.VISIBLE);

        audioPlaying = false;
        presenter.stopAudio();
    }

    /**
     * The answer comes back asynchronously through showList.
     */
    private void requestWordDetail(int wordId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("wordId", String.valueOf(wordId));
        presenter.getWordDetail(paramsMap);
    }

    /**
     * Each click stream keeps only the first tap within one second.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        //返回
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The observer is removed before finish because finish calls setValue on this
                    // same live data; while still observing, that call would re-enter onChanged
                    // and request a word for a closing screen.
                    reportDailyTask();
                    LiteracyDirectoryListLiveData.getInstance().removeObserver(this);
                    bindViews();
                    finish();
                });

        //播放音频
        RxView.clicks(playAudioButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Acts as a toggle: a tap while audio is playing stops it, otherwise the
                    // current word's audio replays if a URL exists.
                    if (audioPlaying) {
                        bindViews();
                    } else {
                        if (!Check.isEmpty(audioUrl)) {
                            playAudio(audioUrl);
                        }
                    }
                });

        //笔顺
        RxView.clicks(traceButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The dialog opens only once both the chapter and the word id are known; both
                    // fields default to -1.
                    if (chapterId != -1 && wordId != -1) {
                        showHandWritingDialog(strokes, word, wordId, wordType, chapterId);
                    }
                });

        //上一个
        RxView.clicks(previousButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            lastPreviousTapTime = System.currentTimeMillis();
            if (lastPreviousTapTime - lastNextTapTime < 1000) {
                LogUtils.d(TAG, "操作太频繁了，请稍后再试");
                return;
            }
            LogUtils.d(TAG, "上一页");
            if (Check.isEmpty(wordList)) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(context, context.getResources().getString(R.string.current_network_not_good_text));
                return;
            }
            // Cleared so that the next showWordDetail reloads the page with the new word and
            // strokes.
            webLoaded = false;
            // Example: at index 0 a tap makes it -1, the previous button is hidden and no word is
            // requested. The index stays at -1, so a following next tap brings it back to 0.
            currentIndex--;
            nextButton.setVisibility(currentIndex <= wordList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            if (currentIndex < 0) {
                previousButton.setVisibility(View.INVISIBLE);
            } else {
                previousButton.setVisibility(View.VISIBLE);
                showWord(2);
            }
        });
        //下一个
        RxView.clicks(nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            lastNextTapTime = System.currentTimeMillis();
            LogUtils.d(TAG, "start:" + lastPreviousTapTime);
            LogUtils.d(TAG, "stop:" + lastNextTapTime);
            if (lastNextTapTime - lastPreviousTapTime < 1000) {
                LogUtils.d(TAG, "操作太频繁了，请稍后再试");
                return;
            }
            LogUtils.d(TAG, "下一页");
            if (Check.isEmpty(wordList)) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(context, context.getResources().getString(R.string.current_network_not_good_text));
                return;
            }
            webLoaded = false;
            // Symmetric to previous: at index size-1 a tap makes it size, the next button is
            // hidden and no request is sent.
            currentIndex++;
            previousButton.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
            if (currentIndex > wordList.size() - 1) {
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                showWord(1);
            }
        });
    }

    /**
     * Sends the completion count with dailyTaskType 1 through the presenter; the map values are
     * Objects, so the counts go as integers.
     */
    private void reportDailyTask() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("finishNum", finishNum);
        paramsMap.put("dailyTaskType", 1);
        presenter.submitDailyTask(paramsMap, context);
    }

    /**
     * Merges any learned words already published, so the ones from earlier screens are kept when
     * the list is posted back.
     */
    private void readIntentExtras() {
        if (LearnedWordLiveData.getInstance().getValue() != null) {
            learnedWords.addAll(LearnedWordLiveData.getInstance().getValue());
        }
        currentIndex = getIntent().getIntExtra("position", -1);
        chapterId = getIntent().getIntExtra("chapterId", -1);
    }


    /**
     * Clamping only happens when the list has items. For example, with 5 items an index of 7
     * becomes 4 and -1 becomes 0.
     */
    private void showWord(int updateType) {
        if (wordList.size() > 0) {
            if (currentIndex > wordList.size() - 1) {
                currentIndex = wordList.size() - 1;
            }
            if (currentIndex < 0) {
                currentIndex = 0;
            }
        }
        LiteracyListBean item = wordList.get(currentIndex);
        this.wordId = item.getId();
        this.wordType = item.getWordType();
        // Only real ids are requested; an item id of -1 leaves the previous detail on screen.
        if (wordId != -1) {
            requestWordDetail(wordId);
        }
    }

    /**
     * Only logs; playback state is handled through bindViews.
     */
    @Override
    public void pausePlayback() {
        LogUtils.d(TAG, "停止播放");
    }

    /**
     * Calls bindViews, which resets the audio controls to idle and stops presenter audio.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        bindViews();
        LogUtils.d(TAG, "播放完成");
    }

    /**
     * The animated gif replaces the play button, and the flag is set so the next tap on the button
     * stops playback.
     */
    private void playAudio(String audioUrl) {
        playAudioGif.setVisibility(View.VISIBLE);
        playAudioButton.setVisibility(View.GONE);

        ImageLoader.loadGif(R.drawable.literacy_director_audio_anim, playAudioGif);

        audioPlaying = true;
        presenter.playAudio(context, audioUrl);
    }


    /**
     * Runs on the first delivery and on every later value, each time re-rendering the word at
     * currentIndex.
     */
    @Override
    public void onChanged(List<LiteracyListBean> wordList) {
        this.wordList = wordList;
        showWord(0);
    }

    /**
     * The list goes back with setValue, which is synchronous on the main thread, while the learned
     * words use postValue, which is delivered later on the main thread.
     */
    @Override
    public void finish() {
        if (wordList != null) {
            LiteracyDirectoryListLiveData.getInstance().setValue(wordList);
        }
        if (learnedWords != null) {
            LearnedWordLiveData.getInstance().postValue(learnedWords);
        }
        super.finish();
    }

    /**
     * bindViews stops any audio first. The web view is detached from its parent before it is
     * cleared and destroyed.
     */
    @Override
    protected void onDestroy() {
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
        // Type 1 with the chapter id is posted to EventBus on every destroy, whether or not any
        // word was completed.
        ResultEvent textEvent = new ResultEvent();
        textEvent.setType(1);
        textEvent.setData(chapterId);
        EventBus.getInstance().post(textEvent);
        super.onDestroy();
    }

    /**
     * The first entry is shown as the default reading. Button visibility then follows the index:
     * with 3 items and an index of 2, previous is visible and next is hidden.
     */
    @Override
    public void showList(List<DataListBean> lists) {
        DataListBean item = lists.get(0);
        setupPinyinIndicator(lists);
        showWordDetail(item, 1);
        previousButton.setVisibility(currentIndex <= 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(currentIndex >= wordList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The tab listener captures this call's dataListBeans, so a tab position maps straight to the
     * reading at that position.
     */
    private void setupPinyinIndicator(List<DataListBean> dataListBeans) {
        if (dataListBeans.size() > 0) {
            pyList = new ArrayList<>();
            for (int i = 0; i < dataListBeans.size(); i++) {
                pyList.add(dataListBeans.get(i).getSpellSound());
            }
            LogUtils.d(TAG, "pyList:" + pyList.toString());
            pyIndicator.setTabsData(pyList);
            pyIndicator.setOnIndicatorChangeListener(position -> {
                DataListBean item = dataListBeans.get(position);
                showWordDetail(item, 2);
            });
        }
    }

    @Override
    public void onResult(Object result) {

    }

    /**
     * Runs when webLoaded is false, which is the first detail after start or after a previous or
     * next tap.
     */
    private void setupWebView() {
        WebViewHelper.init(webView, context);
        webView.setWebChromeClient(new BaseWebChromeClient(null));
        webView.loadUrl("file:///android_asset/web/LiteracyDetailsShow.html");
        webView.setWebViewClient(new DetailWebViewClient(context, "file:///android_asset/web/LiteracyDetailsShow.html"));
        // Exposes LiteracyDirectoryDetailJsInterface to page scripts under the name
        // "LiteracyWriting".
        webView.addJavascriptInterface(new LiteracyDirectoryDetailJsInterface(this), "LiteracyWriting");
    }

    private void findView() {
        pyIndicator = findViewById(R.id.literacy_directory_detail_py_text);
        webView = findViewById(R.id.literacy_directory_detail_web);
        playAudioButton = findViewById(R.id.literacy_directory_detail_play_audio);
        traceButton = findViewById(R.id.literacy_directory_detail_trace);
        radicalText = findViewById(R.id.literacy_directory_detail_radical);
        strokesText = findViewById(R.id.literacy_directory_detail_strokes);
        structureText = findViewById(R.id.literacy_directory_detail_structure);
        strokeOrderText = findViewById(R.id.literacy_directory_detail_stroke_order_value);
        literalInterpretationBg = findViewById(R.id.literacy_directory_detail_literal_interpretation_bg);
        literalInterpretationText = findViewById(R.id.literacy_directory_detail_literal_interpretation);
        literalInterpretationRv = findViewById(R.id.literacy_directory_detail_literal_interpretation_rv);
        groupWordsBg = findViewById(R.id.literacy_directory_detail_group_words_bg);
        playAudioGif = findViewById(R.id.literacy_directory_detail_play_audio_gif);

        groupWordsLabel = findViewById(R.id.literacy_directory_detail_group_words);
        groupWordsText = findViewById(R.id.literacy_directory_detail_group_words_value);

        backLayout = findViewById(R.id.rl_back);
        previousButton = findViewById(R.id.literacy_directory_detail_previous_btn);
        nextButton = findViewById(R.id.literacy_directory_detail_next_btn);

    }

    /**
     * The arguments are forwarded unchanged and in order to newInstance; the caller passes strokes
     * first and word second.
     */
    private void showHandWritingDialog(String word, String pinyin, int pos, int wordType, int chapterId) {
        LiteracyDirectoryHandWritingDialog handWritingDialog = LiteracyDirectoryHandWritingDialog.newInstance(word, pinyin, pos, wordType, chapterId);
        handWritingDialog.show(getSupportFragmentManager(), "literacyDirectoryHandWritingPad");
        // On each completion it marks the current list item complete (isComplete 1) and adds its
        // word to learnedWords if it is missing.
        handWritingDialog.setListener(() -> {
            finishNum++;
            if (null != wordList && wordList.get(currentIndex) != null) {
                wordList.get(currentIndex).setIsComplete(1);
                if (!(learnedWords.contains(wordList.get(currentIndex).getWord()))) {
                    learnedWords.add(wordList.get(currentIndex).getWord());
                }
            }
        });
    }

    /**
     * Only logs.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtils.d(TAG, "准备播放");
    }

    /**
     * Stores the reading's fields first, because the page script and the handwriting dialog read
     * them later. The updateType value is not read here.
     */
    private void showWordDetail(DataListBean wordData, int updateType) {
        this.audioUrl = wordData.getAudioUrl();
        this.penAlong = wordData.getPenAlong();
        this.strokesCount = wordData.getStrokesCount();

        this.word = wordData.getWord();
        this.strokes = wordData.getStrokes();

        strokeOrderText.setText(penAlong);
        radicalText.setText("部首：" + wordData.getRadicals());
        strokesText.setText("笔画：" + String.valueOf(strokesCount));
        structureText.setText("结构：" + wordData.getStructure());

        showPhonologyAndGroupWords(wordData);

        // Stops any audio still running from the previous word or reading before the new one
        // starts.
        bindViews();

        this.audioUrl = wordData.getAudioUrl();
        if (!Check.isEmpty(audioUrl)) {
            playAudio(audioUrl);
        }

        // Example: the first detail loads the page; switching pinyin tabs leaves it loaded; a
        // previous or next tap clears the flag, so the page reloads.
        if (!webLoaded) {
            webLoaded = true;
            setupWebView();
        }

    }

    /**
     * Each block of three views (list, background and label) is shown only when its data is not
     * empty.
     */
    private void showPhonologyAndGroupWords(DataListBean wordData) {
        List<String> phonology = wordData.getPhonology();
        List<String> groupWords = wordData.getGroupWords();

        literalInterpretationRv.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationBg.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);
        literalInterpretationText.setVisibility(StringUtils.isEmpty(phonology) ? View.GONE : View.VISIBLE);

        groupWordsText.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsLabel.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);
        groupWordsBg.setVisibility(StringUtils.isEmpty(groupWords) ? View.GONE : View.VISIBLE);

        // A new adapter is built for each word so the current word can be passed to it.
        if (!StringUtils.isEmpty(phonology)) {
            String curWord = wordData.getWord();
            LiteracyPhonologyWordsAdapter adapter = new LiteracyPhonologyWordsAdapter(context, phonology, curWord);
            literalInterpretationRv.setAdapter(adapter);
            literalInterpretationRv.setLayoutManager(new LinearLayoutManager(context));
            literalInterpretationRv.setNestedScrollingEnabled(false);
        }

        if (!StringUtils.isEmpty(groupWords)) {
            // Joins the group words with a separator character between items and none after the
            // last one. For example, ["ab","cd"] becomes "ab", then the separator, then "cd".
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < groupWords.size(); i++) {
                spannableStringBuilder.append(groupWords.get(i));
                if (i != groupWords.size() - 1) {
                    spannableStringBuilder.append("\u4e28");
                }
            }
            SpannableStringBuilder finalText = highlightWord(spannableStringBuilder);
            groupWordsText.setText(finalText);
        }
    }

    /**
     * Rebuilds the text one char at a time and colours each char that equals word. Because word is
     * compared as a whole string to a single char, only a one-char word can match. For example,
     * word "X" in the text "XY" colours only the first char.
     */
    private SpannableStringBuilder highlightWord(SpannableStringBuilder spannableStringBuilder) {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();

        char[] split = spannableStringBuilder.toString().toCharArray();

        for (int i = 0; i < split.length; i++) {
            String text = String.valueOf(split[i]);
            if (word.equals(text)) {
                // The field is replaced on each match, so after the loop it holds only the last
                // coloured char.
                highlightSpan = new SpannableString(String.valueOf(split[i]));
                highlightSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFFB525)),
                        0, highlightSpan.length(), 0);
                textBuilder.append(highlightSpan);
            } else {
                textBuilder.append(split[i]);
            }
        }
        return textBuilder;
    }


    /**
     * Passes a null EmptyLayout to the base client through both constructors.
     */
    private class DetailWebViewClient extends BaseWebViewClient {

        public DetailWebViewClient(Context mContext, String url) {
            super(mContext, null, url);
        }

        public DetailWebViewClient(Context mContext, EmptyLayout emptyLayout, String url) {
            super(mContext, emptyLayout, url);
        }


        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            LogUtils.d("errorCode = " + errorCode + ",description=" + description);
        }

        /**
         * After the base handling, calls the page function with word and strokes as quoted string
         * arguments; the returned value is ignored.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            String cookieString = CookieManager.getInstance().getCookie(url);
            LogUtils.d(LiteracyDirectoryDetailActivity.this.TAG, "getCookies:" + cookieString);
            super.onPageFinished(view, url);


            webView.evaluateJavascript("javascript:loadAnimateCharacterWithJSON('" + word + "','" + strokes + "')", value -> {

            });
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancels the load on any SSL error, then lets the base client run.
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        /**
         * http and https links are loaded inside the same view and reported as handled; any other
         * scheme returns false, so the WebView handles it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://")
                    || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }
}
