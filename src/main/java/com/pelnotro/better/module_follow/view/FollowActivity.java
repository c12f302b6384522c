/*
 * Drives ScorePresenter's oral evaluation and voice playback from two buttons and reports back
 * through the ScoreViewContract callbacks. The start button asks the presenter to evaluate a fixed
 * sentence, and the stop button calls its startEvaluation. Evaluation callbacks log errors and,
 * once the evaluation data marks its end, show the serialized result in the text view. Playback
 * callbacks only log, except onCompletion, which calls getStatusBarMode to clear the recording
 * flag and stop playback; the five score and detail callbacks have empty bodies.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.AlbumImageView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.contract.ScoreContract;
import com.pelnotro.better.module_follow.presenter.ScorePresenter;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FollowActivity extends BaseActivity<ScoreContract.ScoreViewContract, ScorePresenter> implements ScoreContract.ScoreViewContract {

    private Button startButton;
    private Button stopButton;
    private TextView resultText;
    private AlbumImageView albumImage;
    /**
     * Set to true by startRecording and to false by getStatusBarMode.
     */
    private boolean recording;
    String imageUrl = "http://file.example/bmp/1589946564322.bmp";

    /**
     * Clears the recording flag and stops playback. onCompletion calls it when playback ends.
     */
    public void getStatusBarMode() {
        recording = false;
        presenter.stopPlaying();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(Bundle savedInstanceState) {
        startButton = (Button) findViewById(R.id.follow_start);
        stopButton = findViewById(R.id.follow_stop);
        resultText = (TextView) findViewById(R.id.follow_text);
        albumImage = (AlbumImageView) findViewById(R.id.follow_alb_img);
        albumImage.setImgRes(imageUrl);
        // Each button accepts one click per second, so quick repeat taps do not start overlapping
        // presenter calls.
        RxView.clicks(startButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    presenter.evaluateSentence(context, 1.0f, "这是测试", 1);
                });

        RxView.clicks(stopButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    presenter.startEvaluation(context);
                });
    }

    @Override
    public void onPlayStart() {
        LogUtils.log(TAG, "停止播放");
    }

    @Override
    public void onScoreList(DataBean scoreDetail) {

    }

    @Override
    public void onEmptyDetail(int code) {

    }

    @Override
    public void onScoreSubmitted(Object code) {

    }

    @Override
    public void onScoreQueried(Object code) {

    }

    @Override
    public void onScoreDetail(DataBean data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public void onStopError(TAIError error) {
        LogUtils.log("结束了");
        LogUtils.log(TAG, "code:" + error.code + "desc:" + error.desc);
        LogUtils.log(TAG, "stop record");
    }

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.log(TAG, "准备播放");
    }

    @Override
    public void onError(TAIError error) {
        // Code 0 is logged as the start of recording; every error, zero or not, is then serialized
        // with Gson and logged.
        if (error.code== 0) {
            LogUtils.log(TAG, "start record");
        }
        String str = new Gson().toJson(error);
        LogUtils.log(TAG, String.format("startRecordAndEvaluation:%s", str));
    }

    @Override
    public void onResult(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError error) {
        // Only the final callback with a non-null result is shown, so partial data with bEnd false
        // is ignored; the text is the shared GsonHelper serialization prefixed with result.
        if (taiOralEvaluationData.bEnd &&
                taiOralEvaluationRet != null) {
            String ret = com.cybevia.android.lib_common.http.mode.GsonHelper.getGson().toJson(taiOralEvaluationRet);
            LogUtils.log(TAG, "result" + ret);
            resultText.setText("result" + ret);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Completion clears the recording flag and stops playback before logging.
        getStatusBarMode();
        LogUtils.log(TAG, "播放完成");
    }

    private void startRecording(Context context, String content) {
        // The flag is set before playback is requested.
        recording = true;
        presenter.playVoice(context, content);
    }
}
