/*
 * Shows the level ranking of a leaderboard in a vertical RecyclerView. The view is inflated in
 * onCreateView. onStart subscribes the fragment to the shared LeaderBoardBeanLiveData and builds
 * an adapter over levelRankList. Each onChanged replaces that list's contents with the bean's
 * level rank list and refreshes the adapter. When the fragment becomes visible to the user, the
 * list scrolls back to the top.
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
import com.pelnotro.better.module_mine.view.adapetr.MyLeaderBoardListAdaper;

import java.util.ArrayList;

public class LevelFragment extends BaseFragment implements Observer<LeaderBoardBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    private View rootView5;
    private RecyclerView recyclerView;
    /**
     * Raw list shared with the adapter; onChanged changes it in place, so the adapter sees new
     * rows without being rebuilt.
     */
    private ArrayList levelRankList = new ArrayList<>();
    private MyLeaderBoardListAdaper adapter;

    public static LevelFragment newInstance(String param1) {
        LevelFragment fragment = new LevelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            // newInstance only stores ARG_PARAM1, so param2 stays null for fragments created
            // through it.
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because onStart finds the RecyclerView inside it later.
        rootView5 = inflater.inflate(R.layout.fragment_level, container, false);
        return rootView5;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The observer is tied to this fragment's lifecycle and is active only from STARTED on, so
        // the adapter created below exists before onChanged can use it.
        LeaderBoardBeanLiveData.getInstance().observe(this, this);

        adapter = new MyLeaderBoardListAdaper(R.layout.item_leaderboard, levelRankList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView = rootView5 .findViewById(R.id.rv_user);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onChanged(LeaderBoardBean ldBean) {
        // Example: 5 old rows and a bean with 3 level ranks leave exactly 3 rows, not 8.
        levelRankList.clear();
        levelRankList.addAll(ldBean.getLevelRankList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // recyclerView is null until onStart has run, and setUserVisibleHint can be called
            // before then.
            if(recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }
}
