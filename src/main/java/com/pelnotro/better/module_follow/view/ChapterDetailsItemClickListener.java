/*
 * Routes a tap on a chapter detail item to the next screen according to the item's type code,
 * reading the chapter id, name, score, medal and course type from the owning
 * ChapterDetailsActivity. Types 1 and 2 reuse the activity's shared intent and start an activity,
 * while types 3 and 4 navigate through ARouter paths. Before navigating it logs an analytics event
 * whose name follows the course type, where 1, 2 and 3 give the Chinese, math and English event
 * names.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.pelnotro.better.module_follow.view.adapter.ChapterDetailsValueAdapter;

/**
 * Reads the activity's fields at tap time, so they must be set before the list accepts taps.
 */
class ChapterDetailsItemClickListener implements ChapterDetailsValueAdapter.ItemChildClickListener {
    final ChapterDetailsActivity activity;

    ChapterDetailsItemClickListener(ChapterDetailsActivity chapterDetailsActivity) {
        this.activity = chapterDetailsActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every entry in the adapter's data list is a ChapterDataListBean.
        ChapterDataListBean item = (ChapterDataListBean) adapter.getData().get(position);
        // Item types other than 1 to 4 match no branch, so such a tap does nothing.
        if (item.getType() == 1) {
            // Only type 1 checks connectivity; when offline it shows a toast and opens nothing.
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(activity.context, "当前网络不太好哦");
                return;
            }
            if (activity.courseType == 1) {
                // The text reading event is chosen only when the type name exactly equals the
                // literal 课文朗读; any other name logs the knowledge explanation event.
                if (item.getTypeName().equals("课文朗读")) {
                    activity.logEvent("enter_chinese_textread");
                } else {
                    activity.logEvent("enter_chinese_knowledge_explanation");
                }
            } else if (activity.courseType == 3) {
                if (item.getTypeName().equals("课文朗读")) {
                    activity.logEvent("enter_english_textread");
                } else {
                    activity.logEvent("enter_english_knowledge_explanation");
                }
            } else if (activity.courseType == 2) {
                activity.logEvent("enter_math_knowledge_explanation");
            }
            // Extras put by an earlier tap stay on the shared intent; only the component and the
            // keys written here are replaced.
            activity.intent.setClass(activity.context, ChapterVideoDetailActivity.class);
            activity.intent.putExtra("videoId", item.getVideoId());
            activity.intent.putExtra("chapterId", activity.chapterId);
            activity.intent.putExtra("chapterName", activity.chapterName);
            activity.intent.putExtra("score", activity.score);
            activity.intent.putExtra("medal", activity.medal);
            activity.intent.putExtra("courseType", activity.courseType);
            activity.startActivity(activity.intent);
        } else if (item.getType() == 2) {
            // Course type 1 opens FollowAssessmentActivity; every other value, 2 included, opens
            // EnglishFollowAssessmentActivity and logs the English event.
            if (activity.courseType == 1) {
                activity.logEvent("enter_chinese_read_evaluation");
                activity.intent.setClass(activity.context, FollowAssessmentActivity.class);
                activity.intent.putExtra("videoId", item.getVideoId());
                activity.intent.putExtra("courseType", activity.courseType);
                activity.intent.putExtra("score", activity.score);
                activity.intent.putExtra("medal", activity.medal);
                activity.intent.putExtra("chapterId", activity.chapterId);
            } else {
                activity.logEvent("enter_english_read_evaluation");
                activity.intent.setClass(activity.context, EnglishFollowAssessmentActivity.class);
                activity.intent.putExtra("videoId", item.getVideoId());
                activity.intent.putExtra("courseType", activity.courseType);
                activity.intent.putExtra("score", activity.score);
                activity.intent.putExtra("medal", activity.medal);
                activity.intent.putExtra("chapterId", activity.chapterId);
            }
            activity.startActivity(activity.intent);
        } else if (item.getType() == 3) {//巩固练习
            if (activity.courseType == 1) {// 语文
                activity.logEvent("enter_chinese_practice");
            } else if (activity.courseType == 2) {// 数学
                activity.logEvent("enter_math_practice");
            } else if (activity.courseType == 3) {// 英语
                activity.logEvent("enter_english_practice");
            }
            // The item's test value is passed under the key homWorkUrl together with the chapter
            // id; score and medal are not passed.
            ARouter.getInstance()
                    .build("/textbook/HomeworkActivity")
                    .withString("homWorkUrl", item.getTest())
                    .withInt("chapterId", activity.chapterId)
                    .navigation();
        } else if (item.getType() == 4) {//学认字
            // Only course type 1 logs an event here, but navigation happens for every course type.
            if (activity.courseType == 1) {// 语文
                activity.logEvent("enter_chinese_learnToRead");
            }
            ARouter.getInstance()
                    .build("/literacy/LiteracyListActivity")
                    .withInt("chapterId", activity.chapterId)
                    .withString("chapterName", activity.chapterName)
                    .navigation();
        }
    }
}
