/*
 * Lists master classes in a three-column grid and opens one when tapped. initData finds the views,
 * requests the list through ClassListPresenterImpl unless refreshNetworkState returns true, and
 * binds the back button; the network retry hook repeats the request. The response reaches
 * showClassList, which stores vipStatus before it builds the adapter, because both the adapter and
 * the click check read it. A tapped class opens MasterClassDetailsActivity with its id under
 * mArtClassId, or shows the expired-rights dialog if no access condition holds.
 */
package com.pelnotro.better.module_home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ArtMasterClassListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.MasterClassListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 大师课列表页。
 * <p>
 * 点击课程时满足以下任一条件即进入详情页：
 * <ul>
 *   <li>{@code accessPermission == 2}；</li>
 *   <li>{@code vipStatus == 1}；</li>
 *   <li>{@code bought} 不为 "0"。</li>
 * </ul>
 * 都不满足时弹出权益过期弹窗。
 * </p>
 */
@Route(path = "/home/MasterClassListActivity")
public class MasterClassListActivity
        extends BaseActivity<ClassListContract.ClassListView, ClassListPresenterImpl>
        implements ClassListContract.ClassListView {

    /** 课程列表 RecyclerView（3 列网格），MasterClassListAdapter */
    private RecyclerView listRecycler;
    /** 顶部导航栏返回按钮 */
    private ImageView backButton5;

    /** Intent 复用 */
    private Intent intent;
    /** 会员状态，由列表接口返回，传给 adapter 并用于点击判断 */
    private int vipStatus;

    /** 请求大师课列表的 URL */
    @MethodName(path = "home", url = "artClassList")
    String listRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_class_list;
    }

    /**
     * 初始化：查找控件 → 请求课程列表 → 绑定返回键。
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created once and reused by every item click; each click resets its target class and the
        // mArtClassId extra.
        intent = new Intent();
        findView();
        // Calls the no-argument overload, which only requests the list; the Bundle version is the
        // lifecycle entry point.
        initData();
        bindBackClick();
    }

    /**
     * 请求课程列表。注意此方法与 initData(Bundle) 不同。
     */
    private void initData() {
        requestList();
    }

    /**
     * 绑定顶部返回按钮。
     */
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets the first click through and ignores more clicks for one second, so
        // finish runs once per quick double tap.
        RxView.clicks(backButton5)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
    }

    /**
     * 发起请求课程列表。
     */
    private void requestList() {
        // When this returns true no request is sent; onNetworkRetryClick calls requestList again
        // later.
        if (refreshNetworkState()) {
            return;
        }
        // The map stays empty, so the list request adds no parameters of its own.
        Map<String, String> p = new HashMap(4);
        presenter.loadClassList(p);
    }

    /**
     * 权益过期提示。<p>
     * 使用 {@link NormalToastDialog} 提示学习权益已过期，并给出客服联系电话。
     * </p>
     */
    private void showExpiredDialog() {
        // The dialog is shown through the support fragment manager under a fixed tag.
        NormalToastDialog.newInstance("提示",
                        "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000")
                .show(getSupportFragmentManager(), "masterPermissionLearningCodeTag");
    }

    /**
     * 统一查找控件。
     */
    private void findView() {
        listRecycler = findViewById(R.id.master_class_list_rv);
        backButton5 = findViewById(R.id.master_class_list_back);
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
    }

    /**
     * The base retry handling runs first, then the request repeats, passing the same
     * refreshNetworkState check again.
     */
    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.d(TAG, "刷新大师列表");
        requestList();
    }

    @Override
    protected ClassListPresenterImpl createPresenter() {
        // Supplies the object used as presenter in requestList; each ClassListPresenterImpl
        // creates its own ClassListModelImpl.
        return new ClassListPresenterImpl();
    }

    /**
     * 展示课程列表数据。
     *
     * @param dataBean DataBean 中包含 artMasterClassList（列表）和 vipStatus（会员状态）
     */
    @Override
    public void showClassList(DataBean dataBean) {
        // Must be set before bindList, because the adapter is built with vipStatus and the click
        // check reads this field; with vipStatus 1, every item opens.
        vipStatus = dataBean.getVipStatus();
        bindList(dataBean.getArtMasterClassList());
    }

    /**
     * 绑定课程列表到 RecyclerView。
     * <p>点击某项时判断权限，满足条件则进入大师课详情页，否则弹出过期提示。</p>
     */
    private void bindList(List<ArtMasterClassListBean> artMasterClassListBeans) {
        MasterClassListAdapter adapter = new MasterClassListAdapter(
                R.layout.item_master_class_list_layout,
                artMasterClassListBeans,
                vipStatus);
        // Each response builds a new adapter and layout manager, so a repeated request replaces
        // the grid instead of adding to it.
        listRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3));
        listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            // The tapped item is read from the adapter's own data at pos.
            ArtMasterClassListBean artMasterClassListBean =
                    (ArtMasterClassListBean) adapter1.getData().get(pos);
            // 权限判断：accessPermission 为 2 / 会员有效 / bought 不为 "0"，任一满足即可进入
            if (artMasterClassListBean.getAccessPermission() == 2 || vipStatus == 1 ||
                    !artMasterClassListBean.getBought().equals("0")) {
                // For example, accessPermission 1, vipStatus 0 and bought "1" still opens the
                // detail because bought isn't "0"; the dialog appears only when all three checks
                // fail.
                intent.setClass(context, MasterClassDetailsActivity.class);
                // MasterClassDetailsActivity reads this extra and treats -1 as missing, so no
                // detail request would follow.
                intent.putExtra("mArtClassId", artMasterClassListBean.getId());
                startActivity(intent);
                return;
            }
            showExpiredDialog();
        });
    }
}
