/*
 * Drives the per-question countdown display and handles a timeout. Each tick updates the progress
 * view and the time label. When the countdown ends with a valid question index, it records an
 * answer entry for the current question, stops both timers, saves the elapsed time and locks the
 * keypad before showing the result toast.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_literacy.oral.bean.QuestionDetailsBean;

class DetailsTimerListener implements CountdownTimer.TimerListener {

    final OralCalculationDetailsActivity activity;

    DetailsTimerListener(OralCalculationDetailsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.progressView.setCurrentCount(millisUntilFinished);
        // The cast applies before the division, turning milliseconds into whole seconds: 45300
        // becomes 45.
        this.activity.timeText.setText(TimeUtils.formatTime((int) millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        this.activity.isNumerator = true;
        // currentIndex is 1-based here: index 3 reads dataList entry 2, and an index past the end
        // of the list takes the cancel branch instead.
        if (this.activity.currentIndex <= this.activity.dataList.size()) {
            QuestionDetailsBean questionDetailsBean = new QuestionDetailsBean();
            questionDetailsBean.setCalculationQuestionId(String.valueOf(((DataListBean) this.activity.dataList.get(this.activity.currentIndex - 1)).getId()));
            questionDetailsBean.setRightWrong(String.valueOf(2));
            ToastUtil.showWarning(this.activity.context, "答题超时");
            this.activity.stopCountdown();
            OralCalculationDetailsActivity mainActivity = this.activity;
            // The final second is added and then copied to lastTotalTime, which getTitleData
            // restores into totalTime for the next question.
            mainActivity.totalTime = mainActivity.totalTime + 1;
            OralCalculationDetailsActivity mainActivity2 = this.activity;
            mainActivity2.lastTotalTime = mainActivity2.totalTime;
            this.activity.disposeTimerTask();
            if (Check.isEmpty(this.activity.currentInput)) {
                questionDetailsBean.setUserAnswer("");
            } else {
                questionDetailsBean.setUserAnswer(this.activity.currentInput);
            }
            this.activity.list.add(questionDetailsBean);
            this.activity.setKeysClickable(false);
            this.activity.showResultToast(false, 3);
        } else if (this.activity.countdownTimer != null) {
            this.activity.countdownTimer.cancel();
            this.activity.countdownTimer = null;
        }
    }
}
