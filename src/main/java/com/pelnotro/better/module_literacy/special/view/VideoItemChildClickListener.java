/*
 * Opens the album behind a tapped cover in the video grid, or shows the purchase dialog when
 * access is not allowed. The cover's view id picks the album's index within the tapped row. The
 * access check uses both the album and the activity's vipStatus.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

class VideoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    
    final SpecialVideoListActivity activity;
    
    VideoItemChildClickListener(SpecialVideoListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialVideoListBean videoInfo = activity.videoListAdapter.getData().get(position);
        
        SpecialAlbumListBean albumListBean = null;
        // iv1, iv2 and iv3 map to indices 0, 1 and 2 of the row; the last row built by
        // groupAlbumsIntoRows may hold fewer albums.
        if (view.getId() == R.id.item_special_video_iv1) {
            albumListBean = videoInfo.getSpecialAlbumList().get(0);
        } else if (view.getId() == R.id.item_special_video_iv2) {
            albumListBean = videoInfo.getSpecialAlbumList().get(1);
        } else if (view.getId() == R.id.item_special_video_iv3) {
            albumListBean = videoInfo.getSpecialAlbumList().get(2);
        }
        
        // Access is allowed if payStatus is 1, vipStatus is 1, or bought is anything other than
        // "0". For example, payStatus 0, vipStatus 0 and bought "0" show the dialog.
        if (albumListBean.getPayStatus() == 1 || activity.vipStatus == 1 || !albumListBean.getBought().equals("0")) {
            // Type 1 opens the audio detail screen; any other type opens the video detail screen,
            // which also receives descInfo.
            if (albumListBean.getType() == 1) {
                activity.intent.setClass(activity.context, SpecialAudioDetailActivity.class);
                activity.intent.putExtra("specialAlbumId", albumListBean.getSpecialAlbumId());
            } else {
                activity.intent.setClass(activity.context, SpecialVideoDetailActivity2.class);
                activity.intent.putExtra("specialAlbumId", albumListBean.getSpecialAlbumId());
                activity.intent.putExtra("descInfo", albumListBean.getDescInfo());
            }
            
            activity.startActivity(activity.intent);
        } else {
            activity.showVipPurchaseDialog();
        }
    }
    
}
