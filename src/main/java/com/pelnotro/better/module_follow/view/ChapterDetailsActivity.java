/*
 * Chapter detail screen (registered as an ARouter route). On every resume it reads the chapter id,
 * course type and name from the Intent, sets the subject background and asks the presenter for the
 * chapter detail. showChapterDetail turns the response into up to five sections: read videos,
 * explain videos, word map, dubs and test. It fills the horizontal RecyclerView's adapter with
 * them, scrolls to the last-studied section and posts all items as one flat list to
 * FollowListBeanLiveData, which AssessmentResultsActivity observes. initData builds the views
 * before onResume runs, so setupData can rely on them.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.ChapterDataValueListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.TestMapBean;
import com.cybevia.android.lib_common.utils.AppContextUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.view.adapter.ChapterDetailsValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @desc: 章节详情
 */
@Route(path = "/follow/ChapterDetailsActivity")
public class ChapterDetailsActivity extends BaseActivity<ChapterDetailsContract.ChapterDetailsView, ChapterDetailsPresenterImpl> implements ChapterDetailsContract.ChapterDetailsView {

    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced; otherwise notifyDataSetChanged would not see the new content.
     */
    List<ChapterDataValueListBean> chapterValueList = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    ImageView previousButton, nextButton;
    private ImageView emptyImage;
    int courseType, chapterId, medal, score;
    Intent intent;
    private LinearLayout backgroundLayout;
    private TextView titleText;
    private ChapterDetailsValueAdapter adapter;

    @MethodName(path = "chapter", url = "padChapterDetail_1")
    String chapterDetailUrl;
    private RelativeLayout backButton2;
    String chapterName;

    /**
     * 加载数据的adapter
     */
    @SuppressLint("NewApi")
    private void initRecyclerView() {
        adapter = new ChapterDetailsValueAdapter(R.layout.item_chapter_details_bg_layout, chapterValueList);
        //RecyclerView设置LayoutManager
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // findView adds a second scroll listener after this one, and RecyclerView calls every
        // added listener on each scroll.
        recyclerView.addOnScrollListener(new ChapterDetailsSecondScrollListener(this));
        adapter.setListener(new ChapterDetailsItemClickListener(this));
    }

    private void setupData() {
        intent = new Intent();
        // Missing extras become -1; a chapterId of -1 skips the request and leaves the current
        // sections as they are.
        chapterId = getIntent().getIntExtra("chapterId", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        chapterName = getIntent().getStringExtra("chapterName");
        titleText.setText(chapterName);
        //加载章节内容
        if (chapterId != -1) {
            loadChapterDetail(chapterId);
        }
        //判定科目背景图片
        if (courseType == 1) {
            //语文
            backgroundLayout.setBackgroundResource(R.drawable.chapter_details_bg_chinese);
        } else if (courseType == 3) {
            //英语
            backgroundLayout.setBackgroundResource(R.drawable.chapter_details_bg_english);
        } else if (courseType == 2) {
            // courseType 1, 3 and 2 select the Chinese, English and math backgrounds; any other
            // value keeps the layout's own background.
            backgroundLayout.setBackgroundResource(R.drawable.chapter_details_bg_math);
        }
    }

    /**
     * 返回
     */
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // Throttled to the first tap per second, so repeated taps call finish once.
        RxView.clicks(backButton2).throttleFirst(1, TimeUnit.SECONDS).subscribe(da -> finish());
    }

    private void findView() {
        backgroundLayout = (LinearLayout) findViewById(R.id.ll_chapter_detail_bg);
        backButton2 = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.chapter_details_title);
        previousButton = (ImageView) findViewById(R.id.chapter_details_previous);
        nextButton = (ImageView) findViewById(R.id.chapter_details_next);
        // recyclerView must be assigned before initRecyclerView, which sets its layout manager and
        // adapter.
        recyclerView = findViewById(R.id.recycler);
        emptyImage = (ImageView) findViewById(R.id.iv_course_nodata);

        //设置RecyclerView
        initRecyclerView();

