/*
 * Shows a special chapter's characters in an 8-column grid and opens the detail screen for a
 * tapped one. initData reads chapterId and chapterName, registers the LearnedWordLiveData observer
 * and requests the words. showChapterWords publishes them to LiteracyDirectoryListLiveData and
 * rebuilds the grid; onRestart repeats the request. When there are words to report, finish runs
 * twice: first to send them, then from showFinishSpecialWords to close.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.cybevia.android.lib_common.bean.RecognizeBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListRecognizedAdapter;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyDirectoryListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 专项识字-章节字表: a character opens LiteracyDirectoryDetailActivity; the words traced there are
 * reported (pad/word/finishSpecialWords) on leaving.
 */
public class LiteracyDirectoryListActivity extends BaseActivity<SpecialWordContract.SpecialWordView, SpecialWordPresenterImpl>
        implements SpecialWordContract.SpecialWordView {

    /**
     * 详情页写完的字 (LearnedWordLiveData, via LiteracyDirectoryListObserver)
     */
    List<String> pendingWords;
    /**
     * Set by the first finish that sends the words, so the finish triggered by
     * showFinishSpecialWords, or any later one, closes the screen.
     */
    private boolean submitted;
    private int chapterId;
    private String chapterName;
    private RecyclerView wordRecycler;
    /**
     * One Intent is reused for every tap, and each tap overwrites its position and chapterId
     * extras.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_directory_list;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_directory_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected SpecialWordPresenterImpl createPresenter() {
        return new SpecialWordPresenterImpl();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        intent = new Intent();
        // The value is -1 when the caller passes no chapterId; it is still sent as "-1" in the
        // requests.
        chapterId = getIntent().getIntExtra("chapterId", -1);
        chapterName = getIntent().getStringExtra("chapterName");
        wordRecycler = findViewById(R.id.literacy_directory_list_rv);
        ((TextView) findViewById(R.id.literacy_directory_list_title)).setText(chapterName);
        Button backButton = findViewById(R.id.literacy_directory_list_back);
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // double tap calls finish only once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the screen is destroyed.
        LearnedWordLiveData.getInstance().observe(this, new LiteracyDirectoryListObserver(this));
        loadWords();
    }

    /**
     * 从详情页返回时刷新完成状态
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadWords();
    }

    private void loadWords() {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        presenter.requestChapterWords(params);
    }

    @Override
    public void showChapterWords(DataBean result) {
        // A null result or a missing recognize list gives an empty grid instead of a crash.
        List<RecognizeBean> words = result == null || result.getRecognize() == null ? new ArrayList<>() : result.getRecognize();
        List<LiteracyListBean> wordList = new ArrayList<>();
        // Copies each word in the same order, so grid position i matches index i of wordList.
        for (RecognizeBean word : words) {
            LiteracyListBean bean = new LiteracyListBean();
            bean.setId(word.getId());
            bean.setIsDo(word.getIsDo());
            bean.setWord(word.getWord());
            bean.setWordType(word.getWordType());
            wordList.add(bean);
        }
        // The detail screen reads the chapter's words from here.
        LiteracyDirectoryListLiveData.getInstance().setValue(wordList);
        // The grid shows the RecognizeBean list itself; a new adapter and layout manager are set
        // on every load, including the load from onRestart.
        BaseQuickAdapter adapter = new LiteracyListRecognizedAdapter(R.layout.item_literacy_list, words);
        wordRecycler.setLayoutManager(new CustomGridLayoutManager(context, 8));
        wordRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.item_literacy_text) {
                intent.setClass(context, LiteracyDirectoryDetailActivity.class);
                // position is the tapped cell's index, which is the same index in the list just
                // published to LiteracyDirectoryListLiveData.
                intent.putExtra("position", position);
                intent.putExtra("chapterId", chapterId);
                startActivity(intent);
            }
        });
    }

    /**
     * 提交写完的字后关闭
     */
    @Override
    public void showFinishSpecialWords(Object result) {
        // Because submitted is already true, this finish goes straight to super.finish.
        finish();
    }

    /**
     * Words traced in this chapter are reported once before the screen closes.
     */
    @Override
    public void finish() {
        // With no reported words, or once the words are submitted, the screen closes at once; if
        // no showFinishSpecialWords arrives, the next finish still closes it.
        if (!submitted && !StringUtils.isEmpty(pendingWords)) {
            submitted = true;
            Map<String, String> params = new HashMap<>();
            params.put("chapterId", String.valueOf(chapterId));
            params.put("chapterName", chapterName);
            // For example, ["大", "小"] becomes "大,小".
            params.put("words", android.text.TextUtils.join(",", pendingWords));
            presenter.requestFinishSpecialWords(params);
            // Drops the shared word list, so the next getInstance starts from a fresh instance.
            LearnedWordLiveData.reset();
            // Returning here keeps the screen open until showFinishSpecialWords calls finish
            // again.
            return;
        }
        super.finish();
    }
}
