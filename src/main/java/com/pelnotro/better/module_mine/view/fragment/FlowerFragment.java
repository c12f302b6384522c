/*
 * Shows the medal ranking from the shared leaderboard data. onStart subscribes this fragment to
 * the LeaderBoardBeanLiveData singleton and builds a FlowerListAdaper over medalList. Each update
 * in onChanged replaces medalList's contents with the bean's medal rank list and rebinds. Because
 * the adapter holds medalList itself, updates appear without handing the adapter a new list.
 */
package com.pelnotro.better.module_mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.base.BaseFragment;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.LeaderBoardBean;
import com.pelnotro.better.module_mine.model.LeaderBoardBeanLiveData;
import com.pelnotro.better.module_mine.view.adapetr.FlowerListAdaper;

import java.util.ArrayList;

/**
 * 花印勋章排行
 */
public class FlowerFragment extends BaseFragment implements Observer<LeaderBoardBean> {

    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";


    private String mParam1;
    private String mParam2;
    private View rootView4;
    private RecyclerView recyclerView;
    public FlowerListAdaper adapter;

    private ArrayList medalList=new ArrayList();


    public static FlowerFragment newInstance(String param1) {
        FlowerFragment fragment = new FlowerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onChanged(LeaderBoardBean leaderBoardBean) {
        // Clear followed by addAll keeps the same list instance the adapter was built with.
        medalList.clear();
        medalList.addAll(leaderBoardBean.getMedalRankList());
        adapter.notifyDataSetChanged();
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
        rootView4 = inflater.inflate(R.layout.fragment_flower, container, false);
        return rootView4;
    }

    @Override
    public void onStart() {
        super.onStart();
        // LiveData delivers only to a started owner, so the first value reaches onChanged after
        // this method has created the adapter. A repeated observe with the same owner and observer
        // is ignored, so later onStart calls do not subscribe twice.
        LeaderBoardBeanLiveData.getInstance().observe(this,this);
        recyclerView = rootView4.findViewById(R.id.rv_user);
        // A new adapter is made on each onStart over the same medalList, so a ranking already
        // received stays visible.
        adapter = new FlowerListAdaper(R.layout.item_leaderboard,medalList);
        LinearLayoutManager manager2=new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager2);
        recyclerView.setAdapter(adapter);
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

}
