/*
 * Decides what a tap on a daily task row does. A task whose finish count has reached its required
 * count asks the fragment to claim the reward, but only while its award status is 0. An unfinished
 * task opens an ARouter route chosen by its dailyTaskType, passing zero transition animations and
 * the fragment's activity. Types 6 and 7 share the word list screen, and any other type does
 * nothing.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.pelnotro.better.module_mine.view.adapetr.DailyTaskListAdaper;

class DailyTaskItemClickListener implements DailyTaskListAdaper.TaskClickCallback {
    final DailyTaskFragment fragment;

    DailyTaskItemClickListener(DailyTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskClick(DataListBean dataListBean) {
        // Example: finishNum 3 with requireFinishNum 3 takes this branch whatever the type, and
        // does nothing if the award status is not 0; finishNum 2 falls through to the type checks.
        if(dataListBean.getFinishNum() >= dataListBean.getRequireFinishNum()) {
            // task done: claim the reward if it has not been claimed yet
            if(dataListBean.getAwardStatus() == 0) {
                // The object returned by lazyLoadIfVisible receives the task id and its reward
                // amount through onSelect.
                fragment.lazyLoadIfVisible().onSelect(dataListBean.getId(), dataListBean.getRewardNum());
            }

        } else if(dataListBean.getDailyTaskType() == 1) {
            ARouter.getInstance().build("/literacy/LiteracyDirectoryActivity").withTransition(0, 0).navigation(fragment.mActivity);
        } else if(dataListBean.getDailyTaskType() == 2) {
            ARouter.getInstance().build("/oral/OralCalculationListActivity").withTransition(0, 0).navigation(fragment.mActivity);
        } else if(dataListBean.getDailyTaskType() == 3) {
            ARouter.getInstance().build("/word/ReadAloudUnitListActivity").withTransition(0, 0).navigation(fragment.mActivity);
        } else if(dataListBean.getDailyTaskType() == 4) {
            // Type 4 also passes the user's grade id from UserPreferences as the gradeId string
            // extra.
            ARouter.getInstance().build("/word/EnglishSpokenUnitListActivity").withString("gradeId", UserPreferences.getInstance().getGradeId()).withTransition(0, 0).navigation(fragment.mActivity);
        } else if(dataListBean.getDailyTaskType() == 5) {
            // Type 5 passes the int extras type 1 and from 100 to the music screen.
            ARouter.getInstance().build("/middle_audio/MusicActivity").withInt("type", 1).withInt("from", 100).withTransition(0, 0).navigation(fragment.mActivity);
        } else if(dataListBean.getDailyTaskType() == 6 || dataListBean.getDailyTaskType() == 7) {
            ARouter.getInstance().build("/word/WordListActivity").withTransition(0, 0).navigation(fragment.mActivity);
        }
    }
}
