/*
 * Shows the user's expired rights in a three-column grid, plus one optional VIP tile controlled by
 * a string flag. When both are absent, it shows an empty view with a throttled button instead.
 * Views are found in initViews(Bundle) before the button is bound. loadData asks
 * AppraisalPresenter for expired rights, and showUserData lays out the result. Normal tiles and
 * the VIP tile use separate child-click listeners.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UserExpireRightsListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MyClassOutListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyClassOutListFragment extends BaseFragment<ApiContracts.ExpireRightsView, AppraisalPresenter> implements ApiContracts.ExpireRightsView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @MethodName(path = "mall", url = "userExpireRightsList")
    String userExpireRightsListUrl;
    private String argParam1;
    private String argParam2;
    Intent intent;
    private NestedScrollView scrollView;
    private View emptyView;
    private RoundTextView emptyButton;
    private RecyclerView normalList;
    private RecyclerView vipList;
    private View lineView;

    /**
     * emptyButton lives inside emptyView, so emptyView is looked up first.
     */
    private void initViews() {
        scrollView = findView(R.id.my_class_out_list_group);
        emptyView = findView(R.id.my_class_out_list_empty);
        emptyButton = emptyView.findViewById(R.id.class_empty_bt);

        normalList = findView(R.id.my_class_out_list_normal);
        vipList = findView(R.id.my_class_out_list_vip);
        lineView = findView(R.id.my_class_out_list_line);

    }

    @SuppressLint("CheckResult")
    private void bindEmptyButton() {
        // Only the first tap in each one-second window reaches MyClassBuyClick; later taps in that
        // window are dropped.
        RxView.clicks(emptyButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new MyClassBuyClick(this));
    }

    public MyClassOutListFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyClassOutListFragment.
     */
    public static MyClassOutListFragment newInstance(String param1, String param2) {
        MyClassOutListFragment fragment = new MyClassOutListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Normal-grid adapter, rebuilt whenever showUserData receives data.
     */
    private MyClassOutListAdapter adapter;

    @Override
    public void showUserData(DataBean dataBean) {
        // Null data leaves the current views as they are.
        if (dataBean == null) {
            return;
        }
        // The empty state needs an empty list and a VIP flag of exactly "0". The flag must be
        // non-null because equals is called on it. A flag of "1" with an empty list still shows
        // the VIP tile.
        if (StringUtils.isEmpty(dataBean.getUserExpireRightsList()) && dataBean.getShowVipExpire().equals("0")) {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            emptyButton.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // A fresh adapter is created per call, so the child-click listener is attached again
        // below.
        adapter = new MyClassOutListAdapter(R.layout.item_my_class_layout, dataBean.getUserExpireRightsList());
        normalList.setLayoutManager(new GridLayoutManager(mContext, 3));
        normalList.setAdapter(adapter);
        showVipSection(dataBean.getShowVipExpire());
        adapter.setOnItemChildClickListener(new MyClassChildClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_out_list;
    }

    @Override
    protected void loadData() {
        // Requests expired rights with an empty parameter map.
        super.loadData();
        ((AppraisalPresenter) presenter).loadExpireRights(new HashMap<>());//逾期权益获取
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        intent = new Intent();
        // Views are found before bindEmptyButton subscribes to emptyButton.
        initViews();
        bindEmptyButton();
    }

    @Override
    protected AppraisalPresenter createPresenter() {
        return new AppraisalPresenter();
    }

    /**
     * Any value other than "0" shows the VIP row. That row holds one placeholder bean with
     * resource type -2 and no remaining days, in its own adapter whose clicks go to
     * MyClassChildClickListenerAlt.
     */
    private void showVipSection(String isShowVip) {
        if (isShowVip.equals("0")) {
            vipList.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            vipList.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            List<UserExpireRightsListBean> beanList = new ArrayList<>();
            UserExpireRightsListBean bean = new UserExpireRightsListBean();
            bean.setResourceType(-2);
            beanList.add(bean);
            MyClassOutListAdapter adapter = new MyClassOutListAdapter(R.layout.item_my_class_layout, beanList);
            vipList.setLayoutManager(new GridLayoutManager(mContext, 3));
            vipList.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new MyClassChildClickListenerAlt(this));
        }
    }
}
