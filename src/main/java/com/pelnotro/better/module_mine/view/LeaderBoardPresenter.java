/*
 * Starts the leader-board request for an attached view, fetching through its own LeaderBoardModel
 * and routing the result back with PresenterCallback.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class LeaderBoardPresenter extends ViewRef<ClockInContract.ClockInViewContract> implements ClockInContract.ClockInPresenterContract {

    private LeaderBoardModel model;

    public LeaderBoardPresenter() {
        model = new LeaderBoardModel();
    }

    @Override
    public void requestFlower(Map<String, String> map) {
        // A detached view only skips the loading indicator. The request is still sent.
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestCalendar(map, new PresenterCallback(this));
    }

}
