/*
 * Shows the oral-arithmetic catalog as a horizontal row of units and a three-column grid of the
 * selected unit's entries. The catalog is requested through the presenter on initialization, on a
 * new intent, on restart and on network retry. The presenter hands the result to showCatalog,
 * which stores VIP status and grade and rebuilds both lists. Tapping an unlocked entry posts an
 * OralDataBean holding the whole entry list and the tapped position to OralLiveData, then opens
 * OralCalculationDetailsActivity. Locked entries, and VIP entries tapped by non-VIP users, show
 * dialogs instead. VIP changes arrive through OralVipLiveData.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.CatalogDetailsListBean;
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
import com.pelnotro.better.module_literacy.oral.adapter.OralCalculationListUnitAdapter;
import com.pelnotro.better.module_literacy.oral.adapter.OralCalculationListValueAdapter;
import com.pelnotro.better.module_literacy.oral.bean.OralDataBean;
import com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog;
import com.pelnotro.better.module_literacy.oral.livedata.OralLiveData;
import com.pelnotro.better.module_literacy.oral.livedata.OralVipLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 口算列表界面
 */
@Route(path = "/oral/OralCalculationListActivity")
public class OralCalculationListActivity extends BaseActivity<CalculationContract.CatalogView, CatalogPresenterImpl> implements
        CalculationContract.CatalogView {

    // RecyclerView 单元列表
    private RecyclerView unitRecyclerView;
    // RecyclerView 值列表
    private RecyclerView valueRecyclerView;
    // 口算列表值适配器
    private OralCalculationListValueAdapter valueAdapter;
    // Intent对象
    private Intent intent;
    // 当前选中位置
    private int selectPos = 0;
    // 当前用户vip状态，1为vip用户
    private int userVipStatus;
    // 年级id
    private int registerGradeId = -1;
    // 返回按钮
    private View backButton;
    // EmptyLayout
    private EmptyLayout emptyLayout;
    // 是否第一次加载
    private boolean isFirstLoad = true;

    // 口算目录接口
    @MethodName(path = "mentalArithmetic", requestType = 3, url = "mentalArithmeticCatalogNew")
    String methodName;

    // region ==================== 生命周期 ====================

    /**
     * 设置沉浸式状态栏和导航栏
     */
    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void setupImmersiveMode() {
        super.setupImmersiveMode();
        // titleBarMarginTop pushes the included title bar down by the status-bar height so the bar
        // does not cover it.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.oral_calculation_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.debug(TAG, "刷新专项口算");
        // Passing -1 means no grade filter, since loadCatalog only adds gradeId when it is
        // positive.
        loadCatalog(-1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance replaces the shared launch intent and reloads the catalog.
        initIntent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // isFirstLoad is cleared here, so any later load counts as a return to this screen.
        isFirstLoad = false;
        // Reloading on every return keeps lock and VIP states current after the user comes back
        // from another screen.
        loadCatalog(-1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_calculation_list;
    }

    @Override
    protected CatalogPresenterImpl createPresenter() {
        return new CatalogPresenterImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews runs first because both the catalog reply and initClick use the views it
        // finds.
        initViews();
        initIntent();
        initClick();
        // 监听vip状态变化
        OralVipLiveData.getInstance().observe(this, new VipStateObserver(this));
    }

    // endregion

    // region ==================== View初始化 ====================

    /**
     * 初始化 View
     */
    private void initViews() {
        backButton = findViewById(R.id.oral_calculation_list_back);
        unitRecyclerView = findViewById(R.id.oral_calculation_list_unit_rv);
        valueRecyclerView = findViewById(R.id.oral_calculation_list_value_rv);
        emptyLayout = findViewById(R.id.oral_calculation_list_empty);
        emptyLayout.bindView(valueRecyclerView);
    }

    // endregion

    // region ==================== 初始化与网络请求 ====================

    /**
     * 初始化数据
     */
    private void initIntent() {
        // A fresh, empty intent is reused by the item click listener, which sets its target class
        // only at tap time.
        intent = new Intent();
        loadCatalog(-1);
    }

    /**
     * 加载目录列表（口算列表）
     *
     * @param gradeId 年级 id
     */
    private void loadCatalog(int gradeId) {
        // No request is sent while offline. A later onRestart or retry sends it again.
        if (refreshNetworkState()) {
            return;
        }

        Map<String, String> param = new HashMap<>();
        // Only positive ids are sent; with -1 the map stays empty and the request carries no
        // grade.
        if (gradeId > 0) {
            param.put("gradeId", String.valueOf(gradeId));
        }
        // The presenter replies through showCatalog.
        presenter.requestCatalog(param);
    }

    // endregion

    // region ==================== 口算目录RecyclerView初始化 ====================

    /**
     * RecyclerView 显示我的专项口算目录列表
     *
     * @param unitList 后台返回的口算目录列表
     */
    private void bindUnitList(List<UnitListBean> unitList) {
        // region 单元RecyclerView设置
        OralCalculationListUnitAdapter unitAdapter = new OralCalculationListUnitAdapter(R.layout.item_oral_calculation_unit_list_layout, unitList);
        // 横向布局管理器
        unitRecyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // 更新选中位置
        if (selectPos >= unitList.size()) {
            // A reload can return fewer units than before: with selectPos 5 and three units, the
            // selection falls back to the first unit. With an empty list it stays 0, and
            // bindValueList then shows nothing.
            selectPos = 0;
        }
        unitAdapter.setSelectedPosition(selectPos);
        // A new adapter is built on every load, so the click listener below is registered again
        // each time.
        unitRecyclerView.setAdapter(unitAdapter);
        unitAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // 单元列表点击事件
            if (view.getId() == R.id.item_oral_calculation_list_unit_cl) {
                // Reading baseQuickAdapter.getData() keeps the handler indexing the list the
                // adapter actually shows, not a captured copy.
                selectPos = position;
                unitAdapter.setSelectedPosition(selectPos);
                // 更新RecyclerView 值列表
                bindValueList(selectPos, baseQuickAdapter.getData());
            }
        });
        // endregion

        // 设置RecyclerView 值列表
        bindValueList(selectPos, unitList);
    }

    // endregion

    // region ==================== 口算值列表RecyclerView初始化 ====================

    /**
     * 筛选数据，设置Adapter数据，并且进行适配器的 Item 事件监听
     */
    private void bindValueList(int pos, List<UnitListBean> unitList) {
        // pos indexes unitList directly. A position outside the list shows an empty value list.
        UnitListBean unitListBean = pos < unitList.size() ? unitList.get(pos) : null;
        List<CatalogDetailsListBean> detailList = new ArrayList<>();
        // Each entry is stamped in place with its unit's id and name before it is copied, so the
        // OralDataBean built on tap carries unit information with every entry.
        for (int i = 0; unitListBean != null && i < unitListBean.getCatalogDetailsList().size(); i++) {
            ((CatalogDetailsListBean) unitListBean.getCatalogDetailsList().get(i)).setUnitId(unitListBean.getId());
            ((CatalogDetailsListBean) unitListBean.getCatalogDetailsList().get(i)).setUnitName(unitListBean.getUnitName());
            detailList.add((CatalogDetailsListBean) unitListBean.getCatalogDetailsList().get(i));
        }

        // 适配器
        valueAdapter = new OralCalculationListValueAdapter(R.layout.item_oral_calculation_value_list_layout, detailList);
        // 网格布局管理器
        valueRecyclerView.setLayoutManager(new CustomGridLayoutManager(context, 3));
        // 口算列表值适配器
        valueRecyclerView.setAdapter(valueAdapter);
        // 设置用户vip状态
        valueAdapter.setType(userVipStatus);

        // 口算列表值Item点击事件
        valueAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // 防止重复点击
            if (ClickUtils.isFastClick()) {
                // ClickUtils.isFastClick drops a tap that follows another too quickly, so one
                // double tap cannot open the details screen twice.
                return;
            }

            // 单元 Item 跳转模块
            if (view.getId() == R.id.item_oral_calculation_list_value_cl) {
                // 当前口算值列表Bean类
                CatalogDetailsListBean catalogListBean = (CatalogDetailsListBean) baseQuickAdapter.getData().get(position);
                // 已解锁
                if (catalogListBean.getLockStatus() == 1) {
                    // VIP目录且用户不是vip
                    if (catalogListBean.getPayStatus() == 2 && userVipStatus != 1) {
                        // 过期提示弹窗
                        showVipExpiredDialog();
                        return;
                    }

                    // The bean carries the full entry list and the tapped position so later
                    // screens can step forward; the result screen's next-level button reads
                    // position + 1 from it.
                    OralDataBean oralDataBean = new OralDataBean();
                    oralDataBean.setGradeId(registerGradeId);
                    oralDataBean.setUserVipStatus(userVipStatus);
                    oralDataBean.setPosition(position);
                    oralDataBean.setCatalogDetailsListBeans(baseQuickAdapter.getData());
                    // LiveData keeps its latest value, so a screen that starts observing after
                    // this post still receives the selection.
                    OralLiveData.getInstance().postValue(oralDataBean);

                    // 点击跳转口算详情
                    intent.setClass(context, OralCalculationDetailsActivity.class);
                    startActivity(intent);
                } else {
                    // 未解锁提示弹窗
                    showLockedDialog();
                }
            }
        });
    }

    /**
     * 显示"无权限学习"对话框
     */
    final void showVipExpiredDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000").show(getSupportFragmentManager(), "oralVipBuyTag");
    }

    /**
     * 显示"请按目录依次解锁哦"对话框
     */
    private void showLockedDialog() {
        OralCalculationDialog.newInstanceWithButtons("请按目录依次解锁哦", false).show(getSupportFragmentManager(), "showOralListDialog");
    }

    /**
     * 展示口算数据列表
     *
     * @param bean        数据封装实体
     */
    @Override
    public void showCatalog(DataBean bean) {
        // VIP status and grade are stored before binding, because bindValueList passes
        // userVipStatus to the adapter and the tap handler copies both into the OralDataBean.
        userVipStatus = bean.getUserVipStatus();
        List<UnitListBean> unitList = bean.getUnitList();
        registerGradeId = bean.getRegisterGradeId();
        bindUnitList(unitList);
    }
    // endregion

    /**
     * 绑定返回按钮点击事件，finish回上一级
     */
    @SuppressLint("CheckResult")
    private void initClick() {
        // 回上一级
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // throttleFirst keeps only the first click in each one-second window, so a
                    // double tap finishes the screen once.
                    finish();
                });
    }
}
