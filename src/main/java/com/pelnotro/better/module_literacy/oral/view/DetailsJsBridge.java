/*
 * Receives calls from the question page's JavaScript and applies them to
 * OralCalculationDetailsActivity: the chosen input type, a failed confirm, right or wrong answers
 * with their rate strings, the complete data, and the move to a new question. Each call is
 * re-posted with runOnUiThread, because WebView runs JavascriptInterface methods on its own
 * background thread, not the main thread. getTitleData does the most work: it resets per-question
 * input, updates the progress label, and then either consumes a pending pause or restarts the
 * countdown and the elapsed-time loop.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.webkit.JavascriptInterface;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;

import java.util.List;

class DetailsJsBridge {

    final OralCalculationDetailsActivity activity;
    /**
     * Only its size is read, as the denominator of the progress label.
     */
    final List questionList;

    DetailsJsBridge(OralCalculationDetailsActivity mainActivity, List list) {
        this.activity = mainActivity;
        this.questionList = list;
    }

    @JavascriptInterface
    public void JSClickScore(int inputType) {
        this.activity.runOnUiThread(() -> {
            LogUtils.debug(((BaseActivity) this.activity).TAG, "inputType:" + inputType);
            this.activity.inputType = inputType;
            LogUtils.debug(((BaseActivity) this.activity).TAG, "inputTypessss:" + this.activity.inputType);
        });
    }

    @JavascriptInterface
    public void JSConfirmData(boolean result) {
        this.activity.runOnUiThread(() -> {
            // A true result needs no action here; only false shows the prompt asking for input
            // before submitting.
            if (!result) {
                ToastUtil.showToast(this.activity.context, "请输入后再提交");
            }
        });
    }

    @JavascriptInterface
    public void JSCorrectData(String correctRate) {
        this.activity.runOnUiThread(() -> {
            // The rate string is passed through unparsed; true marks the correct-answer path,
            // while JSErrorData passes false.
            this.activity.onJsAnswer(true, correctRate);
        });
    }

    @JavascriptInterface
    public void JSErrorData(String errorRate) {
        this.activity.runOnUiThread(() -> {
            this.activity.onJsAnswer(false, errorRate);
        });
    }

    @JavascriptInterface
    public void getCompleteData(String completeData) {
        this.activity.runOnUiThread(() -> {
            this.activity.getCompleteData(completeData);
        });
    }

    @JavascriptInterface
    public void getTitleData(int index) {
        LogUtils.debug(((BaseActivity) this.activity).TAG, "getTitleData===>" + index);
        this.activity.runOnUiThread(() -> {
            this.activity.currentIndex = index;
            LogUtils.debug(((BaseActivity) this.activity).TAG, "走回调了：" + this.activity.currentIndex);
            this.activity.isShow = false;
            this.activity.inputShortAnswer(this.activity.isShow);
            // For example, index 3 of a 10-question list shows "3/10", so the page's index is
            // treated as 1-based.
            this.activity.progressText.setText(index + "/" + this.questionList.size());
            this.activity.setKeysClickable(true);
            this.activity.updateNumeratorState(this.questionList);
            this.activity.currentInput = "";
            this.activity.numeratorInput = "";
            this.activity.denominatorInput = "";
            this.activity.scoreInput = "";

            // isPause is consumed once: the flag is cleared and this question starts without a
            // countdown or timer.
            if (this.activity.isPause) {
                LogUtils.debug(((BaseActivity) this.activity).TAG, "暂停了");
                this.activity.isPause = false;
                return;
            }

            this.activity.startCountdown();
            // totalTime is restored from lastTotalTime, which DetailsTimerListener.onFinish saves,
            // so the elapsed count resumes from the saved value, for example 42 if the last
            // timeout stored 42.
            this.activity.totalTime = this.activity.lastTotalTime;
            this.activity.startTimerTask();
        });
    }

}
