/*
 * Shows a paged list of the user's study-time records with refresh and load-more. onStart asks the
 * presenter for page pageNum and builds the list, adapter and refresh header. The presenter
 * answers through showClockStudyList, which ends both refresh animations, replaces the records on
 * page 1 or appends them on later pages, advances pageNum and updates the empty view. The adapter
 * is built over studyRecords itself, so changes to that list appear after notifyDataSetChanged.
 */
package com.pelnotro.better.module_mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.e.RefreshTextHeader;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.LeaderBoardBean;
import com.pelnotro.better.module_mine.view.adapetr.ClockInListAdaper;
import com.pelnotro.better.module_mine.view.adapetr.DailyTaskListAdaper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 打卡学习时长列表
 */
public class ClockListFragment extends BaseFragment<ClockStudyContract.ClockStudyView,ClockStudyPresenterImpl> implements Observer<LeaderBoardBean>,ClockStudyContract.ClockStudyView {

    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";


    private String mParam1;
    private String mParam2;
    private View rootView2;
    private DailyTaskListAdaper dailyTaskAdapter;
    private RecyclerView recyclerView;

    private int listState;
    private ClockInListAdaper clockInAdapter;


    private ArrayList leaderBoardList=new ArrayList();
    private ArrayList<DataListBean> dataList=new ArrayList<DataListBean>();
    private ArrayList<DataListBean> studyRecords=new ArrayList<DataListBean>();

    @MethodName(path = "clock", url = "clockStudyList", responseType = 1)
    String requestName;

    /**
     * The next page to request. It starts at 1 and grows only after a non-empty page arrives.
     */
    int pageNum=1;
    private int pageSize=10;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;
    private GifDrawable refreshDrawable;


    /**
     * Sends the current pageNum and a pageSize of 10; the answer comes back through
     * showClockStudyList.
     */
    final void requestClockList() {
        HashMap params=new HashMap();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        presenter.loadClockStudyList(params);
    }


    public static ClockListFragment newInstance(String param1) {
        ClockListFragment fragment = new ClockListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showClockStudyList(List<DataListBean> datas) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty page leaves both the records and pageNum unchanged, so the next request
        // asks for the same page again. For example, after pages 1 and 2 pageNum is 3, and an
        // empty reply keeps it at 3.
        if(datas!=null&&datas.size()>0){
            // Only page 1 replaces the records, so a request must start from pageNum 1 for the
            // list to be rebuilt rather than extended.
            if(pageNum==1){
                studyRecords.clear();
                studyRecords.addAll(datas);
            }else{
                studyRecords.addAll(datas);
            }
            pageNum++;
            clockInAdapter.notifyDataSetChanged();
        }
        // With no records only the text is set and visibility is not touched. Once a non-empty
        // load has hidden the view, it stays hidden here.
        if (studyRecords.size()==0){
            emptyView.setText("暂无学习时长记录，快来开始学习吧");
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1_KEY);
            mParam2 = getArguments().getString(ARG_PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.fragment_dailytask, container, false);
        return rootView2;
    }




    @Override
    public void onStart() {
        super.onStart();
        // The request goes out before the views below are found, while its reply uses
        // refreshLayout, emptyView and clockInAdapter. Each onStart asks for the current pageNum,
        // which after earlier loads is the following page.
        requestClockList();
        emptyView = rootView2.findViewById(R.id.tv_nodata);
        recyclerView = rootView2.findViewById(R.id.rv_dailyTask);
        refreshLayout=rootView2.findViewById(R.id.smart_refresh);
        // A new adapter is made on every onStart over the same studyRecords list, so records
        // loaded earlier are still shown.
        clockInAdapter = new ClockInListAdaper(R.layout.item_clockinlist,studyRecords);
        LinearLayoutManager manager2=new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager2);
        recyclerView.setAdapter(clockInAdapter);

        ImageView smartRefreshIv = refreshLayout.findViewById(R.id.smartRefrensh_iv);
        TextView smartRefreshTv = refreshLayout.findViewById(R.id.smartrefresh_tv);
        // If the GIF cannot be loaded the error is printed, and the header below receives whatever
        // refreshDrawable already held, which is null on the first start.
        try {
            refreshDrawable = new GifDrawable(getContext().getResources(), R.drawable.pull_refresh);
            smartRefreshIv.setImageDrawable(refreshDrawable);
        } catch (IOException | RuntimeException | LinkageError e) {
            e.printStackTrace();
        }

        refreshLayout.setOnMultiPurposeListener(new RefreshTextHeader(mContext,refreshDrawable,smartRefreshTv));
        refreshLayout.setOnLoadMoreListener(new ClockListRefreshListener(this));
        refreshLayout.setOnRefreshListener(new ClockListLoadMoreListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Scrolls back to the top when the page becomes visible, and does nothing before onStart
        // has found the list.
        if (isVisibleToUser){
            if (recyclerView!=null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }//setUserVisibleHint

    @Override
    protected ClockStudyPresenterImpl createPresenter() { return new ClockStudyPresenterImpl(); }

    @Override
    public void onChanged(LeaderBoardBean leaderBoardBean) {
        leaderBoardList.clear();
        leaderBoardList.addAll(leaderBoardBean.getLevelRankList());
        dailyTaskAdapter.notifyDataSetChanged();
    }

}
