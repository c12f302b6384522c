/*
 * Binds each WriteBean to a cell of item_literacy_text; taps on that text reach the owner's
 * item-child click listener with the cell's position.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.WriteBean;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * 书写字列表: one character a cell, learned ones (isDo 1) on another background.
 */
public class LiteracyListWriterAdapter extends BaseQuickAdapter<WriteBean, BaseViewHolder> {

    public LiteracyListWriterAdapter(int layoutResId, @Nullable List<WriteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteBean item) {
        helper.setText(R.id.item_literacy_text, item.getWord());
        // Only an isDo of 1 gets the done background; 0 or any other value shows the plain one.
        helper.setBackgroundRes(R.id.item_literacy_text, item.getIsDo() == 1 ? R.drawable.literacy_word_done_bg : R.drawable.literacy_word_bg);
        // Registering the child click is what lets OnItemChildClickListener receive the tap.
        helper.addOnClickListener(R.id.item_literacy_text);
    }
}
