/*
 * Shows a topic's audio albums grouped into categories. initData reads the topic id and asks the
 * presenter for the topic. showSpecialAudioList builds a horizontal category strip and a
 * four-column album grid from the response, with the grid starting on the first category's albums.
 * Taps on either list go to listener objects that hold this activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAudioIndicatorAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAudioListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:专辑音频-分类列表
 */

@Route(path = "/literacy/SpecialAudioListActivity")
public class SpecialAudioListActivity extends BaseActivity<SpecialContract.View, SpecialPresenter> implements SpecialContract.View, View.OnClickListener {
    private Button backButton;//返回键

    /**
     * Horizontal strip listing every category in the response.
     */
    RecyclerView indicatorRecycler;//指示器列表

    SpecialAudioIndicatorAdapter indicatorAdapter;//指示器适配器

    private RecyclerView listRecycler;//专辑列表

    SpecialAudioListAdapter listAdapter;//专辑列表适配器

    Intent intent;

    @MethodName(path = "home", requestType = 0, responseType = 0, url = "specialTopicDetail")
    String topicDetailUrl;//智学专题详情-Url

    //------------------ 参数 ------------------
    private int specialTopicId;//智学专题ID

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Moves the toolbar below the status bar, which stays visible with dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_audio_list_toolbar)//解决状态栏和布局重叠问题
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 控件点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.special_audio_list_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_audio_list;
    }//获取布局ID

    @Override
    protected SpecialPresenter createPresenter() {
        return new SpecialPresenter();
    }//创建Presenter

    @Override
    public void showSpecialAudioList(DataBean dataBean) {
        // A null response, or one with no categories, leaves both lists unset.
        if (dataBean == null) {
            return;
        }
        List<DataListBean> dataList = dataBean.getDataList();
        if (StringUtils.isEmpty(dataList)) {
            return;
        }
        // Only the first category fills the grid on load.
        List<SpecialAlbumListBean> specialAlbumList = dataList.get(0).getSpecialAlbumList();

        //专辑列表
        listAdapter = new SpecialAudioListAdapter(R.layout.item_special_audio_list_layout, specialAlbumList);
        // Four albums per row.
        listRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        listRecycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new SpecialAudioItemClickListener(this));

        //指示器
        indicatorAdapter = new SpecialAudioIndicatorAdapter(R.layout.item_special_audio_indicator_layout, dataBean.getDataList());
        indicatorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorRecycler.setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener(new SpecialAudioIndicatorClickListener(this));
        // Posted so the scroll runs after the strip has laid out its new items.
        indicatorRecycler.post(new IndicatorScrollRunnable(this));//滚动到指定位置
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        findView();

        intent = new Intent();
        // Defaults to topic 1 when the caller passes no id.
        specialTopicId = getIntent().getIntExtra("specialTopicId", 1);

        // The response comes back through showSpecialAudioList.
        loadData();

    }//初始化数据

    // ---------------------------------------- 重写父类方法 ----------------------------------------
    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }// 沉浸式标题 true--开启，false--关闭

    // --------------------------------------- 数据 ----------------------------------------
    /**
     * 获取专题详情
     */
    private void loadData() {
        Map<String, String> param = new HashMap<>();
        param.put("specialTopicId", String.valueOf(specialTopicId));
        this.presenter.loadData(param);
    }

    /**
     * 查找控件
     */
    private void findView() {

        // 返回
        backButton = findViewById(R.id.special_audio_list_back);
        backButton.setOnClickListener(this);

        // 指示器列表
        indicatorRecycler = findViewById(R.id.special_audio_list_indicator);

        // 专辑列表
        listRecycler = findViewById(R.id.special_audio_list_rv);

        // A view holds one click listener, so this lambda replaces the activity set above; both
        // paths close the screen.
        backButton.setOnClickListener(v -> finish());
    }

}
