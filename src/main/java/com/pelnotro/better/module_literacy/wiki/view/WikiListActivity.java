/*
 * Shows the wiki video list in a three-column grid and opens a player for a tapped video. initData
 * finds the views, asks the presenter for the first page of 20 items and wires a throttled back
 * button. The presenter later calls showWikiList with the response, which builds a fresh adapter.
 * Each tap copies the chosen item's video URL, cover and name into one shared Intent and starts
 * WikiVideoActivity.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.WikiVideoListBean;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.wiki.adapter.WikiListRvAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/WikiListActivity")
public class WikiListActivity extends BaseActivity<WikiContract.WikiView, WikiPresenterImpl> implements WikiContract.WikiView {
    @MethodName(path = "home", url = "wikiVideoList", responseType = 0, requestType = 3)
    String wikiVideoListMethod;
    private RelativeLayout includeLayout;
    private Button backButton19;
    private RecyclerView recyclerView;
    /**
     * Only page 1 is ever requested: pageNum starts at 1 and nothing in this class changes it, so
     * at most 20 items are asked for.
     */
    private static final int PAGE_SIZE = 20;
    private int pageNum = 1;
    /**
     * One Intent is reused for every tap. Each tap sets the same three extra keys again, so the
     * previous video's values are overwritten rather than added to.
     */
    private Intent intent;


    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Adds top margin to the toolbar so it sits below the status bar, leaves the navigation
        // bar untouched and asks for dark status bar text.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.wiki_list_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void findView() {
        includeLayout = findViewById(R.id.include_layout);
        backButton19 = findViewById(R.id.wiki_list_back);
        recyclerView = findViewById(R.id.wiki_list_rv);
    }

    @Override
    public void showWikiList(DataBean data) {
        // A new adapter is built on every response, so each call replaces the whole grid rather
        // than appending a page.
        WikiListRvAdapter rvAdapter = new WikiListRvAdapter(R.layout.item_wiki_list_rv_layout, data.getWikiVideoList());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rvAdapter);
        // The item is looked up by position in the adapter's own data. The three extra keys must
        // match the ones WikiVideoActivity reads.
        rvAdapter.setOnItemClickListener((adapter, view, position) -> {
            WikiVideoListBean item = rvAdapter.getData().get(position);
            intent.setClass(context, WikiVideoActivity.class);
            intent.putExtra("wikiVideoPath", item.getVideo_url());
            intent.putExtra("wikiVideoCover", item.getCover_img());
            intent.putExtra("wikiVideoName", item.getVideo_name());
            startActivity(intent);
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The Intent must exist before any tap; it is created here, before the request whose
        // response installs the click listener.
        intent = new Intent();
        // The views are found before the request so that recyclerView is set when showWikiList
        // runs.
        findView();
        requestWikiList(pageNum, PAGE_SIZE);
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap calls finish only once.
        RxView.clicks(backButton19).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_list;
    }

    @Override
    protected WikiPresenterImpl createPresenter() {
        return new WikiPresenterImpl();
    }

    /**
     * The parameter pageNum shadows the field of the same name. Both values are sent as strings
     * under the keys pageSize and pageNum.
     */
    private void requestWikiList(final int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        presenter.loadWikiVideoList(params);
    }
}
