/*
 * Switches the video grid when an indicator tab is tapped. The tapped DataListBean's albumClassId
 * is marked as selected on the indicator adapter. Its album list is regrouped by
 * groupAlbumsIntoRows into rows of up to three, and those rows replace the grid adapter's data.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

import java.util.List;

class IndicatorItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    
    final SpecialVideoListActivity activity;
    
    IndicatorItemClickListener(SpecialVideoListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataListBean dataListBean = activity.indicatorAdapter.getData().get(position);
        activity.indicatorAdapter.setSelectedAlbumClassId(dataListBean.getAlbumClassId());
        
        List<SpecialVideoListBean> newData = activity.groupAlbumsIntoRows(dataListBean.getSpecialAlbumList());
        activity.videoListAdapter.setNewData(newData);
        activity.videoListAdapter.notifyDataSetChanged();
    }
    
}
