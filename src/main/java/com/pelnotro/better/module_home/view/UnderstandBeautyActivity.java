/*
 * Shows a two-level catalogue: a horizontal row of category titles and a three-column grid with
 * the items of the selected category. initData finds the views, creates a reusable detail intent,
 * asks the presenter for the list and binds the back button. The presenter's result arrives in
 * showList, which stores the membership status and fills the title row; the title row then fills
 * the grid. Tapping an item either opens the detail screen with the item's id or shows an expiry
 * dialog when access is not allowed.
 */
package com.pelnotro.better.module_home.view;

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
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.KnowBeautyListBean;
import com.cybevia.android.lib_common.bean.UnderstandBeautyListBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.UnderstandBeautifulListValueAdapter;
import com.pelnotro.better.module_home.adapter.UnderstandBeautyListTitleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/UnderstandBeautyActivity")
public class UnderstandBeautyActivity extends BaseActivity<UnderstandBeautyContract.UnderstandBeautyView, UnderstandBeautyPresenterImpl>
    implements UnderstandBeautyContract.UnderstandBeautyView {

  @MethodName(path = "home", url = "renShiMeiList")
  String methodName;

  private RelativeLayout backLayout;
  private RecyclerView titleRecycler, valueRecycler;

  private int vipStatus; // 会员状态，为 1 时无需购买即可查看
  /**
   * The selected category index survives a reload, so a refreshed list reopens the same category.
   * It starts at 0.
   */
  private int selectedIndex = 0;
  private Intent detailIntent;

  /* 初始化Intent */
  private void initIntent() {
    detailIntent = new Intent();
    loadData();
  }

  /* 绑定点击监听 */
  @SuppressLint("CheckResult")
  private void bindClicks() {
    // throttleFirst passes only the first tap in each one-second window, so rapid taps call finish
    // once.
    RxView.clicks(backLayout)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(unit -> finish());
  }

  private void loadData() {
    // No request is sent when refreshNetworkState is true; a network retry calls loadData again.
    if (refreshNetworkState()) return;
    // The map stays empty, so the request carries no parameters.
    Map<String, String> params = new HashMap<>(4);
    presenter.loadList(params);
  }

  /* 学习权益已过期 */
  private void showPermissionExpiredDialog() {
    NormalToastDialog dialog = NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n" +
        "联系电话：400-000-0000");
    dialog.show(getSupportFragmentManager(), "UBPermissionLearningCodeTag");
  }

  private void findView() {
    backLayout = findViewById(R.id.rl_back);
    titleRecycler = findViewById(R.id.understand_beauty_title_rv);
    valueRecycler = findViewById(R.id.understand_beauty_value_rv);
  }

  @Override
  protected void onBeforeInit() {
    super.onBeforeInit();
    ImmersionBar.with(this)
        .titleBarMarginTop(R.id.beauty_class_list_include)
        .navigationBarEnable(false)
        .statusBarDarkFont(true, 0.2F)
        .init();
  }

  @Override
  public void showList(DataBean data) {
    // Null data or an empty category list leaves the current lists and vipStatus untouched.
    if (data == null) return;
    if (data.getUnderstandBeautyList().isEmpty()) return;
    vipStatus = data.getVipStatus();
    setupTitleList(data.getUnderstandBeautyList());
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    findView();
    initIntent();
    bindClicks();
  }

  @Override
  protected void onNetworkRetryClick(View v) {
    super.onNetworkRetryClick(v);
    LogUtils.debug(TAG, "刷新认识美列表");
    loadData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_understand_beauty;
  }

  @Override
  protected UnderstandBeautyPresenterImpl createPresenter() {
    return new UnderstandBeautyPresenterImpl();
  }

  /**
   * 设置标题列表的适配器
   */
  private void setupTitleList(List<UnderstandBeautyListBean> dataList) {

    UnderstandBeautyListTitleAdapter listTitleAdapter = new UnderstandBeautyListTitleAdapter(R.layout
        .item_understand_beauty_title_list_layout, dataList);

    titleRecycler.setLayoutManager(new CustomLayoutManager(context, RecyclerView.HORIZONTAL, false));

    // The highlight and scroll position come from the stored selectedIndex, so a reload keeps the
    // user's category.
    listTitleAdapter.setSelectedPosition(selectedIndex);
    titleRecycler.smoothScrollToPosition(selectedIndex);
    titleRecycler.setAdapter(listTitleAdapter);

    // A title tap stores its position, so the choice is kept across reloads, and then rebuilds the
    // grid for that category.
    listTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
      selectedIndex = position;
      listTitleAdapter.setSelectedPosition(position);
      setupValueList(position, adapter.getData()); // 根据选中的条目刷新内容列表
    });

    // The grid is filled straight away for the current selection, without waiting for a tap.
    setupValueList(selectedIndex, dataList);

  }

  /**
   * 设置内容列表的适配器
   *
   * @param index 标题列表中选中的条目
   */
  private void setupValueList(int index, List<UnderstandBeautyListBean> dataList) {
    // index must be a valid position in dataList; the grid shows that category's item list.
    List<KnowBeautyListBean> beautyList = dataList.get(index).getKnowBeautyList();

    UnderstandBeautifulListValueAdapter listValueAdapter =
        new UnderstandBeautifulListValueAdapter(R.layout.item_understand_beauty_value_list_layout, beautyList, vipStatus);
    // Each call builds a new adapter and layout manager, which replace the previous grid entirely.
    valueRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3));
    valueRecycler.setAdapter(listValueAdapter);
    listValueAdapter.setOnItemClickListener((adapter, view, position) -> {
      KnowBeautyListBean listBean = (KnowBeautyListBean) adapter.getData().get(position);
      // An item opens when its access permission is 2, or vipStatus is 1, or bought is anything
      // other than "0". For example, permission 1, vip 0 and bought "0" shows the dialog, while
      // the same item with bought "1" opens.
      if (!(listBean.getAccessPermission() == 2 || vipStatus == 1 || !listBean.getBought().equals("0"))) {
        showPermissionExpiredDialog();
        return;
      }
      // The same intent object is reused, and the knowBeautyId extra is overwritten on each tap.
      detailIntent.setClass(context, UnderstandBeautyDetailActivity.class);
      detailIntent.putExtra("knowBeautyId", listBean.getKnowBeautyId());
      startActivity(detailIntent);
    });
  }

}
