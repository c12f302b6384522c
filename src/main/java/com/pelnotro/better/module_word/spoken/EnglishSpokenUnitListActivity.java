/*
 * Lists the practice units and their chapters for one grade. On start it reads gradeId from the
 * launching intent, asks the presenter for the chapter list and wires the back button. The
 * presenter answers through showChapterList, which stores the VIP status and fills a horizontal
 * unit list. Picking a unit fills a three-column chapter grid. Tapping a chapter either shows an
 * expiry dialog or opens EnglishSentenceListActivity with the unit and chapter data. The list is
 * fetched again on restart and on network retry, and the chosen unit is kept while it still
 * exists.
 */
package com.pelnotro.better.module_word.spoken;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.PracticeChapterListBean;
import com.cybevia.android.lib_common.bean.PracticeListBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.spoken.adapter.EnglishSpokenListUnitAdapter;
import com.pelnotro.better.module_word.spoken.adapter.EnglishSpokenListValueAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description:<这个是英语口语 word列表页面>
 */
@Route(path = "/word/EnglishSpokenUnitListActivity")
public class EnglishSpokenUnitListActivity extends BaseActivity<ChapterListContract.ChapterListView, ChapterListPresenterImpl> implements ChapterListContract.ChapterListView {


    /**
     * Created once in initIntent and reused for every chapter tap. Each tap sets all six extras
     * again, so no value from an earlier tap is carried over.
     */
    private Intent intent;

    private View backView;
    private RecyclerView unitListView, valueListView;

    /**
     * The highlighted unit index. It survives reloads and falls back to 0 when the new list is
     * null or too short.
     */
    private int selectedUnitPosition = 0;


    /**
     * Replaced in findView by the intent extra, and becomes null if the launching intent has no
     * gradeId.
     */
    private String gradeId = "";


    private EmptyLayout emptyLayout;

    /**
     * Comes from each loaded DataBean. It is handed to the chapter adapter's setMode, and the
     * value 1 lets locked chapters open.
     */
    private int vipStatus;


