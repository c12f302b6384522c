/*
 * Sends the word-list screen's four requests to one CoursePresenter. Each request is tagged with a
 * LiteracyListViewCallback kind that picks the view method for its result. Only the chapter list
 * shows a loading indicator, but the callback hides it on every outcome.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_literacy.mvp.contract.CourseContracts;

import java.util.Map;

/**
 * 识字列表的presenter: chapter words, search, not-found feedback and the learned-word report, all
 * through CoursePresenter.
 */
public class LiteracyListPresenter extends ViewRef<CourseContracts.CoursePlayerView> {

    private final CoursePresenter model = new CoursePresenter();

    /**
     * 章节字表 {chapterId}
     */
    public void getLiteracyList(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        // WORDS makes the callback cast the result to DataBean and pass it to onCourseLoaded.
        model.fetchCourseInfo(map, new LiteracyListViewCallback<>(this, LiteracyListViewCallback.WORDS));
    }

    /**
     * 搜索字 {keyWord}
     */
    public void searchWord(Map<String, String> map) {
        model.fetchCourseDetail(map, new LiteracyListViewCallback<>(this, LiteracyListViewCallback.SEARCH));
    }

    /**
     * 提交未找到的字 {keyWord}
     */
    public void submitSearchWord(Map<String, String> map) {
        model.submitCourse(map, new LiteracyListViewCallback<>(this, LiteracyListViewCallback.FEEDBACK));
    }

    /**
     * 提交已学的字 {chapterName, words}
     */
    public void submitWords(Map<String, String> map) {
        // LEARNED falls into the callback's last branch, onDataLoaded.
        model.submitFeedback(map, new LiteracyListViewCallback<>(this, LiteracyListViewCallback.LEARNED));
    }
}
