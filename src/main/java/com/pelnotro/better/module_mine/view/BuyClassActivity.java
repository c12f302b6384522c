/*
 * Shows the course purchase screen. initData binds the views, wires the back button and asks the
 * presenter for categories. The presenter's answer arrives in onCategoriesLoaded, which fills a
 * horizontal row of top-level categories and shows the first one. showCategories turns one
 * category's subcategories into tabs on the caterpillar indicator, with one pager page per tab.
 * The category click listener is built with this activity, the row adapter and the full list.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.CateGoryListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SonGoodsCategoryListBean;
import com.cybevia.android.lib_common.widget.CaterpillarIndicator;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.BuyClassPagerAdapter;
import com.pelnotro.better.module_mine.fragment.BuyClassVpFragment;
import com.pelnotro.better.module_mine.view.adapetr.BuyClassIndicatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path so the screen can be opened by route.
 */
@Route(
   path = "/mine/BuyClassActivity"
)
public class BuyClassActivity extends BaseActivity<MallContract.MallView, MallPresenterImpl> implements MallContract.MallView {
   CaterpillarIndicator indicator;
   private RecyclerView indicatorRecycler;
   private ViewPager viewPager;
   private Button backButton20;
   private Intent intent;
   @MethodName(
      path = "mall",
      url = "categoryList"
   )
   String categoryListUrl;

   private void findView() {
      this.indicatorRecycler = (RecyclerView)this.findViewById(R.id.buy_class_indicator);
      this.indicator = (CaterpillarIndicator)this.findViewById(R.id.buy_class_ci);
      this.viewPager = (ViewPager)this.findViewById(R.id.buy_class_vp);
      this.backButton20 = (Button)this.findViewById(R.id.buy_class_back);
   }

   @SuppressLint({"CheckResult"})
   private void onClick() {
      // throttleFirst passes at most one back click per second to BuyClassFinishConsumer, so a
      // quick double tap is handled once.
      RxView.clicks(this.backButton20).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new BuyClassFinishConsumer(this));
   }

   @Override
   public void onCategoriesLoaded(DataBean bean) {
      // A null response or a missing or empty category list leaves the screen empty. Otherwise
      // entry 0 is selected and shown right away.
      if(bean != null && bean.getCateGoryList() != null && !bean.getCateGoryList().isEmpty()) {
         List categoryList = bean.getCateGoryList();
         BuyClassIndicatorAdapter adapter = new BuyClassIndicatorAdapter(R.layout.item_buy_class_indicator_layout, categoryList);
         this.indicatorRecycler.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
         this.indicatorRecycler.setAdapter(adapter);
         adapter.setOnItemClickListener(new BuyClassCategoryClickListener(this, adapter, categoryList));
         // The first category is marked selected so the row matches the subcategories shown next.
         // Other categories are reached through the click listener.
         adapter.setSelectedPosition(0);
         this.showCategories(((CateGoryListBean)categoryList.get(0)).getSonGoodsCategoryList());
      }
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_buy_class;
   }

   @Override
   protected MallPresenterImpl createPresenter() {
      return new MallPresenterImpl();
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      this.intent = new Intent();
      this.findView();
      this.onClick();
      // The request is sent last, after findView, because onCategoriesLoaded writes into the views
      // that findView binds.
      this.requestCategoryList();
   }

   private void requestCategoryList() {
      String.valueOf(5);
      Map<String, String> params = new HashMap<>();
      // clientType is sent as the string "1" and is the only parameter.
      params.put("clientType", "1");
      ((MallPresenterImpl)this.presenter).requestCategories(params);
   }

   /**
    * Builds one tab title and one BuyClassVpFragment per subcategory, in list order, so tab i and
    * page i refer to the same subcategory. Each fragment gets the subcategory id as a string, for
    * example id 12 becomes "12". An empty list gives no tabs and no pages. A null list throws
    * NullPointerException at size().
    */
   void showCategories(List<SonGoodsCategoryListBean> categories) {
      List fragments = new ArrayList<>();
      List<CaterpillarIndicator.TabItem> tabs = new ArrayList<>();

      for(int i = 0; i < categories.size(); ++i) {
         tabs.add(new CaterpillarIndicator.TabItem(categories.get(i).getSonCategoryName()));
         fragments.add(BuyClassVpFragment.newInstance("" + categories.get(i).getSonId()));
      }

      // Width -2 is WRAP_CONTENT, so the indicator first sizes to its content.
      // BuyClassWidthRunnable is posted to the view's queue, so it runs after this method returns,
      // together with the subcategory list.
      ViewGroup.LayoutParams layoutParams = this.indicator.getLayoutParams();
      layoutParams.width = -2;
      this.indicator.setLayoutParams(layoutParams);
      this.indicator.post(new BuyClassWidthRunnable(this, categories));
      // Each call installs a new pager adapter, so switching categories rebuilds every page from
      // the new list.
      BuyClassPagerAdapter pagerAdapter = new BuyClassPagerAdapter(this.getSupportFragmentManager(), fragments);
      this.viewPager.setAdapter(pagerAdapter);
      // init runs after setAdapter, so the pager already holds the pages the tabs point to, and it
      // starts at tab 0.
      this.indicator.init(0, tabs, this.viewPager, false);
   }

   @Override
   protected boolean isImmersiveEnabled() {
      return true;
   }
}
