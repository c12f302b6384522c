/*
 * Plays one video full-screen in a SuperPlayerView, taking its name and its Chinese and English
 * URLs from the launching intent. initData binds the player and then reads the extras, which
 * passes the chosen URL to requestSignature. When onRequestStarted is called with a file id and
 * signature, playVideo starts playback from them. Switching language requests a signature again
 * for the other URL, and pressing back or leaving full-screen play finishes the activity.
 */
package com.pelnotro.better.module_home.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_video.weight.BaseTXVideoActivity;
import com.pelnotro.better.module_home.R;

/**
 * 认识美
 * 视频播放
 * */
public class UnderstandBeautyVideoPlayActivity extends BaseTXVideoActivity {


    /**
     * These are set from the intent extras. videoName becomes the player title, and the two URLs
     * are what requestSignature receives.
     */
    private String videoCover;
    private String videoChineseUrl;
    private String videoEnglishUrl;
    private String videoName;
    private int videoId;

    /**
     * This stays null until initData finds it, which is why onDestroy checks it before releasing.
     */
    private SuperPlayerView playerView;

    /**
     * Must run after playerView is assigned in initData. The language switch shows only when both
     * URLs are non-empty, and playback starts with the Chinese URL, or with the English one when
     * there is no Chinese URL. videoId falls back to -1 when the extra is absent.
     */
    private void readIntentExtras() {
        videoCover = getIntent().getStringExtra("videoCover");
        videoChineseUrl = getIntent().getStringExtra("videoChineseUrl");
        videoEnglishUrl = getIntent().getStringExtra("videoEnglishUrl");
        videoName = getIntent().getStringExtra("videoName");
        videoId = getIntent().getIntExtra("videoId", -1);
        playerView.setShowLanguage(!StringUtils.isEmpty(videoChineseUrl) && !StringUtils.isEmpty(videoEnglishUrl));
        playerView.setShowSpeed(true);
        requestSignature(StringUtils.isEmpty(videoChineseUrl) ? videoEnglishUrl : videoChineseUrl);
    }

    @Override
    protected void disableAutofill() {
        super.disableAutofill();
        // The navigation bar is hidden first. After that, every system UI visibility change
        // applies the full-screen flag set again, so the bars are hidden once more after they
        // appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            int flag;
            // From KITKAT on the flag set also includes IMMERSIVE_STICKY, which that API level
            // introduced; older versions get a set without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flag = 6 | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                flag = 7 | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            getWindow().getDecorView().setSystemUiVisibility(flag);
        });
    }

    @Override
    public SuperPlayerView bindViews() {
        // This returns null if called before initData has found the view.
        return playerView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The player has to be found and given its callback before readIntentExtras configures it
        // and starts the first signature request.
        playerView = findViewById(R.id.understand_beauty_video_view);
        playerView.setPlayerViewCallback(this);
        readIntentExtras();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Every orientation request is ignored, so the activity keeps the orientation it has.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //do nothing;
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and finishes at once.
        finish();
    }

    @Override
    public void onChangeLanguage(int workType) {
        // workType 1 selects the Chinese URL, and any other value selects English.
        if (workType == 1){ //中文
            requestSignature(videoChineseUrl);
        }else { //英文
            requestSignature(videoEnglishUrl);
        }
    }

    @Override
    protected void onDestroy() {
        if (playerView != null) {
            playerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onStopFullScreenPlay() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_understand_beauty_video_play;
    }

    @Override
    protected void onRequestStarted(String fileId, String pSign) {
        // The superclass handling runs first, then playback starts with the given file id and
        // signature.
        super.onRequestStarted(fileId, pSign);
        playVideo(fileId, pSign);
    }

    private void playVideo(String fileId, String pSign) {
        // A fresh model is built on each call, so a language switch replays with the new file id
        // and signature instead of changing the previous model.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0; // Tencent Cloud VOD app id
        model.videoId = new SuperPlayerVideoId();
        model.title = videoName;
        model.videoId.fileId = fileId;
        model.videoId.pSign = pSign;
        playerView.playWithModel(model);
    }

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }
}
