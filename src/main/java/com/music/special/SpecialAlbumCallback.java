/*
 * Handles the album detail response by converting it twice with SpecialDataConverter: once into
 * every entry for AllMusicLiveData, and once into the single entry to open.
 */
package com.music.special;

import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.datalives.MusicVipLiveData;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * 专辑详情：发布全部集数，再发布要打开的一集（没有可听的一集时提示权益过期）。
 */
class SpecialAlbumCallback extends HttpCallback<DataBean> {
    final BaseActivity activity;

    SpecialAlbumCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        activity.hideLoading();
        AllMusicLiveData.getInstance().postValue(SpecialDataConverter.getInstance(activity).toMusicListBeans(dataBean));
        MusicListBean open = SpecialDataConverter.getInstance(activity).toMusicListBean(dataBean);
        // A null result means no entry passed the vip or visit check, so -2 goes to
        // MusicVipLiveData and the current entry is left unchanged.
        if (open == null) {
            MusicVipLiveData.getInstance().postValue(-2);
        } else {
            MusicInfoLiveData.getInstance().postValue(open);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // The error path also hides the loading state, after showError.
        activity.showError(code, msg);
        activity.hideLoading();
    }
}
