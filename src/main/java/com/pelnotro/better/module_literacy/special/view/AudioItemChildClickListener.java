package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzx.starrysky.StarrySky;
import com.music.MusicActivity;
import com.music.datalives.MusicInfoLiveData;
import com.music.special.SpecialDataConverter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_literacy.R;

class AudioItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    
    final SpecialAudioDetailActivity activity;
    
    AudioItemChildClickListener(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // i indexes the audio items in the adapter.
        DataListBean dataListBean = activity.adapter.getData().get(i);
        
        // The shared intent always gets type 2 and this album's id, so every branch that starts it
        // opens MusicActivity for this album.
        activity.intent.setClass(activity.context, MusicActivity.class);
        activity.intent.putExtra("type", 2);
        activity.intent.putExtra("specialAlbumId", activity.specialAlbumId);
        // For the item already playing, a tap on the controller pauses the music and stays on this
        // screen. Any other child view opens the player.
        if (dataListBean.isPlaying()) {
            if (view.getId() == R.id.item_special_audio_controller) {
                StarrySky.with().pauseMusic();
            } else {
                activity.startActivity(activity.intent);
            }
        } else {
            // Ids are compared as strings. If no id is recorded, or it differs from this item's, a
            // new music list built from this item is posted before the player opens. If the ids
            // match, the music is restored instead.
            if (StringUtils.isEmpty(activity.playingAudioId)
                    || !activity.playingAudioId.equals(String.valueOf(dataListBean.getId()))) {
                StarrySky.with().stopMusic();
                MusicInfoLiveData.getInstance().postValue(SpecialDataConverter.getInstance(activity.activity).findBook(activity.musicList, dataListBean.getId()));
            } else {
                StarrySky.with().restoreMusic();
            }
            activity.startActivity(activity.intent);
        }
        
    }
    
}
