/*
 * Forwards a click on a daily task button, with the bean bound to that row, to the adapter's
 * current click callback, and does nothing when no callback is set.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.View;

import com.cybevia.android.lib_common.bean.DataListBean;

class TaskClickListener implements View.OnClickListener {
    final DailyTaskListAdaper adapter;
    final DataListBean bean;

    TaskClickListener(DailyTaskListAdaper adater, DataListBean bean){
        this.adapter=adater;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getClickCallback()!=null){
            adapter.getClickCallback().onTaskClick(bean);
        }
    }

}
