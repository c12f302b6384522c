/*
 * Shows the read-aloud units as a horizontal tab list and the selected unit's chapters as a
 * three-column grid, and opens SpokenListActivity for a chapter the user may enter. initData finds
 * the views, creates the shared Intent, sends the first request and binds the back button;
 * onRestart and the network retry send the request again. showChapterList stores the vip status
 * and registered grade before it rebuilds both lists, and selectedUnitPosition carries the chosen
 * tab across reloads.
 */
package com.pelnotro.better.module_word.readaloud.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.ReadChapterList;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.SpokenListActivity;
import com.pelnotro.better.module_word.readaloud.view.adapter.ReadAloudListUnitAdapter;
import com.pelnotro.better.module_word.readaloud.view.adapter.ReadAloudListValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 专项朗读的单元列表界面
 */
@Route(path = "/word/ReadAloudUnitListActivity")
public class ReadAloudUnitListActivity extends BaseActivity<ReadAloudContract.ChapterListView,
        ChapterListPresenterImpl> implements ReadAloudContract.ChapterListView {

    private RelativeLayout backButtonLayout;
    private RecyclerView unitRecyclerView;
    private RecyclerView valueRecyclerView;
    //适配器
    private ReadAloudListUnitAdapter unitAdapter;
    /**
     * One Intent is reused for every chapter launch; each click overwrites its target class and
     * all five extras before startActivity.
     */
    private Intent intent;
    //vip状态
    private int userVipStatus;
    //当前选中的单元位置
    private int selectedUnitPosition = 0;
    //注册年级
    private int registerGradeId = -1;


    @MethodName(path = "pad/video", requestType = 3, url = "padReadVideoChapterList")
    String chapterListPath;

    private EmptyLayout emptyLayout;

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected ChapterListPresenterImpl createPresenter() {
        return new ChapterListPresenterImpl();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Offsets the title include by the status-bar height and asks for dark status-bar text,
        // with navigation-bar handling turned off.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.read_aloud_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_aloud_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The views must be found first, because initIntent sends the request whose result fills
        // the recycler views and bindBackClick needs backButtonLayout.
        findView();
        initIntent();
        bindBackClick();
    }

    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // calls finish once.
        RxView.clicks(backButtonLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());
    }

    private void findView() {
        backButtonLayout = findViewById(R.id.read_aloud_list_back);
        unitRecyclerView = findViewById(R.id.read_aloud_list_unit_rv);
        valueRecyclerView = findViewById(R.id.read_aloud_list_value_rv);
        emptyLayout = findViewById(R.id.read_aloud_list_empty);
        // Ties the empty-state widget to the chapter grid rather than to the unit tabs.
        emptyLayout.bindView(valueRecyclerView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads units and chapters, and the kept selectedUnitPosition
        // restores the same tab if the new list still has it.
        requestChapterList();
    }

    private void initIntent() {
        // Created once here; the chapter click handler reuses it, so it exists before any list is
        // shown.
        intent = new Intent();
        requestChapterList();
    }

    /**
     * 请求单元和章节列表
     */
    private void requestChapterList() {
        // No request is sent when refreshNetworkState() returns true, so the lists keep their
        // previous contents.
        if (refreshNetworkState())
            return;
        HashMap<String, String> map = new HashMap<>();
        presenter.loadChapterList(map);
    }

    @Override
    public void showChapterList(DataBean bean) {
        // 用户vip状态
        userVipStatus = bean.getUserVipStatus();
        List<ChapterListBean> chapterListBeans = bean.getChapterList();
        // 注册年级
        registerGradeId = bean.getRegisterGradeId();
        // userVipStatus and registerGradeId are stored first because the grid adapter and the
        // chapter click handler built in showUnitList read them.
        showUnitList(chapterListBeans);
    }

    /**
     * 弹出提示对话框
     */
    private void showVipExpiredDialog() {
        NormalToastDialog dialog = NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：000-000-0000");
        dialog.show(getSupportFragmentManager(), "readVipBuyTag");
    }

    private void showUnitList(List<ChapterListBean> chapterListBeans) {
        // A fresh adapter is built on every load, so the old list and its click listener are
        // replaced rather than updated.
        unitAdapter = new ReadAloudListUnitAdapter(R.layout.item_read_aloud_unit_list_layout, chapterListBeans);
        unitRecyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Keeps the earlier selection while the new list still has it; otherwise the first unit.
        if (selectedUnitPosition >= chapterListBeans.size()) selectedUnitPosition = 0;
        // Example: unit 4 was selected and the reload returns 3 units, so 4 >= 3 resets it to 0;
        // with an empty list, 0 >= 0 also gives 0 and loadValueList shows no chapters.
        unitAdapter.setSelectedPosition(selectedUnitPosition);
        unitRecyclerView.smoothScrollToPosition(selectedUnitPosition);
        unitRecyclerView.setAdapter(unitAdapter);
        // Only taps on the unit container change the selection; the chapter grid is then rebuilt
        // from the adapter's own data at that position.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_oral_calculation_list_unit_cl) {
                selectedUnitPosition = position;
                unitAdapter.setSelectedPosition(selectedUnitPosition);
                loadValueList(position, adapter.getData());
            }
        });
        loadValueList(selectedUnitPosition, chapterListBeans);
    }

    private void loadValueList(int position, List<ChapterListBean> chapterListBeans) {
        // position must be in range for chapterListBeans; an empty list gives no chapters.
        List<ReadChapterList> chapterList = chapterListBeans.isEmpty() ? new ArrayList<>()
                : chapterListBeans.get(position).getReadChapterList();
        ReadAloudListValueAdapter valueAdapter = new ReadAloudListValueAdapter(R.layout.item_read_aloud_value_list_layout,
                chapterList);
        // Set before setAdapter so the vip flags are already correct on the first bind.
        valueAdapter.setUserVipStatus(userVipStatus);
        valueRecyclerView.setLayoutManager(new CustomGridLayoutManager(context, 3));
        valueRecyclerView.setAdapter(valueAdapter);
        valueAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.item_read_aloud_list_value_cl) {
                // Taps that ClickUtils.isFastClick() flags are dropped before any dialog is shown
                // or launch made.
                if (ClickUtils.isFastClick()) return;
                ReadChapterList readChapterList = (ReadChapterList) adapter.getData().get(position1);
                // A chapter with visitStatus 0 opens only when userVipStatus is 1; for example,
                // visitStatus 0 with status 2 shows the expired dialog and launches nothing, while
                // a chapter with any other visitStatus always opens.
                if (readChapterList.getVisitStatus() == 0 && userVipStatus != 1) {
                    showVipExpiredDialog();
                    return;
                }
                //跳转到口语列表界面
                intent.setClass(context, SpokenListActivity.class);
                // gradeId comes from the last loaded list and not from the chapter; the other
                // extras are copied from the tapped chapter.
                intent.putExtra("chapterId", readChapterList.getChapterId());
                intent.putExtra("unitId", readChapterList.getUnitId());
                intent.putExtra("chapterName", readChapterList.getChapterName());
                intent.putExtra("gradeId", registerGradeId);
                intent.putExtra("chapterCoverImg", readChapterList.getChapterCoverImg());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNetworkRetryClick(View view) {
        super.onNetworkRetryClick(view);
        LogUtils.log(TAG, "刷新专项朗读");
        // Retry goes through the same network check and empty-parameter request as the first load.
        requestChapterList();
    }
}
