/*
 * Hosts the literacy game page in an X5WebView and gives it audio playback and reading evaluation
 * through LiteracyGameJsInterface. startPlay, getStatusBarMode, startRecord and stopRecord set
 * isPlaying and isRecording, then hand new callbacks to the single EvaluationPresenter.
 * GameAudioCallback and GameEvaluationCallback clear those flags again when audio or evaluation
 * ends. onDestroy stops both before tearing down the web view.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.databinding.ActivityLiteracyGameWebBinding;
import com.pelnotro.better.module_literacy.mvp.presenter.EvaluationPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 识字乐园（游戏网页）: the page plays audio and records/evaluates reading through the JS bridge.
 */
@Route(path = "/literacy/LiteracyGameWebActivity")
public class LiteracyGameWebActivity extends BaseActivity {

    private ActivityLiteracyGameWebBinding binding;
    private final EvaluationPresenter evaluationPresenter = new EvaluationPresenter();
    /**
     * The flags are package-private so the callbacks in this package can clear them; onDestroy
     * reads isRecording to decide whether to stop recording.
     */
    boolean isPlaying = false;
    boolean isRecording = false;
    /**
     * The text the page asks to be read (startRecordAndAssessment's argument).
     */
    String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_literacy_game_web;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = (ActivityLiteracyGameWebBinding) getBinding();
        // getStringExtra gives null when the caller sets no extra, and that value passes unchanged
        // to the client and to loadUrlWithHeaders.
        String url = getIntent().getStringExtra("literacyGameWebUrl");
        LogUtils.debug(TAG, "url===>" + url);
        WebViewHelper.init(binding.webView, context);
        binding.webView.setWebChromeClient(new BaseWebChromeClient(null));
        binding.webView.setWebViewClient(new LiteracyGameWebViewClient(this, context, null, url));
        // The page reaches LiteracyGameJsInterface under the name "LiteracyGameWebActivity".
        binding.webView.addJavascriptInterface(new LiteracyGameJsInterface(this), "LiteracyGameWebActivity");
        Map<String, String> headers = new HashMap<>();
        // The page request carries the user's login token as a "token" header.
        headers.put("token", UserPreferences.getInstance().getToken());
        binding.webView.loadUrlWithHeaders(url, headers, context);
    }

    /**
     * 播放页面给的音频
     */
    void startPlay(String url) {
        isPlaying = true;
        // A fresh GameAudioCallback is created for each call; its onStart and onPrepared set
        // isPlaying back to false.
        evaluationPresenter.uploadAudio(context, url, new GameAudioCallback(this));
    }

    /**
     * 停止播放音频
     */
    void getStatusBarMode() {
        isPlaying = false;
        evaluationPresenter.fetchToken(new GameAudioCallback(this));
    }

    /**
     * 开始录音评测（中文）
     */
    void startRecord(String text) {
        isRecording = true;
        evaluationPresenter.startRecording(context, 1.0f, text, 1, new GameEvaluationCallback(this));
    }

    /**
     * 结束录音，结果由 GameEvaluationCallback 收到
     */
    void stopRecord() {
        isRecording = false;
        evaluationPresenter.prepareRecording(context, new GameEvaluationCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Audio is stopped unconditionally, but recording is stopped only if one is running.
        getStatusBarMode();
        if (isRecording) {
            stopRecord();
        }
        if (binding != null && binding.webView != null) {
            // The web view is detached from its parent before destroy, as Android expects, and
            // JavaScript is turned off so the page cannot reach the bridge during teardown.
            ViewParent parent = binding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
