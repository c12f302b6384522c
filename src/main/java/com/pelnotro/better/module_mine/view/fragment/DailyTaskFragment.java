/*
 * Shows today's daily tasks in a list with pull refresh and load-more turned off. onStart asks the
 * presenter for the list and builds the adapter over dataList, and the presenter answers through
 * showDailyTaskList, which refills dataList and toggles the empty view. Task button clicks go to a
 * DailyTaskItemClickListener built around this fragment. A CountEvent whose count is 2 requests
 * the list again, and taskSelectCallback is only stored and handed back through lazyLoadIfVisible.
 */
package com.pelnotro.better.module_mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.a.CountEvent;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.LeaderBoardBean;
import com.pelnotro.better.module_mine.view.adapetr.DailyTaskListAdaper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 日常任务
 */
public class DailyTaskFragment extends BaseFragment<DailyTaskContract.DailyTaskView,DailyTaskPresenterImpl> implements Observer<LeaderBoardBean>,DailyTaskContract.DailyTaskView {

    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";


    private String mParam1;
    private String mParam2;
    private View rootView3;
    private DailyTaskListAdaper dailyTaskAdapter;
    private RecyclerView recyclerView;

    private TextView emptyView;
    private int listState;

    private ArrayList leaderBoardList=new ArrayList();
    private ArrayList<DataListBean> dataList=new ArrayList<DataListBean>();

    /**
     * Public and also set through setTaskSelectCallback; this class never calls it.
     */
    public TaskSelectCallback taskSelectCallback;
    @MethodName(path = "clock", url = "dailyTaskList", responseType = 0)
    String requestName;
    private SmartRefreshLayout refreshLayout;

    public static DailyTaskFragment newInstance(String param1) {
        DailyTaskFragment fragment = new DailyTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showDailyTaskList(DataBean data) {
        // Clearing and refilling keeps the list instance the adapter was built over. Assigning a
        // new list here would leave the adapter showing the old rows.
        dataList.clear();
        dataList.addAll(data.getDataList());
        dailyTaskAdapter.notifyDataSetChanged();
        // The empty text is set only for an empty list. The empty view is shown for an empty
        // list and hidden otherwise.
        if (dataList.size()==0){
            emptyView.setText("今日暂无任务");
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the stored select callback without loading anything, and returns null until
     * setTaskSelectCallback has been called.
     */
    public TaskSelectCallback lazyLoadIfVisible() {
        return taskSelectCallback;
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
        rootView3 = inflater.inflate(R.layout.fragment_dailytask, container, false);
        return rootView3;
    }




    @Override
    public void onStart() {
        super.onStart();
        // Sent with empty params before the views below are found. The reply uses dailyTaskAdapter
        // and emptyView, which are assigned later in this method.
        presenter.loadDailyTaskList(new HashMap());
        emptyView = rootView3.findViewById(R.id.tv_nodata);
        recyclerView = rootView3.findViewById(R.id.rv_dailyTask);
        refreshLayout=rootView3.findViewById(R.id.smart_refresh);
        // Both gestures are disabled, so the refresh layout here only hosts the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The adapter is recreated on each onStart over the same dataList. The click callback is
        // attached right after, so every new adapter reports clicks.
        dailyTaskAdapter = new DailyTaskListAdaper(R.layout.item_clockin_dailytask,dataList);
        LinearLayoutManager manager2=new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager2);
        recyclerView.setAdapter(dailyTaskAdapter);
        dailyTaskAdapter.setClickCallback(new DailyTaskItemClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (recyclerView!=null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }//setUserVisibleHint

    public void setTaskSelectCallback(TaskSelectCallback taskSelectCallback) {
        this.taskSelectCallback = taskSelectCallback;
    }

    public interface TaskSelectCallback{
        void onSelect(int class_id,int sub_class_id);
    }

    @Override
    protected DailyTaskPresenterImpl createPresenter() { return new DailyTaskPresenterImpl();  }

    /**
     * Only a non-null event whose count is exactly 2 reloads; the new list replaces the old one
     * through showDailyTaskList.
     */
    @Subscribe
    public void onRefreshEvent(CountEvent countEvent){
        if (countEvent!=null && countEvent.getCount()==2) {
            presenter.loadDailyTaskList(new HashMap<>());
        }
    }

    @Override
    public void onChanged(LeaderBoardBean leaderBoardBean) {
        leaderBoardList.clear();
        leaderBoardList.addAll(leaderBoardBean.getLevelRankList());
        dailyTaskAdapter.notifyDataSetChanged();
    }

}
