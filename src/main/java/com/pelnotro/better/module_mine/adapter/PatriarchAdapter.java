/*
 * Shows one row per account in a list: the username followed by " : ", the mobile number, and an
 * administrator marker.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class PatriarchAdapter extends BaseQuickAdapter<DataListBean, PatriarchAdapter.ViewHolder> {

    public PatriarchAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ViewHolder helper, DataListBean item) {
        helper.setText(R.id.tv_patriarch,item.getUsername()+" : ");
        helper.setText(R.id.tv_patriarch_phone,item.getMobile());
        // The administrator marker shows only when getAdmin() equals 1, and any other value hides
        // it.
        helper.setVisible(R.id.tv_patriarch_is_administrator,item.getAdmin() == 1);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
