/*
 * Shows the units of the first grade returned by the server in a four-column grid and opens a
 * unit's word screen. presenter.requestGrade is called on first load, on network retry and on
 * every onRestart. onDataLoaded then takes the first grade's unit list, copies the user's VIP
 * status onto each item and rebuilds the adapter. Tapping a unit either shows the expiry dialog,
 * when its visitStatus is 0 and vipStatus is not 1, or starts ClassificationWordActivity and posts
 * the unit list to UnitLiveData with the tapped unit marked selected.
 */
package com.pelnotro.better.module_word.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.GradeListBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.VipLogLiveData;
import com.pelnotro.better.module_word.view.adapter.WordListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 单词列表
 */
@Route(path = "/word/WordListActivity")
public class WordListActivity extends BaseActivity<WordContract.GradeView, GradePresenterImpl> implements WordContract.GradeView {
    private Button backButton;
    private RecyclerView wordRecycler;

    private GridLayoutManager gridLayoutManager;
    private WordListAdapter wordAdapter;

    private Intent intent;
    /**
     * Copied from the latest grade response. A value of 1 lets every unit open whatever its
     * visitStatus.
     */
    private int vipStatus;

    @MethodName(path = "english", requestType = 3, url = "queryGradeNew")
    public String gradeMethodName;

    /**
     * Shared entry point for the first load and the retry button. onRestart calls the presenter
     * directly, so it skips the network check in requestWords.
     */
    private void refreshData() {
        requestWords();
    }

    /**
     * 检查是否单击事件
     */
    @SuppressLint("CheckResult")
    private void setupBackButton() {
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> finish());
    }

    /**
     * 会员过期的弹窗
     */
    final void showVipExpiredDialog() {
        // Called from the item click handler when the tapped unit has visitStatus 0 and vipStatus
        // is not 1.
        NormalToastDialog.newInstance("提示",
                        "学习权益已过期，请联系客服进行购买\n联系电话：400-555-0100")
                .show(getSupportFragmentManager(), "wordVipBuyTag");
    }

    /**
     * 网络数据
     */
    private void requestWords() {
        // Skips the request when refreshNetworkState reports no network.
        if (refreshNetworkState()) return;
        presenter.requestGrade(new HashMap<>());
    }

    private void findView() {
        backButton = findViewById(R.id.word_list_btn_back);
        wordRecycler = findViewById(R.id.rv_wordlist);
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onDataLoaded(DataBean bean) {
        // Only the first grade's units are shown; the rest of the grade list is ignored.
        vipStatus = bean.getUserVipStatus();
        //年级先取第一个
        List<UntilDetailsListBean> untilDetailsList = ((GradeListBean) bean.getGradeList().get(0)).getUntilDetailsList();
        setupWordList(untilDetailsList);
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "刷新专项单词");
        refreshData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen reloads the grades, which rebuilds the grid in onDataLoaded.
        presenter.requestGrade(new HashMap<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // One Intent is reused for every item click; only its target class is ever set.
        intent = new Intent();
        //初始化view
        findView();
        //网络请求
        refreshData();
        //返回
        setupBackButton();

        //会员
        VipLogLiveData.getInstance().observe(this, new WordListVipObserver(this));
    }

    @Override
    protected GradePresenterImpl createPresenter() {
        return new GradePresenterImpl();
    }

    /**
     * 配置单词列表
     *
     * @param untilDetailsList 列表项
     */
    private void setupWordList(List<UntilDetailsListBean> untilDetailsList) {
        // Each item gets the current vipStatus before the adapter is built, and the adapter's mode
        // is set to the same value.
        for (UntilDetailsListBean untilDetailsListBean : untilDetailsList) {
            untilDetailsListBean.setUserVipStatus(vipStatus);
        }

        wordAdapter = new WordListAdapter(R.layout.item_word, untilDetailsList);
        gridLayoutManager = new GridLayoutManager(context, 4);
        wordRecycler.setLayoutManager(gridLayoutManager);
        wordRecycler.setAdapter(wordAdapter);
        wordAdapter.setMode(vipStatus);
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The copied list holds the same item objects as the adapter, so setSelected below
            // also marks the adapter's item.
            List<UntilDetailsListBean> wordList = new ArrayList<>();
            wordList.addAll(wordAdapter.getData());

            // Example: an item with visitStatus 0 opens only when vipStatus is 1, while an item
            // with any other visitStatus opens for every user.
            if (wordList.get(position).getVisitStatus() == 0 && vipStatus != 1) {
                showVipExpiredDialog();
            } else {
                // The next screen is started first, and the list is posted after it, with the
                // tapped unit marked selected and given the current vipStatus.
                intent.setClass(context, ClassificationWordActivity.class);
                startActivity(intent);
                wordList.get(position).setSelected(true);
                wordList.get(position).setUserVipStatus(vipStatus);
                UnitLiveData.getInstance().postValue(wordList);
            }
        });
    }
}
