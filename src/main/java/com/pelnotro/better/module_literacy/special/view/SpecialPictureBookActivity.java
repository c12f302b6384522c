/*
 * Lists a topic's picture books by category: a horizontal category strip picks which category's
 * books fill a four-column grid, and tapping a book opens SpecialBookDetailActivity. initData
 * reads the topic id, sends the request, then builds both adapters over empty lists;
 * showSpecialTopicDetail replaces their data when the response arrives. selectedIndex is kept
 * across reloads, so the refresh that follows a return from a book shows the same category. After
 * each response, the strip is set to wrap its items or fill its constraints, based on its measured
 * width.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.a.RxActivityResult;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookIndicatorAdapter;
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:智学专辑绘本-分类列表
 */

@Route(path = "/literacy/SpecialPictureBookActivity")
public class SpecialPictureBookActivity extends BaseActivity<SpecialTopicDetailContract.SpecialTopicDetailView, SpecialTopicPresenterImpl> implements SpecialTopicDetailContract.SpecialTopicDetailView, View.OnClickListener {
    private Button backButton;//返回键

    private RecyclerView bookRecycler;//书籍列表
    private RecyclerView indicatorRecycler;//指示器列表

    private SpecialBookIndicatorAdapter indicatorAdapter;//指示器列表适配器
    private SpecialBookListAdapter bookAdapter;//书籍列表适配器

    /**
     * Replaced by each response; the indicator adapter is handed the new list.
     */
    private List<DataListBean> classList = new ArrayList<>();//分类列表数据源
    private List<SpecialAlbumListBean> albumList = new ArrayList<>();//书籍列表数据源

    /**
     * Set by strip taps and read by showSpecialTopicDetail. It must stay below the category count
     * of the next response, or the get there throws IndexOutOfBoundsException.
     */
    private int selectedIndex = 0;//当前选择的分类

    private Intent intent;

    @MethodName(path = "home", url = "specialTopicDetail")
    String bookListUrl;//智学专辑-绘本-Url

    //------------------ 参数 ------------------
    private int specialTopicId;//专题ID
    /**
     * Sent with every request as the "type" parameter.
     */
    private int type;//智学类型（3：绘本）

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_book_list_toolbar)//解决状态栏和布局重叠问题
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        intent = new Intent();
        // Defaults to topic 1 when no id is passed.
        specialTopicId = getIntent().getIntExtra("specialTopicId", 1);
        type = 3;
        findView();
        loadData();
        // The adapters start on the empty lists above and are refilled by showSpecialTopicDetail.
        initAdapters();
    }//初始化数据

    private void initAdapters() {
        // 专辑列表
        bookAdapter = new SpecialBookListAdapter(R.layout.item_special_book_list_layout, albumList);
        bookRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        bookRecycler.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated quick taps are dropped, so one detail screen opens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // 点击跳转到绘本详情
            SpecialAlbumListBean item = bookAdapter.getData().get(position);
            intent.setClass(context, SpecialBookDetailActivity.class);
            // The book's resource id is what SpecialBookDetailActivity reads as its "id" extra.
            intent.putExtra("id", item.getSerialsresourceId());
            // Any return from the detail screen, whatever the result code, reloads the topic.
            new RxActivityResult(activity).startForResult(intent, (resultCode, data) -> {
                loadData();//刷新界面
            });
        });

        // 分类列表
        indicatorAdapter = new SpecialBookIndicatorAdapter(R.layout.item_special_audio_indicator_layout, classList);
        indicatorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorRecycler.setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Remembered so a later reload shows this category.
            selectedIndex = position;//更新当前序号
            DataListBean dataListBean = indicatorAdapter.getData().get(position);
            // Highlights by class id rather than by position.
            indicatorAdapter.setSelectedClassId(dataListBean.getAlbumClassId());//更新选择
            // Only the grid's data changes; the category list is not reloaded.
            bookAdapter.setNewData(dataListBean.getSpecialAlbumList());//刷新列表
            bookAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 控件点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.special_book_list_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_picture_book;
    }//获取布局ID

    @Override
    protected SpecialTopicPresenterImpl createPresenter() {
        return new SpecialTopicPresenterImpl();
    }//创建Presenter

    @Override
    public void showSpecialTopicDetail(DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Overwrites the list the indicator adapter was created with; setNewData below hands the
        // new one over.
        classList = dataBean.getDataList();
        if (StringUtils.isEmpty(classList)) {
            return;
        }

        //显示当前选择的分类
        albumList = classList.get(selectedIndex).getSpecialAlbumList();

        bookAdapter.setNewData(albumList);
        indicatorAdapter.setNewData(classList);
        bookAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();

        // Posted so the strip has been laid out with the new items and getWidth() returns its real
        // width.
        indicatorRecycler.post(() -> {
            int width = indicatorRecycler.getWidth();
            // Threshold example: on a 1920px screen, if dp_230 resolves to 460px, a strip 1500px
            // wide reaches the 1460px limit and switches to MATCH_CONSTRAINT to fill its
            // constraints, while a 900px strip wraps its content.
            int margin = getResources().getDimensionPixelOffset(R.dimen.dp_230);
            // The cast assumes the strip's parent is a ConstraintLayout.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) indicatorRecycler.getLayoutParams();

            if (width >= ScreenUtils.getScreenWidth((Context) context) - margin) {
                lp.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            } else {
                lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            }
            indicatorRecycler.setLayoutParams(lp);
        });
    }

    // ---------------------------------------- 重写父类方法 ----------------------------------------

    /**
     * 网络重新连接 回调
     *
     * @param v
     */
    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "刷新绘本列表");
        // 刷新详情
        loadData();
    }

    // --------------------------------------- 数据 -------------------------------------------

    /**
     * 获取专题详情
     */
    private void loadData() {

        // When refreshNetworkState() returns true, no request is sent; onNetworkRetryClick calls
        // this method again later.
        if (refreshNetworkState()) {//刷新网络
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("specialTopicId", String.valueOf(specialTopicId));
        param.put("type", String.valueOf(type));
        // The response comes back through showSpecialTopicDetail.
        this.presenter.loadSpecialTopicDetail(param);
    }



    /**
     * 查找控件
     */
    private void findView() {
        // 返回
        backButton = findViewById(R.id.special_book_list_back);
        backButton.setOnClickListener(this);

        // 指示器列表
        indicatorRecycler = findViewById(R.id.special_book_list_indicator);

        // 书籍列表
        bookRecycler = findViewById(R.id.special_book_list_rv);

    }

}
