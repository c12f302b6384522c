/*
 * Shows one catalogue entry in detail: a title, an HTML description in a web view, and a
 * right-hand list that switches between pictures and videos. initData finds the views and builds
 * both adapters over the shared picList and videoList. It then reads the entry id and requests
 * details when one is present, and binds the clicks. showDetail refills both lists in place,
 * renders the description, reapplies the current tab and rebuilds the URLs for the
 * enlarged-picture dialog. A picture tap opens that dialog, and a video tap starts a player
 * activity.
 */
package com.pelnotro.better.module_home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.KnowBeautyBean;
import com.cybevia.android.lib_common.bean.PicListBean;
import com.cybevia.android.lib_common.bean.VideoListBean;
import com.cybevia.android.lib_common.widget.guide.log.Logger;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.UnderstandBeautyPicDetailListAdapter;
import com.pelnotro.better.module_home.adapter.UnderstandBeautyVideoDetailListAdapter;
import com.pelnotro.better.module_home.dialog.UnderstandBeautyShowPicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UnderstandBeautyDetailActivity extends BaseActivity<RenShiMeiContract.View2, RenShiMeiDetailPresenter>
    implements RenShiMeiContract.View2 {

  @MethodName(path = "home", url = "renShiMeiDetail_1")
  String methodName;

  private RelativeLayout backLayout;
  private TextView titleText;
  private X5WebView webView;

  private int knowBeautyId;
  /**
   * Filled index for index from picList, so a tapped position matches the same picture in the
   * dialog.
   */
  private ArrayList<String> picUrls = new ArrayList<>();

  private Intent intent;
  private UnderstandBeautyShowPicDialog picDialog;

  /* 从上个界面接收值 */
  private void loadFromIntent() {
    knowBeautyId = getIntent().getIntExtra("knowBeautyId", -1);
    // -1 means no id was passed. In that case no request is made and the screen stays empty.
    if (knowBeautyId != -1) { requestDetail(knowBeautyId); }
  }

  /* 绑定点击监听 */
  @SuppressLint("CheckResult")
  private void bindClicks() {
    RxView.clicks(backLayout)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(unit -> finish());

    // intoWorkTv selects tab 0, the pictures, and findTv selects tab 1, the videos. Each uses the
    // same one-second throttle.
    RxView.clicks(intoWorkTv)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(unit -> selectTab(0));

    RxView.clicks(findTv)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(unit -> selectTab(1));
  }

  private UnderstandBeautyPicDetailListAdapter picAdapter;
  private UnderstandBeautyVideoDetailListAdapter videoAdapter;
  private ImageView leftImage;
  ImageView moreImage;
  private TextView findTv, intoWorkTv;
  RecyclerView rightRecycler;
  View topMoreView, bottomMoreView;

  @RequiresApi(api = Build.VERSION_CODES.M)
  private void findView() {
    // One intent is created here and reused for every video tap, with its extras overwritten each
    // time.
    intent = new Intent();
    backLayout = findViewById(R.id.rl_back);
    titleText = findViewById(R.id.understand_beauty_details_title_tv);
    rightRecycler = findViewById(R.id.understand_beauty_details_right_rv);
    findTv = findViewById(R.id.understand_beauty_details_right_find_tv);
    intoWorkTv = findViewById(R.id.understand_beauty_details_right_into_work_tv);

    moreImage = findViewById(R.id.iv_right_sub_more);
    leftImage = findViewById(R.id.item_header_master_class_details_left_iv);
    webView = findViewById(R.id.item_under_beautiful_details_tv);

    leftImage.setVisibility(View.GONE);
    topMoreView = findViewById(R.id.view_more_top);
    bottomMoreView = findViewById(R.id.view_more_bottom);

    // Both adapters hold the same list objects that showDetail clears and refills.
    // notifyDataSetChanged only works because these lists are never replaced by new objects.
    picAdapter = new UnderstandBeautyPicDetailListAdapter(R.layout.item_understand_beauty_right_sub_list_layout, picList);
    rightRecycler.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL, false));

    videoAdapter = new UnderstandBeautyVideoDetailListAdapter(R.layout
        .item_understand_beauty_right_sub_list_layout, videoList);
    rightRecycler.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL, false));

    WebViewHelper.init(webView, context, 50);
    webView.getSettings().setUseWideViewPort(false);
    webView.getSettings().setLoadWithOverviewMode(false);
    // A zero colour makes the web view background transparent.
    webView.setBackgroundColor(0);
    webView.setWebViewClient(new UnderstandBeautyWebViewClient(this));
    /* 监听 */
    picAdapter.setOnItemClickListener((adapter, view, position) -> showPicDialog(position));
    videoAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The video's Chinese and English vod ids are passed as the two sources, along with its
      // cover, name and id.
      VideoListBean bean = (VideoListBean) adapter.getData().get(position);
      intent.setClass(context, UnderstandBeautyVideoPlayActivity.class);
      intent.putExtra("videoCover", bean.getVideoCover());
      intent.putExtra("videoChineseUrl", bean.getVodIdZn());
      intent.putExtra("videoEnglishUrl", bean.getVodIdEn());
      intent.putExtra("videoName", bean.getVideoName());
      intent.putExtra("videoId", bean.getVideoId());
      startActivity(intent);
    });
    // At setup both lists are empty, so the size checks hide the more indicators.
    selectTab(selectedTab);

    rightRecycler.setOnScrollChangeListener(new DetailScrollListener(this));
  }

  /**
   * 选中标签
   *
   * @param tab 0 为图片列表，其他为视频列表
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  private void selectTab(int tab) {
    // Tab 0 shows pictures and any other value shows videos. Each branch swaps the tab styles and
    // the adapter.
    if (tab == 0) {
      selectedTab = tab;
      /* 设置TAB 状态 */
      intoWorkTv.setBackground(context.getResources().getDrawable(R.drawable.understand_beautiful_detail_unit_selected_icon));
      intoWorkTv.setTextColor(context.getResources().getColor(R.color.color_FF5A340F));
      findTv.setBackground(context.getResources().getDrawable(R.drawable.understand_beautiful_detail_unit_normal_icon));
      findTv.setTextColor(context.getResources().getColor(R.color.color_FFE5C194));

      rightRecycler.setAdapter(picAdapter);
      // The more indicators appear only when there are more than two items. For example, 3
      // pictures shows them and 2 pictures hides them.
      if (picList != null) {
        if (picList.size() > 2) {
          moreImage.setVisibility(View.VISIBLE);
        } else {
          moreImage.setVisibility(View.GONE);
        }
        if (picList.size() > 2) {
          bottomMoreView.setVisibility(View.VISIBLE);
        } else {
          bottomMoreView.setVisibility(View.GONE);
        }
      }
    } else {
      selectedTab = tab;
      intoWorkTv.setBackground(context.getResources().getDrawable(R.drawable.understand_beautiful_detail_unit_normal_icon));
      intoWorkTv.setTextColor(context.getResources().getColor(R.color.color_FFE5C194));
      findTv.setBackground(context.getResources().getDrawable(R.drawable.understand_beautiful_detail_unit_selected_icon));
      findTv.setTextColor(context.getResources().getColor(R.color.color_FF5A340F));
      rightRecycler.setAdapter(videoAdapter);
      if (videoList != null) {
        if (videoList.size() > 2) {
          moreImage.setVisibility(View.VISIBLE);
        } else {
          moreImage.setVisibility(View.GONE);
        }
        if (videoList.size() > 2) {
          bottomMoreView.setVisibility(View.VISIBLE);
        } else {
          bottomMoreView.setVisibility(View.GONE);
        }
      }
    }
  }

  /* 请求详情数据 */
  private void requestDetail(int knowBeautyId) {
    // The id is sent as a string under "knowBeautyId".
    Map<String, String> params = new HashMap<>(4);
    params.put("knowBeautyId", String.valueOf(knowBeautyId));
    presenter.requestDetail(params);
  }

  /*
   * 显示大图的弹窗
   *
   * @param position 选中的索引
   */
  private void showPicDialog(int position) {
    // A new dialog is created on each tap with the full URL list and the tapped index.
    picDialog = UnderstandBeautyShowPicDialog.newInstance(picUrls, position);
    picDialog.show(getSupportFragmentManager(), "picShow");
  }

  /**
   * 适配沉浸条
   */
  @Override
  protected void onBeforeInit() {
    super.onBeforeInit();
    ImmersionBar.with(this)
        .titleBarMarginTop(R.id.understand_beauty_details_include)
        .navigationBarEnable(false)
        .statusBarDarkFont(true, 0.2F)
        .init();
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  @Override
  public void showDetail(DataBean dataBean) {
    // Both lists are refilled before the adapters are notified and before selectTab runs, so the
    // indicator checks see the new sizes.
    videoList.clear();
    videoList.addAll(dataBean.getVideoList());
    picList.clear();
    picList.addAll(dataBean.getPicList());
    showContent(dataBean.getKnowBeauty());
    picAdapter.notifyDataSetChanged();
    videoAdapter.notifyDataSetChanged();
    selectTab(selectedTab);
    /* 供大图弹窗使用 */
    picUrls.clear();
    // picUrls is rebuilt from the refreshed picList, so its order follows the picture list.
    for (int i = 0; i < picList.size(); i++) {
      String url = picList.get(i).getWithPicturesUrl();
      picUrls.add(url);
    }
  }

  /**
   * The selected tab is kept, so showDetail reapplies whichever tab the user was on.
   */
  int selectedTab = 0;
  List<VideoListBean> videoList = new ArrayList<>();
  List<PicListBean> picList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_understand_beauty_detail;
  }

  @Override
  protected RenShiMeiDetailPresenter createPresenter() {
    return new RenShiMeiDetailPresenter();
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void initData(Bundle savedInstanceState) {
    findView();
    loadFromIntent();
    bindClicks();
  }

  boolean isAtBottom(RecyclerView userRecycler) {
    if (userRecycler == null) {
      return false;
    }
    // The list counts as at the bottom when visible extent plus scroll offset reaches the total
    // range. For example, 600 + 400 >= 1000 is true. A null list is never at the bottom.
    return userRecycler.computeVerticalScrollExtent() + userRecycler.computeVerticalScrollOffset() >=
        userRecycler.computeVerticalScrollRange();
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  private void showContent(KnowBeautyBean data) {
    titleText.setText(data.getTitle());
    String content =
        "<script type=\"text/javascript\" src=\"file:///android_asset/ckeditor.js\"></script>" +
            "<html><body>" + (data.getDescription().replace("\\", "")) + "</body></html>";
    Logger.debug("info" + content);
    // With a null base URL the content loads as plain data, decoded as UTF-8.
    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
  }
}
