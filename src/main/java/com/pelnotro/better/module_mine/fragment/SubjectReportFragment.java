/*
 * Shows one course's reports as a paged list with pull-to-refresh and load-more. The course id,
 * empty-state image and title come from the fragment arguments and are reread on every page
 * request. loadPageData sends courseId, pageNo and pageSize to the presenter. showList replaces
 * the adapter's data for page 1, appends it for later pages, and ends load-more when a page comes
 * back shorter than PAGE_SIZE. Tapping an item's record area logs an event for some courses and
 * opens the transcript screen for that item.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.e.RefreshTextHeader;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.SubjectReportAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class SubjectReportFragment extends BaseFragment<ListContract.ListView, ReportPresenter2> implements ListContract.ListView {
    private RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private SubjectReportAdapter adapter;
    private ConstraintLayout emptyLayout;
    private ImageView defaultImage;
    private TextView defaultTitle;
    private GifDrawable refreshDrawable;
    private static final int PAGE_SIZE = 10;
    /**
     * Page last requested; a value of 1 makes showList replace the data instead of adding to it.
     */
    int pageNum = 1;
    private String courseId;
    @MethodName(path = "user", url = "selectReportByCourseId", requestType = 3, responseType = 1)
    String reportUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_report;
    }

    @Override
    public void showList(List<DataListBean> data) {
        if (pageNum == 1) {
            if (null == data || data.isEmpty()) {
                showEmpty();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                adapter.setNewData(data);
                // A short first page means there is nothing more to load. With PAGE_SIZE 10, a
                // page of 7 calls loadMoreEnd, while exactly 10 leaves load-more open for another
                // request.
                if (data.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
            // The refresh is finished for page 1 whether the page was empty or not.
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        } else {
            // An empty later page ends load-more and leaves the current list unchanged.
            if (null == data || data.isEmpty()) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.addData(data);
                if (data.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPage(pageNum, PAGE_SIZE);
    }

    @Override
    protected ReportPresenter2 createPresenter() {
        return new ReportPresenter2();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Paging restarts at page 1 whenever the views are built.
        pageNum = 1;

        refreshLayout = findView(R.id.smart_refresh);
        recyclerView = findView(R.id.recycler_subject);
        defaultImage = findView(R.id.default_image);
        defaultTitle = findView(R.id.default_title);
        emptyLayout = findView(R.id.constraint_gone);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new SubjectReportAdapter(R.layout.item_subject_report, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The tapped item is read from the adapter's data at that position before the code checks
        // which child view was tapped.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            DataListBean listBean = (DataListBean) adapter1.getData().get(position);
            if (view.getId() == R.id.item_subject_record_cl) {
                // courseId must already have been set by loadPageData. Only ids 1 and 3 log an
                // event; other courses navigate without logging.
                if (courseId.equals(String.valueOf(1))) {//语文
                    mActivity.logEvent("personal_center_chinese_error_num");
                } else if (courseId.equals(String.valueOf(3))) {//英语
                    mActivity.logEvent("personal_center_english_error_num");
                }

                // Opens the transcript screen through ARouter, passing the item's id and a fixed
                // type of 1.
                ARouter.getInstance()
                        .build("/follow/TranscriptActivity")
                        .withInt("chapterUserDubId", listBean.getId())
                        .withInt("type", 1)
                        .navigation();
            }
        });

        initRefresh();
    }

    /**
     * 列表刷新
     */
    private void initRefresh() {
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderMaxDragRate(2);
        refreshLayout.setHeaderTriggerRate(1f);

        ImageView loadingImag = refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView loadingTxt = refreshLayout.findViewById(R.id.smartrefresh_tv);

        refreshLayout.setOnRefreshListener(new SubjectRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SubjectLoadMoreListener(this));

        try {
            refreshDrawable = new GifDrawable(getResources(), R.drawable.pull_refresh);
            loadingImag.setImageDrawable(refreshDrawable);
        } catch (IOException | RuntimeException | LinkageError e) {
            e.printStackTrace();
        }
        refreshLayout.setOnMultiPurposeListener(new RefreshTextHeader(mContext, refreshDrawable, loadingTxt));

    }

    private void loadPage(int pageNo, int pageSize) {
        loadPageData(pageNo, pageSize, true);
    }

    void loadPageData(int pageNo, int pageSize, boolean isCancelable) {
        if (isCancelable) {
            showLoading();
        }

        // The arguments must hold courseId, title and image. They are read again on each request,
        // and the empty-state image and title are refilled each time.
        courseId = getArguments().getString("courseId");
        String title = getArguments().getString("title");
        int image = getArguments().getInt("image");
        defaultImage.setImageResource(image);
        defaultTitle.setText(title);

        Map<String, String> params = new HashMap<>();
        // Unlike StudyFragment, this request names the page parameter pageNo.
        params.put("courseId", courseId);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);

        presenter.loadListPage(params);
    }

    /**
     * 没有数据时显示的页面
     */
    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        refreshLayout.finishRefresh(false);
        // For a later page, pageNum steps back one, for example from 4 to 3, and load-more is
        // marked failed through the adapter, not through the refresh layout.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        // adapter is null until initViews has run, so an error arriving earlier skips this step.
        if (adapter != null) {
            adapter.loadMoreFail();
        }
        hideLoading();
    }
}
