/*
 * Plays one class video in an embedded player, with speed control and, when two sources are given,
 * switching between a Chinese and an English source. initData takes the player from the data
 * binding, registers this activity as its callback and reads the video extras. initVideoData then
 * passes the chosen source to requestSignature. onRequestStarted receives a file id and a
 * signature, and playVideo wraps them in a model and starts playback. A language change from the
 * player repeats the request for the other source, and the player is released when the activity is
 * destroyed.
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
import com.pelnotro.better.module_home.databinding.ActivityMasterClassVideoPlayBinding;

/**
 * 大师课视频播放
 */
public class MasterClassVideoPlayActivity extends BaseTXVideoActivity {

    private String chineseUrl;
    private String englishUrl;
    private int videoId;
    private String videoName;
    private String coverUrl;
    private SuperPlayerView playerView;
    private ActivityMasterClassVideoPlayBinding binding3;

    /**
     * playerView must already be assigned, because both switches are set on it here; initData
     * assigns it before calling this method.
     */
    private void initVideoData() {
        coverUrl = getIntent().getStringExtra("videoCover");
        chineseUrl = getIntent().getStringExtra("videoChineseUrl");
        englishUrl = getIntent().getStringExtra("videoEnglishUrl");
        videoName = getIntent().getStringExtra("videoName");
        videoId = getIntent().getIntExtra("videoId", -1);

        // The language switch appears only when both sources are non-empty. If either is missing
        // there is nothing to switch to, so the switch stays hidden.
        boolean showLanguage = !(StringUtils.isEmpty(chineseUrl) || StringUtils.isEmpty(englishUrl));
        playerView.setShowLanguage(showLanguage);
        playerView.setShowSpeed(true);
        // The Chinese source wins whenever it is non-empty. For example, chinese "" and english
        // "abc" requests "abc", while chinese "x" and english "abc" requests "x".
        requestSignature(StringUtils.isEmpty(chineseUrl) ? englishUrl : chineseUrl);
    }

    /**
     * The videoId parameter is the file id string received from the request, not the int videoId
     * field read from the intent.
     */
    private void playVideo(String videoId, String sign) {
        SuperPlayerModel model = new SuperPlayerModel();
        // A fixed app id is used for every video played by this activity.
        model.appId = 1259652580;
        model.videoId = new SuperPlayerVideoId();
        model.title = videoName;
        model.videoId.fileId = videoId;
        model.videoId.pSign = sign;
        playerView.playWithModel(model);
    }

    @Override
    protected void setupImmersiveMode() {
        super.setupImmersiveMode();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Whenever the system bars change visibility, for example after a touch reveals them, the
        // listener reapplies the full-screen flags so the bars hide again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            int visibility2;
            // On KitKat and later, sticky immersive mode keeps the bars hidden. Older versions get
            // low-profile mode instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                visibility2 = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                visibility2 = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            getWindow().getDecorView().setSystemUiVisibility(visibility2);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_class_video_play;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onRequestStarted(String fileId, String pSign) {
        // The base handling runs first, then playback starts with the same file id and signature.
        super.onRequestStarted(fileId, pSign);
        playVideo(fileId, pSign);
    }

    @Override
    public SuperPlayerView bindViews() {
        // Returns null until initData has assigned playerView.
        return playerView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding3 = (ActivityMasterClassVideoPlayBinding) getBinding();
        playerView = binding3.player;
        playerView.setPlayerViewCallback(this);
        initVideoData();
    }

    /**
     * Every orientation request is ignored, so nothing can rotate this activity through this call.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero animations after finish removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData assigned the player.
        if (null != playerView) {
            playerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly and skips the default back handling.
        finish();
    }

    @Override
    public void onChangeLanguage(int type) {
        // Type 1 selects the Chinese source and any other value selects the English one. Either
        // choice starts a new signature request, and playback restarts from its result.
        if (type == 1)
            requestSignature(chineseUrl);
        else
            requestSignature(englishUrl);
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving full-screen play closes the whole screen.
        finish();
    }
}
