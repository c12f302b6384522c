/*
 * Screen listing a chapter's words, split into recognition words and writing words, with a keyword
 * search on top. On creation it asks the presenter for the chapter's words; onCourseLoaded hands
 * them to showWordLists, which builds one grid per non-empty list, and tapping a word opens the
 * detail screen with its index in the combined list. The search button or the keyboard search
 * action calls requestSearch, showDetail swaps the word lists for the result layout, and an empty
 * result shows a submit panel that sends the keyword through submitSearchWord. Learned words
 * arrive from LearnedWordLiveData, and finish() first clears any search text, then submits those
 * words once before a later finish() call, such as the one from onDataLoaded, closes the screen.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.cybevia.android.lib_common.bean.RecognizeBean;
import com.cybevia.android.lib_common.bean.WriteBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.a.ResultEvent;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.mvp.contract.CourseContracts;
import com.pelnotro.better.module_literacy.mvp.presenter.LiteracyListPresenter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListRecognizedAdapter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListSearchAdapter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyListWriterAdapter;
import com.pelnotro.better.module_literacy.literacy.livedata.LearnedWordLiveData;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyListLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 识字-列表
 */
@Route(path = "/literacy/LiteracyListActivity")
public class LiteracyListActivity extends BaseActivity<CourseContracts.CoursePlayerView, LiteracyListPresenter>
        implements CourseContracts.CoursePlayerView {


    /**
     * The view fields below are looked up in findViews, which initData(Bundle) runs before any
     * listener or callback touches them.
     */
    private ConstraintLayout titleLayout;
    private TextView titleCount;
    private TextView recognizedWordView;
    private RecyclerView recognizedWordRecycler;
    private TextView writerWordView;
    private RecyclerView writerWordRecycler;
    private EditText searchEditText;
    RoundTextView searchButton;
    private ConstraintLayout recognizedWriterLayout;
    private ConstraintLayout searchResultLayout;

    /**
     * showWordLists publishes the combined list to LiteracyListLiveData only while this is 1.
     * initData sets it to 1; onResultEvent sets it to 0 before reloading, so that reload does not
     * publish.
     */
    private int pageIndex = 1;
    private View middleLine;
    /**
     * This is -1 when the intent has no "chapterId", and then no list is requested. It is also
     * passed on to the detail screen.
     */
    private int chapterId;

    private ImageView backButton9;
    /**
     * One Intent, created in initData(Bundle), is reused for every launch; each launch sets its
     * class and extras on it before startActivity.
     */
    private Intent intent;

    /**
     * 用来接收存储已学习的字
     */
    private List<String> learnedWords = new ArrayList<>();
    /**
     * This becomes true once learned words have been handed to the presenter, so finish() skips
     * submitting and lets the activity close.
     */
    private boolean submitted;

    private void initData() {
        chapterId = getIntent().getIntExtra("chapterId", -1);

        chapterName = getIntent().getStringExtra("chapterName");

        pageIndex = 1;
        if (chapterId != -1) {
            loadChapterWords(chapterId);
        }
        // Each emission replaces the list reference held here. LiveData delivers values only while
        // this activity is at least started.
        LearnedWordLiveData.getInstance().observe(this, strings -> LiteracyListActivity.this.learnedWords = strings);
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap does not run finish() twice.
        RxView.clicks(backButton9).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
        RxView.clicks(searchButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // The text is trimmed, so input made only of spaces is ignored. The keyword is shown
            // in the result label before the request is sent.
            String key = searchEditText.getText().toString().trim();
            if (!StringUtils.isEmpty(key)) {
                searchResultText.setText(key);
                requestSearch(key);
            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled. Returning false leaves the event unconsumed for
            // any other action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                ((InputMethodManager) searchEditText.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String key = searchEditText.getText().toString().trim();
                if (!StringUtils.isEmpty(key)) {
                    searchResultText.setText(key);
                    requestSearch(key);
                }
            }
            return false;
        });
        // The image sits in the submit panel that setSubmitEnabled(true) shows after a search with
        // no results, and it sends the current text as a word request.
        RxView.clicks(submitImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            String key = searchEditText.getText().toString().trim();   //获取字符
            if (!StringUtils.isEmpty(key)) {
                searchWords(key);
            }
        });
    }

    /**
     * 通过接口提交学习字符, 把收集到list在这里放入接口
     */
    private void submitLearnedWords() {
        // This is set before sending, so the finish() call that follows the submission lets the
        // screen close.
        submitted = true;
        StringBuilder builder = new StringBuilder();
        // 用逗号拼接
        for (int i = 0; i < learnedWords.size(); i++) {
            builder.append(learnedWords.get(i));
            if (i < learnedWords.size() - 1) {
                builder.append(",");
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("chapterName", chapterName);
        map.put("words", builder.toString());
        presenter.submitWords(map);
        // The reset and clear run as soon as the request is handed to the presenter, not after it
        // succeeds.
        LearnedWordLiveData.reset();
        learnedWords.clear();
    }

    // 有搜索内容时先清空搜索框；有未提交的已学字时先提交再关闭
    @Override
    public void finish() {
        // Example trace: with text in the box, back only clears it. The next back, with learned
        // words not yet sent, submits them and returns without closing. Once submitted is true, or
        // no words were learned, the screen closes.
        String key = searchEditText.getText().toString().trim();   //获取字符
        if (!StringUtils.isEmpty(key)) {
            searchEditText.setText("");
        } else {
            if (!submitted) {
                if (!StringUtils.isEmpty(learnedWords)) {
                    submitLearnedWords();
                    return;
                }
            }
            super.finish();
        }
    }


    private void showPermissionDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n" +
                "联系电话：400-000-0000")
                .show(getSupportFragmentManager(), "literacyPermissionPad");
    }

    /**
     * The count comes from the combined list, so it equals the number of recognition words plus
     * writing words, and it is 0 for null input. The null check follows the count so the title is
     * still set.
     */
    private void showWordLists(DataBean dataBean) {
        List<LiteracyListBean> wordLists = convertToListBeans(dataBean);
        if (pageIndex == 1) {
            LiteracyListLiveData.getInstance().setValue(wordLists);
        }
        titleCount.setText(String.valueOf(wordLists.size()));
        if (dataBean == null) return;
        // 认读字/书写字为空时隐藏对应列表
        if (StringUtils.isEmpty(dataBean.getRecognize())) {
            recognizedWordView.setVisibility(View.GONE);
            recognizedWordRecycler.setVisibility(View.GONE);
            middleLine.setVisibility(View.GONE);
        } else {
            recognizedWordRecycler.setVisibility(View.VISIBLE);
            recognizedWordView.setVisibility(View.VISIBLE);
            // The divider is shown only when both lists have words.
            middleLine.setVisibility(StringUtils.isEmpty(dataBean.getWrite()) ? View.GONE : View.VISIBLE);
            BaseQuickAdapter adapter = new LiteracyListRecognizedAdapter(R.layout.item_literacy_list, dataBean.getRecognize()); //适配器
            ((SimpleItemAnimator) recognizedWordRecycler.getItemAnimator()).setSupportsChangeAnimations(false); // 避免刷新时闪烁
            adapter.openLoadAnimation(1);
            // The grid uses 8 columns when only this list is shown and 4 when both lists share the
            // screen.
            recognizedWordRecycler.setLayoutManager(new CustomGridLayoutManager(context, StringUtils.isEmpty(dataBean.getWrite()) ? 8 : 4)); //设置布局管理
            recognizedWordRecycler.setAdapter(adapter); //绑定适配器
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (view.getId() == R.id.item_literacy_text) {
                    openWordDetail(position);
                }
            });
        }
        if (StringUtils.isEmpty(dataBean.getWrite())) {
            writerWordView.setVisibility(View.GONE);
            writerWordRecycler.setVisibility(View.GONE);
            middleLine.setVisibility(View.GONE);
        } else {
            writerWordView.setVisibility(View.VISIBLE);
            writerWordRecycler.setVisibility(View.VISIBLE);
            middleLine.setVisibility(StringUtils.isEmpty(dataBean.getRecognize()) ? View.GONE : View.VISIBLE);
            BaseQuickAdapter adapter = new LiteracyListWriterAdapter(R.layout.item_literacy_list, dataBean.getWrite());
            ((SimpleItemAnimator) writerWordRecycler.getItemAnimator()).setSupportsChangeAnimations(false); // 避免刷新时闪烁
            adapter.openLoadAnimation(1);
            writerWordRecycler.setLayoutManager(new CustomGridLayoutManager(context, StringUtils.isEmpty(dataBean.getRecognize()) ? 8 : 4)); //设置布局管理
            writerWordRecycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (view.getId() == R.id.item_literacy_text) {
                    // Writing words follow the recognition words in the combined list. For
                    // example, with 5 recognition words, the writing word at position 2 opens
                    // index 7.
                    if (StringUtils.isEmpty(dataBean.getRecognize())) {
                        openWordDetail(position);
                    } else {
                        openWordDetail(position + dataBean.getRecognize().size());
                    }
                }
            });
        }
    }

    /**
     * Copies id, isDo, word and wordType into one list, recognition words first and then writing
     * words. The detail index offsets depend on this order, and null input gives an empty list.
     */
    private List<LiteracyListBean> convertToListBeans(DataBean dataBean) {
        List<LiteracyListBean> wordLists = new ArrayList<>();
        if (dataBean == null) return wordLists;
        List<RecognizeBean> recognizeList = dataBean.getRecognize();
        List<WriteBean> writeList = dataBean.getWrite();
        if (!Check.isEmpty(recognizeList)) {
            for (int i = 0; i < recognizeList.size(); ++i) {
                LiteracyListBean bean = new LiteracyListBean();
                bean.setId(recognizeList.get(i).getId());
                bean.setIsDo(recognizeList.get(i).getIsDo());
                bean.setWord(recognizeList.get(i).getWord());
                bean.setWordType(recognizeList.get(i).getWordType());
                wordLists.add(bean);
            }
        }
        if (!Check.isEmpty(writeList)) {
            for (int i = 0; i < writeList.size(); ++i) {
                LiteracyListBean bean = new LiteracyListBean();
                bean.setId(writeList.get(i).getId());
                bean.setIsDo(writeList.get(i).getIsDo());
                bean.setWord(writeList.get(i).getWord());
                bean.setWordType(writeList.get(i).getWordType());
                wordLists.add(bean);
            }
        }
        return wordLists;
    }


    private RecyclerView searchRecyclerView;
    private TextView searchTitle;
    private ConstraintLayout searchSubmitLayout;
    private TextView searchResultText;
    private ImageView submitImage;

    /**
     * Passing true hides the results list and shows the submit panel and makes the image
     * clickable; passing false shows the list and hides the panel.
     */
    private void setSubmitEnabled(boolean enabled) {
        searchRecyclerView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        searchSubmitLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        submitImage.setClickable(enabled);
        submitImage.setImageDrawable(context.getDrawable(R.drawable.literacy_list_submit_pressed));
    }

    private void showSearchResults(DataBean dataBean) {
        // The dataBean must be non-null, since its fields are read before any check. vipStatus is
        // captured once per search and read later by the click listener.
        int vipStatus = dataBean.getVipStatus();
        List<DataListBean> dataListBeans = dataBean.getDataList();
        // 显示搜索结果，隐藏字表
        setSearchResultVisible(true);
        // An empty or missing result list shows the submit panel instead of results.
        if (StringUtils.isEmpty(dataListBeans)) {
            setSubmitEnabled(true);
            return;
        }
        setSubmitEnabled(false);
        BaseQuickAdapter adapter = new LiteracyListSearchAdapter(R.layout.item_literacy_list_search_result,
                dataListBeans); //适配器
        ((SimpleItemAnimator) searchRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.openLoadAnimation(1);
        searchRecyclerView.setLayoutManager(new CustomLayoutManager(context, 1,
                false)); //设置布局管理
        searchRecyclerView.setAdapter(adapter); //绑定适配器
        // 搜索结果内的练习按钮
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.item_literacy_list_search_to_practice) {
                DataListBean bean = (DataListBean) a.getData().get(position);
                // A word opens the search detail screen with its id when visit_status is 1 or the
                // search reported vipStatus 1. Otherwise the permission dialog is shown.
                if (bean.getVisit_status() == 1) {
                    LogUtils.d(TAG, "去练习");
                    intent.setClass(context, LiteracySearchDetailsActivity.class);
                    intent.putExtra("wordId", bean.getId());
                    startActivity(intent);
                } else {
                    if (vipStatus == 1) {
                        LogUtils.d(TAG, "去练习");
                        intent.setClass(context, LiteracySearchDetailsActivity.class);
                        intent.putExtra("wordId", bean.getId());
                        startActivity(intent);
                    } else {
                        LogUtils.d(TAG, "弹框");
                        showPermissionDialog();
                    }
                }
            }
        });
    }

    /**
     * Passing true shows the search title and results and hides the word lists and chapter title;
     * passing false reverses this.
     */
    void setSearchResultVisible(boolean show) {
        searchResultLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        searchTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        recognizedWriterLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        titleLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定控件
     */
    private void findViews() {
        titleCount = findViewById(R.id.literacy_list_title_count);
        recognizedWordView = findViewById(R.id.literacy_list_recognized_word);
        recognizedWordRecycler = findViewById(R.id.literacy_list_recognized_word_rv);
        writerWordView = findViewById(R.id.literacy_list_writer_word);
        middleLine = findViewById(R.id.literacy_list_middle_line);
        writerWordRecycler = findViewById(R.id.literacy_list_writer_word_rv);
        backButton9 = findViewById(R.id.literacy_list_back);
        searchEditText = findViewById(R.id.literacy_list_search_et);
        searchButton = findViewById(R.id.literacy_list_search_rtv);
        recognizedWriterLayout = findViewById(R.id.literacy_list_recognized_writer_cl);
        searchResultLayout = findViewById(R.id.literacy_list_search_result_cl);
        titleLayout = findViewById(R.id.literacy_list_title_cl);
        searchTitle = findViewById(R.id.literacy_list_search_title);
        searchRecyclerView = findViewById(R.id.literacy_list_search_rv);
        searchSubmitLayout = findViewById(R.id.literacy_list_search_submit_cl);
        searchResultText = findViewById(R.id.literacy_list_search_result_tv);
        submitImage = findViewById(R.id.literacy_list_search_submit_iv);
        // The watcher field is initialized at construction, so it already exists when it is
        // attached here.
        searchEditText.addTextChangedListener(searchTextWatcher);
    }


    /**
     * 打开字的详情页
     *
     * @param position 字在列表中的位置
     */
    private void openWordDetail(int position) {
        LogUtils.d(TAG, "startActivityPosition:" + position);
        // The position indexes the combined recognition-then-writing list, and chapterId goes with
        // it so the detail screen can resolve the word.
        intent.setClass(context, LiteracyDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("chapterId", chapterId);
        startActivity(intent);
    }

    @Override
    public void onCourseLoaded(DataBean dataBean) {
        showWordLists(dataBean);
    }

    @Subscribe
    public void onResultEvent(ResultEvent event) {
        // For type 1, the event data is used as the chapter id for a reload. pageIndex 0 keeps
        // that reload from republishing the LiveData list, and setResult(210) reports the code to
        // the caller.
        if (event != null && event.getType() == 1) {
            pageIndex = 0;
            loadChapterWords(event.getData());
            setResult(210);
        }
    }

    @Override
    public void showDetail(DataBean dataBean) {
        showSearchResults(dataBean);
    }

    @Override
    public void onSubmitted(Object o) {
        // After a successful word submission, the image is greyed and stops accepting clicks.
        ToastUtil.show(context, "提交成功");
        submitImage.setClickable(false);
        submitImage.setImageDrawable(context.getDrawable(R.drawable.literacy_list_submit_gray_icon));
    }

    @Override
    public void onDataLoaded(Object dataBean) {
        // This goes through the overridden finish(), so it closes the screen only when the search
        // box is empty and no learned words remain unsent.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_list;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Offsets the title bar below the status bar, keeps the navigation bar untouched, and uses
        // dark status bar icons.
        ImmersionBar.with(this).titleBarMarginTop(R.id.literacy_list_include).
                navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    protected LiteracyListPresenter createPresenter() {
        return new LiteracyListPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: the intent and views must exist before initData loads data and before
        // bindListeners attaches listeners to them.
        intent = new Intent();
        findViews();
        initData();
        bindListeners();
    }

    /**
     * This field is package-private because the router's generated injector in the same package
     * assigns it directly.
     */
    @Autowired
    String chapterName;

    private TextWatcher searchTextWatcher = new LiteracyListTextWatcher(this);

    private void loadChapterWords(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(id));
        // The chapter id is sent as a string under "chapterId".
        presenter.getLiteracyList(map);
    }


    private void requestSearch(String keyWord) {
        // The keyword is sent under "keyWord" as the only entry.
        Map<String, String> map = new HashMap<>(4);
        map.put("keyWord", keyWord);
        presenter.searchWord(map);
    }

    private void searchWords(String keyWord) {
        Map<String, String> map = new HashMap<>(4);
        map.put("keyWord", keyWord);
        // This uses the same map shape as requestSearch but goes to submitSearchWord, and it is
        // triggered only by the submit image.
        presenter.submitSearchWord(map);
    }

}
