/*
 * Drives the searched-word screen through one WordPresenter. The word detail comes back to
 * SearchWordsCallback as a list for showWords. Audio play and stop each get a new
 * LiteracySearchAudioCallback, which passes the player's onCompletion to the view's onPrepared and
 * the reverse. The callbacks skip the view call when getView() returns null.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.pelnotro.better.module_literacy.mvp.contract.WordContracts;

import java.util.List;
import java.util.Map;

/**
 * 搜索字详情的presenter: word detail and audio through WordPresenter.
 */
public class LiteracySearchPresenter extends ViewRef<WordContracts.WordPlayerView> {

    private final WordPresenter model = new WordPresenter();

    /**
     * 字的详情 {wordId}
     */
    public void requestWordDetail(Map<String, String> map) {
        // No loading indicator is shown for this request, so the callback only shows the words or
        // the error.
        model.fetchWordList(map, new SearchWordsCallback(this));
    }

    public void playAudio(Context context, String url) {
        // The audio call goes to fetchWord with this screen's context and the url unchanged.
        model.fetchWord(context, url, new LiteracySearchAudioCallback(this));
    }

    public void stopAudio() {
        model.fetchToken(new LiteracySearchAudioCallback(this));
    }

    /**
     * Hands the word detail to the view.
     */
    static class SearchWordsCallback extends RequestCallback<List<DataListBean>> {
        final LiteracySearchPresenter presenter;

        SearchWordsCallback(LiteracySearchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(List<DataListBean> list) {
            if (presenter.getView() != null) {
                presenter.getView().showWords(list);
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (presenter.getView() != null) {
                presenter.getView().showError(code, msg);
            }
        }
    }
}
