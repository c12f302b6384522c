/*
 * Shows one category's purchasable products in a three-column grid. The category id arrives as a
 * fragment argument, and initViews sends it with a fixed client type to
 * CoursePresenter.refreshStudy. The result comes back through CourseListCallback to showStudyList,
 * which switches between an empty view and the grid. Item child clicks go to
 * BuyClassItemClickListener2, and showPayDialog opens a PayModeChangeDialog whose dismissal is
 * reported to PayModeDismissListener.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.BuyClassVPListAdapter;
import com.pelnotro.better.module_mine.dialog.PayModeChangeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买课程的 vp
 */
public class BuyClassVpFragment extends BaseFragment<StudyContract.View2, CoursePresenter> implements StudyContract.View2 {

    /**
     * Argument key under which newInstance stores the category id that initViews reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private View emptyView;
    private RecyclerView recyclerView;

    @Override
    public void showStudyList(List<DataListBean> studyBeanList) {
        // The list must not be null, because isEmpty is called on it directly; an empty list hides
        // the grid and shows the empty view instead.
        if (studyBeanList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Each non-empty result builds a new adapter and layout manager, so a repeated load
            // replaces the grid's contents rather than appending to them.
            adapter = new BuyClassVPListAdapter(R.layout.item_buy_class_vp_list_layout, studyBeanList);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            //recyclerView每一个条目的点击事件
            //购买操作
            adapter.setOnItemChildClickListener(new BuyClassItemClickListener2(this));
        }
    }

    private PayModeChangeDialog payModeDialog;

    void showPayDialog(int productId, String produceName, double price) {
        // The price is divided by 100.00 before formatting, so a value of 1999 is formatted as the
        // amount 19.99; the product id is passed on as a string.
        payModeDialog = PayModeChangeDialog.newInstance(String.valueOf(productId), produceName, StringUtils.formatAmount(price / 100.00));
        payModeDialog.show(mActivity.getSupportFragmentManager(),"payMode");
        // The dismiss listener is set after show() is called; payModeDialog holds only the most
        // recent dialog and is replaced on every call.
        payModeDialog.setDismissListener(new PayModeDismissListener(this));
    }

    // recyclerView使用的适配器
    BuyClassVPListAdapter adapter;
    // 在activity中跳转的意图
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_class_vp;
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        recyclerView = (RecyclerView) findView(R.id.buy_class_vp_fragment_rv);
        emptyView = findView(R.id.buy_class_empty);
    }

    private String categoryId;

    public static BuyClassVpFragment newInstance(String param1) {
        BuyClassVpFragment fragment = new BuyClassVpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @MethodName(
            path = "mall",
            url = "goodsList",
            responseType = 1
    )
    String goodsUrl;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Without arguments categoryId stays null, and that null is still put into the request
        // parameters.
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_PARAM1);
        }
        intent = new Intent();
        // Views are looked up before the request is sent, because showStudyList, which handles the
        // result, uses emptyView and recyclerView.
        initViews();
        String request = String.valueOf(5);
        Map<String, String> params = new HashMap();
        params.put("categoryId", categoryId);
        // clientType is "1" for every request from this screen.
        params.put("clientType", "1");
        presenter.refreshStudy(params);

    }
}