        //滚动监听
        recyclerView.addOnScrollListener(new ChapterDetailsScrollListener(this));

        emptyImage = findViewById(R.id.iv_course_nodata);
    }

    //沉浸
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.chapter_details_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 渲染数据
     */
    @Override
    public void showChapterDetail(DataBean<?> t) {

        // Clears the shared list before rebuilding. This runs after every onResume reload, and
        // entries would otherwise be duplicated. Requires non-null reward and chapter data list.
        chapterValueList.clear();
        // Keeps the reward score and medal counts from the response in this activity's fields.
        score = t.getReward().getScore();
        medal = t.getReward().getMedal();
        // With no chapter data, the arrows are hidden and a subject-specific empty image is shown;
        // notifyDataSetChanged after the clear removes any sections shown before.
        if (t.getChapterDataList().size() == 0) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            if (courseType == 1) {
                emptyImage.setImageResource(R.drawable.icon_course_chinese_nodata);
            } else if (courseType == 3) {
                emptyImage.setImageResource(R.drawable.icon_course_english_nodata);
            } else if (courseType == 2) {
                emptyImage.setImageResource(R.drawable.icon_course_math_nodata);
            }
        } else {
            emptyImage.setVisibility(View.GONE);
            // Sections are appended in a fixed order (read, explain, word map, dub, test), and a
            // missing or empty part is skipped, so later positions shift. E.g. with no explain
            // videos, the word map lands at position 1.
            if (t.getReadVideoList() != null && t.getReadVideoList().size() > 0) {
                ChapterDataValueListBean chapterValueBean = new ChapterDataValueListBean();
                // A list section is named after its first element's typeName. It is marked as last
                // studied if any item has isLastStudy 1; e.g. items with flags 0 and 1 give one
                // two-item section marked 1.
                chapterValueBean.setTypeName(t.getReadVideoList().get(0).getTypeName());
                List<ChapterDataListBean> chapterDataListBeanList = new ArrayList<>();
                for (int i = 0; i < t.getReadVideoList().size(); i++) {
                    // convertByGson maps each element onto ChapterDataListBean, so every section
                    // holds the same item type whatever the source list.
                    ChapterDataListBean chapterDataListBean = AppContextUtils.convertByGson(t.getReadVideoList().get(i), ChapterDataListBean.class);
                    chapterDataListBeanList.add(chapterDataListBean);

                    if (chapterDataListBean.getIsLastStudy() == 1) {
                        chapterValueBean.setIsLastStudy(1);
                    }
                }
                chapterValueBean.setChapterDataListBeanListBean(chapterDataListBeanList);
                chapterValueList.add(chapterValueBean);
            }
            if (t.getExplainVideoList() != null && t.getExplainVideoList().size() > 0) {
                ChapterDataValueListBean chapterValueBean = new ChapterDataValueListBean();
                chapterValueBean.setTypeName(t.getExplainVideoList().get(0).getTypeName());
                List<ChapterDataListBean> chapterDataListBeanList = new ArrayList<>();
                for (int i = 0; i < t.getExplainVideoList().size(); i++) {
                    ChapterDataListBean chapterDataListBean = AppContextUtils.convertByGson(t.getExplainVideoList().get(i), ChapterDataListBean.class);
                    chapterDataListBeanList.add(chapterDataListBean);
                    if (chapterDataListBean.getIsLastStudy() == 1) {
                        chapterValueBean.setIsLastStudy(1);
                    }

                }
                chapterValueBean.setChapterDataListBeanListBean(chapterDataListBeanList);
                chapterValueList.add(chapterValueBean);
            }
            // The word map is a single object, so it becomes a one-item section.
            if (t.getLearnWordMap() != null) {
                ChapterDataValueListBean chapterValueBean = new ChapterDataValueListBean();
                chapterValueBean.setTypeName(t.getLearnWordMap().getTypeName());
                List<ChapterDataListBean> chapterDataListBeanList = new ArrayList<>();
                ChapterDataListBean chapterDataListBean = AppContextUtils.convertByGson(t.getLearnWordMap(), ChapterDataListBean.class);
                chapterDataListBeanList.add(chapterDataListBean);
                if (chapterDataListBean.getIsLastStudy() == 1) {
                    chapterValueBean.setIsLastStudy(1);
                }
                chapterValueBean.setChapterDataListBeanListBean(chapterDataListBeanList);
                chapterValueList.add(chapterValueBean);
            }
            if (t.getChapterDub() != null && t.getChapterDub().size() > 0) {
                ChapterDataValueListBean chapterValueBean = new ChapterDataValueListBean();
                chapterValueBean.setTypeName(t.getChapterDub().get(0).getTypeName());
                List<ChapterDataListBean> chapterDataListBeanList = new ArrayList<>();
                for (int i = 0; i < t.getChapterDub().size(); i++) {
                    ChapterDataListBean chapterDataListBean = AppContextUtils.convertByGson(t.getChapterDub().get(i), ChapterDataListBean.class);
                    chapterDataListBeanList.add(chapterDataListBean);
                    if (chapterDataListBean.getIsLastStudy() == 1) {
                        chapterValueBean.setIsLastStudy(1);
                    }
                }
                chapterValueBean.setChapterDataListBeanListBean(chapterDataListBeanList);
                chapterValueList.add(chapterValueBean);
            }
            // Like the word map, the test map becomes a section with exactly one item.
            if (t.getTestMap() != null) {
                ChapterDataValueListBean chapterValueBean = new ChapterDataValueListBean();
                TestMapBean testMap = t.getTestMap();
                chapterValueBean.setTypeName(testMap.getTypeName());
                List<ChapterDataListBean> chapterDataListBeanList = new ArrayList<>();
                ChapterDataListBean chapterDataListBean = AppContextUtils.convertByGson(testMap, ChapterDataListBean.class);
                chapterDataListBeanList.add(chapterDataListBean);
                if (chapterDataListBean.getIsLastStudy() == 1) {
                    chapterValueBean.setIsLastStudy(1);
                }
                chapterValueBean.setChapterDataListBeanListBean(chapterDataListBeanList);
                chapterValueList.add(chapterValueBean);
            }
            // Notifies the adapter before scrolling so the new item count is known when the scroll
            // target is set.
            adapter.notifyDataSetChanged();
            // The loop does not stop at the first match: every marked section triggers a scroll,
            // and the final call targets the last marked one.
            for (int i = 0; i < chapterValueList.size(); i++) {
                if (chapterValueList.get(i).getIsLastStudy() == 1) {
                    recyclerView.smoothScrollToPosition(i);
                }
            }
        }
        //存储每个流程,之后存入到LiveData内
        List<ChapterDataListBean> practiceItemDataList = new ArrayList<>();
        // Flattens the items in section order; in the empty case the list is empty and is still
        // posted.
        for (ChapterDataValueListBean valueListBean : chapterValueList) {
            for (ChapterDataListBean item : valueListBean.getChapterDataListBeanListBean()) {
                practiceItemDataList.add(item);
            }
        }
        // postValue hands the list to the main thread for observers; if several values are posted
        // before delivery, only the latest arrives.
        FollowListBeanLiveData.getInstance().postValue(practiceItemDataList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running setupData here rather than once at creation reloads the chapter each time the
        // screen returns to the foreground.
        setupData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_details;
    }

    private void loadChapterDetail(int chapterId) {
        // Only chapterId is sent, as a string.
        Map<String, String> params = new HashMap<>(4);
        params.put("chapterId", String.valueOf(chapterId));
        presenter.requestChapterDetail(params);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first, since bindBackClick uses backButton2, which findView assigns.
        findView();
        bindBackClick();
    }

    @Override
    protected ChapterDetailsPresenterImpl createPresenter() {
        // BaseActivity uses this factory to obtain the presenter behind the presenter field used
        // in loadChapterDetail.
        return new ChapterDetailsPresenterImpl();
    }

}
