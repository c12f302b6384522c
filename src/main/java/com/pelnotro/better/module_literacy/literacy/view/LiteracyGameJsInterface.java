/*
 * Lets page script in the game web view control back navigation, audio playback and recording on
 * its activity. Bridge methods are invoked off the UI thread, so each one posts its work with
 * runOnUiThread. The activity's isPlaying and isRecording flags decide whether a call starts or
 * stops an action.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.webkit.JavascriptInterface;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracyGameJsInterface {

    final LiteracyGameWebActivity activity;

    LiteracyGameJsInterface(LiteracyGameWebActivity activity) {
        this.activity = activity;
    }


    // 返回
    @JavascriptInterface
    public void backToHome(String Msg) {
        // finish must run on the UI thread, which is why it is posted instead of called directly.
        activity.runOnUiThread(() -> {
            activity.finish();
        });
    }

    // js 调用app播放音频
    @JavascriptInterface
    public void startPlayAudio(String Msg) {
        // Logging happens immediately on the bridge thread. Only the player handling is posted.
        LogUtils.debug(((BaseActivity) activity).TAG, "audio====>" + Msg);
        activity.runOnUiThread(() -> {
            // Acts as a toggle: while audio is playing, getStatusBarMode is called instead of
            // starting new audio. An empty message starts nothing.
            if (activity.isPlaying) {
                activity.getStatusBarMode();
            } else {
                if (!Check.isEmpty(Msg)) {
                    activity.startPlay(Msg);
                }
            }
        });
    }

    // js 调用app录音和评测
    @JavascriptInterface
    public void startRecordAndAssessment(String token) {
        // The token is stored before posting, so the posted task reads it back from the activity
        // field. The flag isRecording selects between stopping and starting.
        activity.token = token;
        activity.runOnUiThread(() -> {
            if (activity.isRecording) {
                activity.stopRecord();
            } else {
                activity.startRecord(activity.token);
            }
        });
    }

    // js 停止播放
    @JavascriptInterface
    public void stopPlayAudio(String token) {
        // Acts only while audio is playing. Otherwise the call does nothing.
        activity.runOnUiThread(() -> {
            if (activity.isPlaying) {
                activity.getStatusBarMode();
            }
        });
    }

    // js 停止录音和评测
    @JavascriptInterface
    public void stopRecordAndAssessment(String token) {
        // Stops only an active recording. The token argument is not used.
        activity.runOnUiThread(() -> {
            if (activity.isRecording) {
                activity.stopRecord();
            }
        });
    }
}
