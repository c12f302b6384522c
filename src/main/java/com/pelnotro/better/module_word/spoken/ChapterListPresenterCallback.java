/*
 * Passes the chapter-list result to the presenter's current view. On either outcome it first hides
 * the loading indicator, then shows the list or the error code and message.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ChapterListPresenterCallback extends ApiCallback<DataBean> {
    final ChapterListPresenterImpl pre;

    ChapterListPresenterCallback(ChapterListPresenterImpl presenter) {
        this.pre = presenter;
    }

    @Override
    public void onSuccess(DataBean practiceCatalogList) {
        // If no view is attached when the response arrives, the result is dropped and nothing is
        // shown.
        if (pre.getView() != null) {
            pre.getView().hideLoading();
            pre.getView().showChapterList(practiceCatalogList);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (pre.getView() != null) {
            pre.getView().hideLoading();
            pre.getView().showError(code, msg);
        }
    }
}
