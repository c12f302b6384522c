/*
 * Handles taps on child views of a buy-class list row in BuyClassVpFragment. The row's
 * DataListBean is read by adapter position, and the tapped view's id decides between opening the
 * fragment's pay dialog with the item's id, name and price and launching
 * BuyClassIntroductionActivity with its description.
 */
package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.view.BuyClassIntroductionActivity;

class BuyClassItemClickListener2 implements BaseQuickAdapter.OnItemChildClickListener {
    final BuyClassVpFragment fragment;

    BuyClassItemClickListener2(final BuyClassVpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        // Position n indexes the adapter's current data, so it must still be in range when the
        // click arrives.
        final DataListBean dataListBean = (DataListBean) baseQuickAdapter.getData().get(n);
        // Ids other than these two views do nothing.
        if (view.getId() == R.id.item_buy_class_vp_list_much) {
            this.fragment.showPayDialog(dataListBean.getId(), dataListBean.getGoodsName(), dataListBean.getPrice());
        } else if (view.getId() == R.id.item_buy_class_vp_list_info) {
            // Reuses the fragment's shared Intent: setClass replaces its target and the "info"
            // extra is overwritten on each tap.
            this.fragment.intent.setClass(this.fragment.context, BuyClassIntroductionActivity.class);
            this.fragment.intent.putExtra("info", dataListBean.getDescInfo());
            this.fragment.startActivity(this.fragment.intent);
        }
    }
}
