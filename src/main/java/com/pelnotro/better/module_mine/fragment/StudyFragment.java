/*
 * Shows the user's behavior history as a pull-to-refresh list grouped by day, with a study-day
 * count above it. loadPageData stores the requested page in pageNum and asks the presenter for
 * that page. showReview then merges the page into behaviorList, replacing it on page 1 and
 * appending otherwise, sorts it by create_time, splits it into per-day lists and gives the full
 * grouping to the adapter. showError finishes the refresh layout as failed and, for pages after
 * the first, moves pageNum back one.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.BehaviorListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.e.RefreshTextHeader;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.cybevia.android.lib_common.utils.SortUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.StudyFragmentAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class StudyFragment extends BaseFragment<DetailContract.View2, ReportPresenter> implements DetailContract.View2 {
    private RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private TextView studyDayText;

    private GifDrawable refreshDrawable;
    private ConstraintLayout emptyLayout;
    private static final int PAGE_SIZE = 50;
    /**
     * Page last requested. A value of 1 makes showReview replace the accumulated list instead of
     * appending to it.
     */
    int pageNum = 1;

    @MethodName(path = "user", url = "behaviorList", requestType = 3)
    String behaviorListUrl;
    private StudyFragmentAdapter adapter;
    private ArrayList<List<BehaviorListBean>> groupedList = new ArrayList<>();
    /**
     * Holds every entry loaded so far across pages, so each response regroups the whole history
     * and not just the newest page.
     */
    private LinkedList<BehaviorListBean> behaviorList = new LinkedList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void showReview(DataBean data) {
        // The response's behavior list is used directly in both branches below.
        List<BehaviorListBean> behaviorListBeans = data.getBehaviorList();
        //封装数据-分组
        if (pageNum == 1) {//刷新--初始化
            // A first-page response starts a new list, so entries from earlier loads are dropped.
            behaviorList = new LinkedList<>(behaviorListBeans);
        } else {//加载--添加数据
            behaviorList.addAll(behaviorListBeans);
        }
        //对数据进行排序
        SortUtils.sortByField(behaviorList, false, "create_time");
        //对集合内元素进行分组
        LinkedHashMap<String, List<BehaviorListBean>> map = new LinkedHashMap<>();
        // The LinkedHashMap keeps groups in the order their first entry appears in the sorted
        // list, so group order follows the sort.
        for (BehaviorListBean behaviorListBean : behaviorList
        ) {
            // create_time is multiplied by 1000 before the day start is taken, so it is treated as
            // seconds. Two entries from 09:00 and 21:00 of the same day give the same key and fall
            // into one group.
            String tag = Long.toString(TimeUtils.toDayStart(behaviorListBean.getCreate_time() * 1000L));
            List<BehaviorListBean> points = map.get(tag);
            if (points == null) {
                points = new ArrayList<>();
                map.put(tag, points);
            }
            points.add(behaviorListBean);
        }
        // The complete regrouped history is built and passed to the adapter, so after a load-more
        // the adapter gets every group again, not only the new ones.
        ArrayList<List<BehaviorListBean>> groupedList = new ArrayList<>();
        for (Map.Entry<String, List<BehaviorListBean>> entry : map.entrySet()
        ) {
            List<BehaviorListBean> value = entry.getValue();
            groupedList.add(value);
        }

        // The empty check runs only for page 1 and looks at the raw response. An empty first page
        // shows the empty layout, while an empty later page just finishes load-more.
        if (pageNum == 1) {
            List<BehaviorListBean> list = data.getBehaviorList();
            if (StringUtils.isEmpty(list)) {
                showEmpty();
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh(true);
            // The study-day count is refreshed from every response, on first and later pages
            // alike.
            studyDayText.setText(data.getStudyDayNum() + "天");

            adapter.setData(groupedList);
        } else {
            refreshLayout.finishLoadMore(true);
            studyDayText.setText(data.getStudyDayNum() + "天");
            adapter.setData(groupedList);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loads from pageNum, which is 1 unless a later page has already been requested.
        loadPage(pageNum, PAGE_SIZE);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();

    }

    private void initViews() {
        recyclerView = findView(R.id.recycler_study);
        refreshLayout = findView(R.id.smart_refresh);
        emptyLayout = findView(R.id.constraint_study_gone);
        studyDayText = findView(R.id.tv_time);

        adapter = new StudyFragmentAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        initRefresh();
    }

    /**
     * 列表刷新
     */
    private void initRefresh() {
        // Drag and rebound settings for the pull-to-refresh header; a full drag of the header
        // triggers a refresh.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setHeaderMaxDragRate(2);
        refreshLayout.setHeaderTriggerRate(1f);

        ImageView loadingImag = refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView loadingTxt = refreshLayout.findViewById(R.id.smartrefresh_tv);

        refreshLayout.setOnRefreshListener(new StudyRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new StudyLoadMoreListener(this));

        // If the GIF fails to load, the error is only logged. refreshDrawable then stays null and
        // is still passed to RefreshTextHeader below.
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

    /**
     * isCancelable only decides whether the loading indicator is shown; the request is sent in
     * both cases.
     */
    void loadPageData(int pageNo, int pageSize, boolean isCancelable) {
        if (isCancelable) {
            showLoading();
        }

        // pageNum is set before the request goes out, so showReview and showError know which page
        // the response belongs to.
        pageNum = pageNo;

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        // Fixed filter values sent unchanged with every page.
        params.put("type", "2");
        params.put("justMe", "0");

        presenter.loadReview(params);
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
        // The refresh is always finished as failed. For a later page, load-more is also finished
        // as failed and pageNum steps back one, for example from 3 to 2, so it again names the
        // last page that loaded.
        if (pageNum > 1) {
            refreshLayout.finishLoadMore(false);
            pageNum = pageNum - 1;
        }
        hideLoading();
    }
}
