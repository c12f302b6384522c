/*
 * Handles the entered-chapter response: hides the loading that loadChapterList showed and
 * publishes the converted list to MusicInfoLiveData for the player screen; errors go to the same
 * activity.
 */
package com.music.readbook;

import com.music.datalives.MusicInfoLiveData;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ListenClassCallback extends HttpCallback<DataBean> {
    final ChapterListCallback parent;
    ListenClassCallback(ChapterListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(DataBean dataBeanDataBeans) {
        parent.activity.hideLoading();
        MusicInfoLiveData.getInstance().postValue(BookDataConverter.getInstance(parent.activity).toMusicListBean(dataBeanDataBeans));
    }

    @Override
    public void onError(int code, String msg) {
        parent.activity.showError(code, msg);
        parent.activity.hideLoading();
    }
}
