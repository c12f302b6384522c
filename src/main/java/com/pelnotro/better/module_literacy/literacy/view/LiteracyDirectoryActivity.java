/*
 * Shows the chapter directory. Chapters are requested on start, on restart and on a network retry,
 * and showChapterList turns the result into a horizontal strip of units plus a three-column grid
 * of the selected unit's chapters. The vip status from the same result, together with each
 * chapter's visitStatus, decides whether a tapped chapter opens LiteracyDirectoryListActivity with
 * its id and name or shows an expired-access notice. selectedUnitIndex survives reloads, so the
 * same unit stays selected.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyDirectoryUnitAdapter;
import com.pelnotro.better.module_literacy.literacy.adapter.LiteracyDirectoryValueAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 识字目录页面
 */
@Route(path = "/literacy/LiteracyDirectoryActivity")
public class LiteracyDirectoryActivity extends BaseActivity<ChapterListContract.ChapterListView,ChapterListPresenterImpl> implements ChapterListContract.ChapterListView{

    @MethodName(requestType = 3,path = "pad/word",url = "padWordChapterList")
    String chapterListUrl;

    /**
     * Taken from the latest chapter list; only the value 1 lets a user open chapters whose
     * visitStatus is 0.
     */
    private int vipStatus;
    /**
     * Kept across reloads so that onRestart reselects the same unit; it is reset to 0 when the new
     * list is too short.
     */
    private int selectedUnitIndex = 0;
    /**
     * A single Intent reused for every chapter launch; each launch overwrites the same two extras.
     */
    private Intent chapterIntent;
    private Button backButton;
    private RecyclerView unitRecyclerView;
    private EmptyLayout emptyLayout;
    private RecyclerView valueRecyclerView;
    private LiteracyDirectoryValueAdapter valueAdapter;

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.literacy_directory_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_directory;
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
    protected void initData(Bundle savedInstanceState) {
        findView();
        initIntent();
        bindListeners();
    }

    private void initIntent() {
        // The intent must exist before any chapter can be tapped, and loadChapters starts the
        // first request.
        chapterIntent = new Intent();
        loadChapters();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    finish();
                });

    }
    
    private void loadChapters(){
        // When refreshNetworkState() returns true, no request is sent; onNetworkRetryClick and
        // onRestart call this method again later.
        if (refreshNetworkState()){
            return;
        }
        // The request carries no parameters.
        HashMap<String, String> params = new HashMap<>(8);
        presenter.requestChapterList(params);
    }

    private void showVipExpiredDialog() {
        NormalToastDialog.newInstance("提示","学习权益已过期，请联系客服进行购买\n联系电话：400-123-4567").show(getSupportFragmentManager(),"literacyVipBuyTag");
    }

    @Override
    protected void onNetworkRetryClick(View retryView) {
        super.onNetworkRetryClick(retryView);
        LogUtils.d(TAG,"刷新专项识字");
        loadChapters();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadChapters();
    }

    private void findView() {
        backButton = findViewById(R.id.literacy_directory_back);
        unitRecyclerView = findViewById(R.id.literacy_directory_unit_rv);
        emptyLayout = findViewById(R.id.literacy_directory_empty);
        valueRecyclerView = findViewById(R.id.literacy_directory_value_rv);
        emptyLayout.bindView(valueRecyclerView);
    }

    private void setupUnitList(List<UnitListBean> unitList) {
        LiteracyDirectoryUnitAdapter unitAdapter = new LiteracyDirectoryUnitAdapter(R.layout.item_literacy_directory_unit_list_layout,unitList);
        unitRecyclerView.setLayoutManager(new CustomLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        // e.g. index 4 with three units falls back to 0; with no units the index becomes 0 and no
        // chapters are shown.
        if (selectedUnitIndex >= unitList.size()) {
            selectedUnitIndex = 0;
        }
        unitAdapter.setSelectedPosition(selectedUnitIndex);
        unitRecyclerView.setAdapter(unitAdapter);
        // Tapping a unit stores its index, moves the highlight and rebuilds the chapter grid from
        // the adapter's data.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_literacy_directory_unit_cl){
                selectedUnitIndex = position;
                unitAdapter.setSelectedPosition(position);
                showChapters(position,adapter.getData());
            }
        });
        // With an empty unit list the grid from the previous load is left as it was.
        if (!unitList.isEmpty()) {
            showChapters(selectedUnitIndex,unitList);
        }
    }

    @Override
    public void showChapterList(DataBean dataBean) {
        if (dataBean != null) {
            vipStatus = dataBean.getUserVipStatus();
            List<UnitListBean> unitList = dataBean.getUnitList();
            setupUnitList(unitList);
        }
    }

    private void showChapters(int i, List<UnitListBean> chapterList) {
        UnitListBean chaptersBean = chapterList.get(i);
        // A new adapter is built on every unit selection, and vipStatus is passed to it through
        // setSelectedPosition.
        valueAdapter = new LiteracyDirectoryValueAdapter(R.layout.item_literacy_directory_value_list_layout,chaptersBean.getChapterList());
        valueAdapter.setSelectedPosition(vipStatus);
        valueRecyclerView.setLayoutManager(new CustomGridLayoutManager(context,3));
        valueRecyclerView.setAdapter(valueAdapter);
        valueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated taps in quick succession are dropped by ClickUtils.isFastClick().
            if (ClickUtils.isFastClick()){
                return;
            }
            if (view.getId() == R.id.item_literacy_directory_list_value_cl){
                ChapterListBean valueBean = (ChapterListBean) adapter.getData().get(position);
                //仅对未解锁的进行鉴权
                if (valueBean.getVisitStatus() == 0 && vipStatus != 1){
                    showVipExpiredDialog();
                    return;
                }
                // LiteracyDirectoryListActivity receives the chapterId and chapterName extras of
                // the tapped chapter.
                chapterIntent.setClass(context,LiteracyDirectoryListActivity.class);
                chapterIntent.putExtra("chapterId",valueBean.getChapterId());
                chapterIntent.putExtra("chapterName",valueBean.getChapterName());
                startActivity(chapterIntent);
            }
        });
    }
}
