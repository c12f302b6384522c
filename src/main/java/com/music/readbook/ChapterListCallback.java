/*
 * Handles the chapter catalogue response by converting it, publishing it to AllMusicLiveData and
 * then requesting the entered chapter with the same parameters, which ListenClassCallback handles.
 * The loading indicator stays up until that second request ends. If this first request fails, the
 * error is shown and loading hidden.
 */
package com.music.readbook;

import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.FormRequest;

import java.util.Map;

class ChapterListCallback extends HttpCallback<DataBean> {
    final ReadBookService service;
    final BaseActivity activity;
    final Map params;
    ChapterListCallback(ReadBookService service, BaseActivity activity, Map map) {
        this.service = service;
        this.activity = activity;
        this.params = map;
    }

    @Override
    public void onSuccess(DataBean dataBeanDataBeans) {
        // The catalogue is posted before the second request is queued, and toMusicListBean later
        // compares the entered chapter against it.
        AllMusicLiveData.getInstance().postValue(BookDataConverter.getInstance(activity).toMusicListBeans(dataBeanDataBeans));

        HttpManager.with(new FormRequest("chapter/intoListenClass").params(params)).enqueue(new ListenClassCallback(this));
    }

    @Override
    public void onError(int code, String msg) {
        activity.showError(code, msg);
        activity.hideLoading();
    }
}
