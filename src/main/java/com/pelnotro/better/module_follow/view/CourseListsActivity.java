/*
 * Shows the chapters of one course as a horizontal list, with a collapsible unit directory that
 * jumps to a unit's first chapter. initData finds the views, reads the course type, grade and
 * course version id from the launching intent, requests the chapter list through
 * ChapterListPresenterImpl and builds both adapters. showChapterList later fills the shared units
 * and chapters lists that those adapters display. Tapping a chapter opens ChapterDetailsActivity
 * when the stored VIP status or the chapter's visit status is 1, and otherwise shows a permission
 * dialog. onRestart repeats the intent reading and the request.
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
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.CourseVersionListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.view.adapter.CourseDirectoryListAdapter;
import com.pelnotro.better.module_follow.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/follow/CourseListsActivity")
public class CourseListsActivity extends BaseActivity<ChapterListContract.ChapterListView, ChapterListPresenterImpl> implements ChapterListContract.ChapterListView {

    private LinearLayout courseListLayout;
    private ImageView startImage;
    /**
     * Reused for every chapter launch; readIntentExtras replaces it with a fresh empty Intent each
     * time it runs.
     */
    private Intent intent;
    private int courseType;
    private RecyclerView courseRecyclerView;
    /**
     * Units from the latest reply, shared with the directory adapter; the list must be non-empty
     * before the directory can open.
     */
    private List<UnitListBean> units = new ArrayList<>();
    private CourseListAdapter courseAdapter;
    /**
     * Stays 1 unless the launching intent carries a gradeId string, which must parse as an integer
     * or parseInt throws.
     */
    private int gradeId = 1;
    private RelativeLayout backLayout;
    int lastCourseType;
    @MethodName(path = "chapter",url = "padChapterList")
    String padChapterListMethod;
    /**
     * Flattened chapters of all units in unit order, rebuilt in place by showChapterList.
     */
    private ArrayList<ChapterListBean> chapters = new ArrayList<>();
    private CustomLayoutManager layoutManager;
    private ImageView directoryButton;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;
    private String courseVersionName;
    /**
     * True while the directory list is shown; handleDirectoryClick flips it.
     */
    private boolean directoryOpen = false;
    private RecyclerView directoryRecyclerView;
    private CourseDirectoryListAdapter directoryAdapter;
    private ImageView noCourseImage;
    /**
     * Keeps its previous value, 0 at first, when the course type is -1, and becomes -1 when the
     * subject's key is missing; it only selects the version name for the empty message.
     */
    private int courseVersionId;
    View mainLine;

    /**
     * Runs from initData and again from onRestart, so returning to this screen repeats the request
     * and the styling.
     */
    private void readIntentExtras() {
        intent = new Intent();
        courseType = getIntent().getIntExtra("courseType", -1);
        if (getIntent().getStringExtra("gradeId")!=null){
            gradeId = Integer.parseInt(getIntent().getStringExtra("gradeId"));
        }
        // Course type 1 reads the Chinese key, 2 reads the math key, and any other value except -1
        // reads the English key.
        if (courseType != -1) {
            if (courseType == 1) {
                courseVersionId = getIntent().getIntExtra("chineseCourseVersionId", -1);
            } else if (courseType == 2) {
                courseVersionId = getIntent().getIntExtra("mathCourseVersionId", -1);
            } else {
                courseVersionId = getIntent().getIntExtra("englishCourseVersionId", -1);
            }
        }
        // Hiding the empty layout before each load keeps an earlier empty result from staying on
        // screen during the new request.
        handleEmptyState(false);
        loadCourseData(courseType);
        applyCourseTypeStyling(courseType);
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst accepts the first click and drops further clicks for one second.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());
        RxView.clicks(directoryButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    handleDirectoryClick();
                });
    }

    private void showPermissionExpiredDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000")
                .show(getSupportFragmentManager(), "coursePermissionLearningCodeTag");
    }

    /**
     * Before units are loaded a click changes nothing, not even directoryOpen; after that, each
     * call toggles the panel and the button icon.
     */
    private void handleDirectoryClick() {
        if (units != null && units.size() > 0) {// 请求数据后才能点击目录
            if (!directoryOpen) {// 展示
                // The main line appears only for more than seven units, so 8 units show it and 7
                // do not; closing always hides it.
                if (units.size() > 7){
                    mainLine.setVisibility(View.VISIBLE);
                }
                directoryRecyclerView.setVisibility(View.VISIBLE);
                directoryButton.setImageResource(R.drawable.icon_course_dircetory_pessed);
            } else {// 隐藏
                mainLine.setVisibility(View.GONE);
                directoryRecyclerView.setVisibility(View.GONE);
                directoryButton.setImageResource(R.drawable.icon_course_dircetory_normal);
            }
            directoryOpen = !directoryOpen;
        }

    }

    private void handleEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);
            courseRecyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            courseRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void findView() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        courseListLayout = (LinearLayout) findViewById(R.id.course_list_ll);
        startImage = (ImageView) findViewById(R.id.course_list_start);
        courseRecyclerView = (RecyclerView) findViewById(R.id.course_list_rv);
        emptyTipText = findViewById(R.id.tv_des);
        noCourseImage = findViewById(R.id.iv_nocourse);
        emptyLayout = findViewById(R.id.ll_english_nodata);
        directoryButton = (ImageView) findViewById(R.id.iv_course_directory);
        directoryRecyclerView = findViewById(R.id.rv_course_directorry);
        mainLine = findViewById(R.id.main_line);
    }

    /**
     * When refreshNetworkState returns true no request is sent; onNetworkRetryClick calls this
     * method again.
     */
    private void loadCourseData(int courseType) {
        if (refreshNetworkState()) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // Only the course type is sent, under courseId; grade and version id are not part of the
        // request.
        params.put("courseId", String.valueOf(courseType));
        presenter.loadChapterList(params);
    }

    /**
     * Replaces units and chapters from the reply and stores the last studied chapter id and the
     * VIP status in UserPreferences; a null reply changes nothing.
     */
    @Override
    public void showChapterList(DataBean courseList) {
        if (courseList != null) {
            units.clear();
            units.addAll(courseList.getUnitList());
            chapters.clear();
            UserPreferences.getInstance().setLastStudyChapterId(courseList.getLastStudyChapterId());
            UserPreferences.getInstance().setVipStatus(courseList.getVipStatus());
            // The version search runs once per grade entry, so an empty grade list leaves
            // courseVersionName unchanged, and a later matching version overrides an earlier one.
            for (int k = 0; k < courseList.getGradeList().size(); k++) {
                List<CourseVersionListBean> versions = courseList.getCourseVersionList();
                for (int i = 0; i < versions.size(); i++) {
                    if (courseVersionId == versions.get(i).getId()) {
                        courseVersionName = versions.get(i).getCourseVersionName();
                    }
                }
            }
            if (units != null && units.size() > 0) {
                directoryButton.setVisibility(View.VISIBLE);
                for (int i = 0; i < units.size(); i++) {
                    List<ChapterListBean> chapterList = units.get(i).getChapterList();
                    for (int j = 0; j < chapterList.size(); j++) {
                        ChapterListBean chapterListBean = chapterList.get(j);
                        // Each chapter carries its unit name so the directory can find a unit's
                        // first chapter by name.
                        chapterListBean.setUnitName(units.get(i).getUnitName());
                        // Types alternate over the whole flat list, not per unit: chapters at
                        // indexes 0, 2, 4 get type 1 and those at 1, 3, 5 get type 0.
                        if (chapters.size() % 2 == 0) {
                            chapterListBean.setItemType(1);
                        } else {
                            chapterListBean.setItemType(0);
                        }
                        chapters.add(chapterListBean);
                    }
                }
            } else {
                directoryButton.setVisibility(View.GONE);
                // The placeholder follows the course type: 3 and 2 have their own drawables, and
                // any other value except -1 uses the Chinese one.
                if (courseType != -1) {
                    if (courseType == 3) {// 英语
                        noCourseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_courselist_nodata));
                    } else if (courseType == 2) {// 数学
                        noCourseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_courselist_nodata_math));
                    } else {// 语文
                        noCourseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_courselist_nodata_chinese));
                    }
                }
                emptyTipText.setText(courseVersionName + "版本没有课程哦");
                handleEmptyState(true);
            }
            // Both adapters are refreshed on every non-null reply, empty or not.
            courseAdapter.notifyDataSetChanged();
            directoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        readIntentExtras();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected ChapterListPresenterImpl createPresenter() {
        return new ChapterListPresenterImpl();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.course_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onNetworkRetryClick(View view) {
        super.onNetworkRetryClick(view);
        LogUtils.log(TAG, "刷新语数外课程列表");
        loadCourseData(courseType);
    }

    /**
     * Views must be found before readIntentExtras touches emptyLayout and courseRecyclerView; the
     * adapters are created after the request is sent, so showChapterList relies on
     * setupRecyclerViews having run before the reply arrives.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        readIntentExtras();
        bindClicks();
        setupRecyclerViews(units);

    }

    /**
     * Builds the horizontal chapter list and the vertical directory over the shared chapters and
     * units lists; pages is the units list itself.
     */
    private void setupRecyclerViews(List<UnitListBean> pages) {
        courseAdapter = new CourseListAdapter(chapters, this.courseType);
        layoutManager = new CustomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the two content areas react; taps on other child views are ignored.
            if (view.getId() == R.id.rl_left_study || view.getId() == R.id.rl_right_content) {
                // 收起目录
                directoryOpen = true;
                handleDirectoryClick();
                ChapterListBean chapter = (ChapterListBean) adapter.getData().get(position);
                // Entry needs a stored VIP status of 1 or a chapter visit status of 1; otherwise
                // the permission dialog is shown.
                if (UserPreferences.getInstance().getVipStatus() == 1 || chapter.getVisitStatus() == 1) {
                    if (this.courseType == 1) {
                        logEvent("enter_chinese_subsection_list");
                    }
                    intent.setClass(context, ChapterDetailsActivity.class);
                    intent.putExtra("chapterId", chapter.getId());
                    intent.putExtra("courseType", this.courseType);
                    intent.putExtra("chapterName", chapter.getChapterName());
                    startActivity(intent);
                } else {
                    showPermissionExpiredDialog();
                }
            }
        });
        if (pages != null && !pages.isEmpty()) {
            courseRecyclerView.setVisibility(View.VISIBLE);
            courseAdapter.notifyDataSetChanged();
        }


        directoryAdapter = new CourseDirectoryListAdapter(R.layout.item_course_directory, units);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        directoryRecyclerView.setLayoutManager(layoutManager);
        directoryRecyclerView.setAdapter(directoryAdapter);
        directoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks only the tapped unit as chosen and refreshes the directory.
            for (int i = 0; i < units.size(); i++) {
                if (position == i) {
                    units.get(position).setChoose(true);
                } else {
                    units.get(i).setChoose(false);
                }
                directoryAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < chapters.size(); i++) {
                // The first chapter whose unit name matches is scrolled to the left edge and the
                // directory closes; if none matches, the list does not move and the directory
                // stays open.
                if (chapters.get(i).getUnitName().equals(units.get(position).getUnitName())) {
                    ((LinearLayoutManager) courseRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    handleDirectoryClick();
                    return;
                }
            }
        });
        directoryRecyclerView.addOnScrollListener(new CourseListScrollListener(this));
    }

    /**
     * Colours the header layout and start image by course type: 2 and 3 have their own colours,
     * and 1 or any other value keeps color_FFF8CC7F; bgResId holds a colour value, not a resource
     * id.
     */
    private void applyCourseTypeStyling(int courseType) {
        int bgResId = context.getResources().getColor(R.color.color_FFF8CC7F);
        if (courseType == 1) {
            bgResId = context.getResources().getColor(R.color.color_FFF8CC7F);
        } else {
            if (courseType == 2) {
                bgResId = context.getResources().getColor(R.color.color_ff54ccff);
            } else if (courseType == 3) {
                bgResId = context.getResources().getColor(R.color.color_ff41cb96);
            }
        }
        courseListLayout.setBackgroundColor(bgResId);
        startImage.setBackgroundColor(bgResId);
    }

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }
}
