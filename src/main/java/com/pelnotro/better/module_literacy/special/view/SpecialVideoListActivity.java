/*
 * Shows the video albums of one special topic as a grid of rows, with a horizontal strip of
 * category tabs above it. initData reads the topic id and type from the launching Intent and asks
 * the presenter for data. showSpecialVideos then builds both adapters and fills the grid from the
 * first category. Helper classes in the package reach into its fields. Tab taps regroup the grid,
 * and grid taps open an audio or video detail screen through the shared intent or show the
 * purchase dialog. The back button finishes the screen.
 */
package com.pelnotro.better.module_literacy.special.view;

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
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialIndicatorAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialVideoListAdapter;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 专题视频列表
 */
@Route(path = "/literacy/SpecialVideoListActivity")
public class SpecialVideoListActivity extends BaseActivity<SpecialVideoListContract.View2, SpecialVideoListPresenter> implements SpecialVideoListContract.View2 {

    private RecyclerView       videoRecyclerView;
    /**
     * Package-private so that IndicatorWidthAdjuster can read its width and reset its layout
     * params.
     */
    RecyclerView        indicatorRecyclerView;
    /**
     * Both adapters are null before the first showSpecialVideos call and are replaced on each
     * later call; the click listeners read them.
     */
    SpecialVideoListAdapter videoListAdapter;
    SpecialIndicatorAdapter indicatorAdapter;
    private Button        backButton;
    /**
     * A single Intent is reused by VideoItemChildClickListener for every launch, so extras put on
     * an earlier tap stay on it unless they are overwritten.
     */
    Intent                intent;
    private int           specialTopicId;
    private int           albumType;
    /**
     * Copied from the response in showSpecialVideos. A value of 1 lets any album open, whatever
     * its pay or bought state.
     */
    int                   vipStatus;
    
    @MethodName(path = "home", requestType = 0, responseType = 0, url = "specialTopicDetail")
    String specialTopicDetailUrl;
    
    /**
     * 获取专题视频列表
     */
    private void loadVideoList() {
        // onNetworkRetryClick calls back into this method, so a retry runs this check again before
        // any request is sent.
        if (refreshNetworkState()) {
            return;
        }
        // Both values are sent as strings. They come from initData, which never leaves type below
        // 1.
        Map<String, String> params = new HashMap<>();
        params.put("specialTopicId", String.valueOf(specialTopicId));
        params.put("type", String.valueOf(albumType));
        presenter.loadVideoList(params);
    }
    
    /**
     * 显示弹框
     */
    final void showVipPurchaseDialog() {
        // Shown by VideoItemChildClickListener when none of its access checks pass; the tag
        // identifies the dialog in the fragment manager.
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000")
                .show(getSupportFragmentManager(), "videoListVipBuyTag");
    }
    
    private void findView() {
        indicatorRecyclerView = findViewById(R.id.special_video_list_indicator);
        videoRecyclerView     = findViewById(R.id.special_video_list_rv);
        backButton            = findViewById(R.id.special_video_list_back);
    }
    
    /**
     * 初始化沉浸式状态栏
     */
    @Override
    protected void onBeforeInit() {
        // Adds top margin to the toolbar for the status bar, leaves the navigation bar unhandled
        // and asks for dark status-bar text, all before the base class runs its own setup.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_video_list_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onBeforeInit();
    }
    
    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
    
    /**
     * 绑定布局
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_video_list;
    }
    
    /**
     * 点击事件
     *
     * @param view View
     */
    @Override
    protected void onNetworkRetryClick(View view) {
        super.onNetworkRetryClick(view);
        LogUtils.debug(TAG, "刷新专题视频列表页面");
        loadVideoList();
    }
    
    /**
     * 实例化presenter
     *
     * @return Presenter
     */
    @Override
    protected SpecialVideoListPresenter createPresenter() {
        return new SpecialVideoListPresenter();
    }
    
    /**
     * 数据初始化
     *
     * @param savedInstanceState Bundle
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData(Bundle savedInstanceState) {
        // Missing extras default to topic 1 and type 1, and a type of 0 or below is also forced to
        // 1.
        specialTopicId = getIntent().getIntExtra("specialTopicId", 1);
        albumType      = getIntent().getIntExtra("type", 1);
        if (albumType <= 0) albumType = 1;
        // Created before the adapters and their listeners exist, so no click handler can see a
        // null intent.
        intent = new Intent();
        findView();
        loadVideoList();
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap calls finish() only once.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new BackClickConsumer(this));
    }
    
    /**
     * 展示专题视频
     *
     * @param dataBean DataBean
     */
    @Override
    public void showSpecialVideos(DataBean dataBean) {
        // A null bean or an empty data list leaves the screen as it is.
        if (dataBean == null) return;
        
        List<DataListBean> dataLists = dataBean.getDataList();
        if (StringUtils.isEmpty(dataLists)) return;
        
        vipStatus = dataBean.getVipStatus();
        // The grid starts with the first category's albums, while the indicator receives every
        // category so that a tab tap can swap the grid.
        List<SpecialAlbumListBean> specialAlbumLists = dataLists.get(0).getSpecialAlbumList();
        videoListAdapter = new SpecialVideoListAdapter(R.layout.item_special_video_rv_layout, groupAlbumsIntoRows(specialAlbumLists));
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        videoRecyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setDisplayMode(vipStatus);
        videoListAdapter.setOnItemChildClickListener(new VideoItemChildClickListener(this));
        
        indicatorAdapter = new SpecialIndicatorAdapter(R.layout.item_special_indicator_layout, dataBean.getDataList());
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorRecyclerView.setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener(new IndicatorItemClickListener(this));
        // Posted so the width check runs after the strip has been laid out with its new items.
        indicatorRecyclerView.post(new IndicatorWidthAdjuster(this));
    }
    
    /**
     * 将专辑按每3个一组分组
     *
     * @param albums List<SpecialAlbumListBean>
     * @return List<SpecialVideoListBean>
     */
    List<SpecialVideoListBean> groupAlbumsIntoRows(List<SpecialAlbumListBean> albums) {
        // rowCount is the ceiling of size / 3. For example, 7 albums give 7 / 3 = 2, plus 1 for
        // the remainder, so 3 rows holding 3, 3 and 1 albums. An empty list gives no rows, and
        // albums must not be null.
        List<SpecialVideoListBean> rows       = new ArrayList<>();
        boolean                    hasRemains = albums.size() % 3 != 0;
        int                        rowCount   = albums.size() / 3 + (hasRemains ? 1 : 0);
        
        for (int i = 0; i < rowCount; i++) {
            List<SpecialAlbumListBean> rowAlbums = new ArrayList<>();
            SpecialVideoListBean       bean      = new SpecialVideoListBean();
            
            // Each bounds check lets the last row hold fewer than three albums, so that row's list
            // can have size 1 or 2.
            int start = i * 3;
            if (start < albums.size()) {
                rowAlbums.add(albums.get(start));
            }
            if (start + 1 < albums.size()) {
                rowAlbums.add(albums.get(start + 1));
            }
            if (start + 2 < albums.size()) {
                rowAlbums.add(albums.get(start + 2));
            }
            
            bean.setSpecialAlbumList(rowAlbums);
            rows.add(bean);
        }
        
        return rows;
    }
    
}
