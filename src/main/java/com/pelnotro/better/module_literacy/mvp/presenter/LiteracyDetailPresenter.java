/*
 * Forwards the detail screen's requests to one ReadPresenter and routes each answer back to the
 * view through a callback that holds this presenter. Word detail and the study record share
 * LiteracyDetailViewCallback, whose flag says whether the result is a list. Audio play and stop
 * each get a new LiteracyDetailAudioCallback.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_literacy.mvp.contract.ReadContracts;

import java.util.Map;

/**
 * 识字详情的presenter: word detail, the chapter study record and the word audio, through
 * ReadPresenter.
 */
public class LiteracyDetailPresenter extends ViewRef<ReadContracts.PlayerView> {

    private final ReadPresenter model = new ReadPresenter();

    /**
     * 字的详情 {wordId}
     */
    public void getWordDetail(Map<String, String> map) {
        // true makes the callback cast the result to a List of DataListBean for showList.
        model.fetchList(map, new LiteracyDetailViewCallback<>(this, true));
    }

    /**
     * 记录最后学习的章节 {chapterId, classType, chapterVideoId}
     */
    public void completeChapter(Map<String, String> map, Context context) {
        // false hands the raw result to onResult unchanged.
        model.postForm(context, map, new LiteracyDetailViewCallback<>(this, false));
    }

    public void playAudio(Context context, String url) {
        model.fetchText(context, url, new LiteracyDetailAudioCallback(this));
    }

    public void stopAudio() {
        model.fetchToken(new LiteracyDetailAudioCallback(this));
    }
}