    @MethodName(path = "practice", requestType = 3, url = "practiceChapterListPad")
    String practiceMethod;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_spoken_list;
    }

    @Override
    protected ChapterListPresenterImpl createPresenter() {
        return new ChapterListPresenterImpl();
    }



    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Keeps the title bar include below the status bar and asks for dark status bar icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.english_spoken_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView runs before initIntent because the first load needs gradeId, and the response
        // needs the list views.
        findView();

        initIntent();


        bindBackButton();
    }


    private void findView() {

        gradeId = getIntent().getStringExtra("gradeId");


        backView = findViewById(R.id.english_spoken_list_back);
        unitListView = findViewById(R.id.english_spoken_list_unit_rv);
        valueListView = findViewById(R.id.english_spoken_list_value_rv);
        emptyLayout = findViewById(R.id.english_spoken_list_empty);
        emptyLayout.bindView(valueListView);

    }

    private void initIntent() {
        // The intent is created before any list loads, since the chapter click handlers use it.
        intent = new Intent();
        loadSpokenList(gradeId);
    }

    private void loadSpokenList(String gradeId) {
        // When refreshNetworkState returns true, no request is sent; onNetworkRetryClick calls
        // this method again later.
        if (refreshNetworkState()) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("gradeId", gradeId);

        presenter.loadChapterList(paramsMap);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity returns from being stopped, for example after leaving
        // EnglishSentenceListActivity. showUnitList keeps the unit chosen before.
        loadSpokenList(gradeId);
    }

    @SuppressLint("CheckResult")
    private void bindBackButton() {
        // throttleFirst ignores further taps for one second after the first, so a double tap calls
        // finish only once.
        RxView.clicks(backView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());
    }

    @Override
    public void showChapterList(DataBean dataBeanList) {
        // This must be set before showUnitList, because the chapter adapter and its click check
        // read vipStatus.
        vipStatus = dataBeanList.getUserVipStatus();
        // The list may be null; showUnitList handles that case.
        List<PracticeListBean> practiceList = dataBeanList.getPracticeList();
        showUnitList(practiceList);

    }


    private void showVipExpiredDialog() {
        NormalToastDialog dialog = NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000");
        dialog.show(getSupportFragmentManager(), "spokenVipBuyTag");

    }

    private void showPracticeChapters(int position, List<PracticeListBean> practiceListBeans) {

        // position must be a valid unit index, which showUnitList ensures before calling.
        List<PracticeChapterListBean> practiceChapterList = practiceListBeans.get(position).getPracticeChapterList();

        // A new adapter and click listener replace the grid's previous ones on every unit change.
        EnglishSpokenListValueAdapter practiceListAdapter = new EnglishSpokenListValueAdapter(R.layout.item_english_spoken_value_list_layout, practiceChapterList);


        practiceListAdapter.setMode(vipStatus);


        valueListView.setLayoutManager(new CustomGridLayoutManager(context, 3));
        valueListView.setAdapter(practiceListAdapter);

        // position1 is the tapped chapter, while position stays the unit captured when this
        // adapter was built.
        practiceListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position1) -> {
            if (ClickUtils.isFastClick()) return;
            PracticeChapterListBean practiceChapterListBean = practiceChapterList.get(position1);

            // Worked case: visitStatus 0 with vipStatus 1 still opens the chapter. visitStatus 0
            // with vipStatus 0 stops at the dialog.
            int visitStatus = practiceChapterListBean.getVisitStatus();

            // 无访问权限且非会员时提示购买
            if (visitStatus == 0 && vipStatus != 1) {
                showVipExpiredDialog();
                return;
            }

            intent.setClass(context, EnglishSentenceListActivity.class);
            // catalogId comes from the unit, not the chapter, so every chapter in one grid sends
            // the same catalogId.
            intent.putExtra("catalogId", practiceListBeans.get(position).getId());
            intent.putExtra("unitId", practiceChapterListBean.getUnitId());
            intent.putExtra("gradeId", gradeId);

            intent.putExtra("chapterId", practiceChapterListBean.getChapterId());
            intent.putExtra("chapterName", practiceChapterListBean.getChapterName());
            intent.putExtra("chapterCoverImg", practiceChapterListBean.getChapterCoverImg());

            startActivity(intent);
        });
    }

    private void showUnitList(List<PracticeListBean> practiceListBeans) {
        // Each load builds a fresh unit adapter from the new list.
        EnglishSpokenListUnitAdapter unitListAdapter = new EnglishSpokenListUnitAdapter(R.layout.item_english_spoken_unit_list_layout, practiceListBeans);


        unitListView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // If unit 4 was chosen and a reload returns 3 units, the selection resets to 0.
        if (practiceListBeans == null || selectedUnitPosition >= practiceListBeans.size()) {
            selectedUnitPosition = 0;
        }
        unitListAdapter.setSelectedPosition(selectedUnitPosition);
        unitListView.smoothScrollToPosition(selectedUnitPosition);
        unitListView.setAdapter(unitListAdapter);

        unitListAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

            // Only taps on this child view of a unit item change the selection.
            if (view.getId() == R.id.item_oral_calculation_list_unit_cl) {
                selectedUnitPosition = position;
                unitListAdapter.setSelectedPosition(position);
                // getData supplies the adapter's own list, so the chapters match the units on
                // screen.
                showPracticeChapters(selectedUnitPosition, baseQuickAdapter.getData());
            }
        });

        // Chapters are shown only when there is a unit at selectedUnitPosition.
        if (practiceListBeans != null && !practiceListBeans.isEmpty()) {
            showPracticeChapters(selectedUnitPosition, practiceListBeans);
        }

    }

    @Override
    protected void onNetworkRetryClick(View view) {
        super.onNetworkRetryClick(view);
        LogUtils.debug(TAG, "刷新专项口语");

        // A retry repeats the load with the same gradeId.
        loadSpokenList(gradeId);
    }
}
