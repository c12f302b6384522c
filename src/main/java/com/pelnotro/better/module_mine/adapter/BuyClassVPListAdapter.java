/*
 * Binds each purchasable class to a list row with its name, introduction, price and a rounded
 * thumbnail. It registers the price and info views for child clicks, which the adapter's
 * child-click listener handles.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.MaxLinesLayoutListener;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class BuyClassVPListAdapter extends BaseQuickAdapter<DataListBean, BuyClassVPListAdapter.BuyClassViewHolder> {

    public BuyClassVPListAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BuyClassViewHolder helper, DataListBean item) {
        // Both ids are registered on every bind, so a child-click listener set on the adapter
        // receives taps on the price and on the info view.
        helper.addOnClickListener(R.id.item_buy_class_vp_list_much);
        helper.addOnClickListener(R.id.item_buy_class_vp_list_info);
        ImageView imageView = (ImageView) helper.getView(R.id.item_buy_class_vp_list_bg);
        TextView textView1 = (TextView) helper.getView(R.id.item_buy_class_vp_list_name);
        TextView textView2 = helper.getView(R.id.item_buy_class_vp_list_grade);
        textView2.setText(item.getGoodsIntroduction());
        textView1.setText(item.getGoodsName());
        // The price is divided by 100 as a double before formatting and then prefixed with the
        // yuan sign. For example, 1990 becomes 19.9 and is passed to StringUtils.formatPrice.
        helper.setText(R.id.item_buy_class_vp_list_much, "￥" + StringUtils.formatPrice(item.getPrice() / 100d));
        // The dp_20 dimension is read as whole pixels and used as the corner radius of the
        // thumbnail.
        int radius = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        ImageLoader.loadRoundImage(mContext,
                item.getThumbnailPath(), radius, imageView);
        // A new global layout listener with a limit of 2 is added to each text view's tree
        // observer on every bind.
        textView1.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesLayoutListener(textView1, 2));
        textView2.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesLayoutListener(textView2, 2));
    }


    static class BuyClassViewHolder extends BaseViewHolder {

        public BuyClassViewHolder(View view) {
            super(view);
        }
    }
}
