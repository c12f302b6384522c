/*
 * Player event listener for TestVideoActivity that ignores every event except a language change,
 * which builds a fresh model and plays it in the activity's player view.
 */
package com.pelnotro.better.lib_middle_video.test;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

class VideoPlayerCallback implements SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * The owning screen, whose playerView receives the replacement model.
     */
    final TestVideoActivity activity;

    VideoPlayerCallback(TestVideoActivity videoActivity) {
        super();
        activity=videoActivity;
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onPlayState(SuperPlayerDef.PlayerState state) {

    }

    /**
     * Language 1 replays the file ID that TestVideoActivity starts with; any other value,
     * including 0 or negatives, picks a second file ID and also sets a pSign on the video ID.
     */
    @Override
    public void onChangeLanguage(int language) {
        SuperPlayerModel model2 = new SuperPlayerModel();
        if (language == 1){
            model2.appId = 0;
            model2.videoId = new SuperPlayerVideoId();
            model2.videoId.fileId = "4564972819219071568";
        }else {
            model2.appId = 0;
            model2.videoId = new SuperPlayerVideoId();
            model2.videoId.fileId = "5285890809542916430";
            model2.videoId.pSign = "YOUR_PSIGN";
        }
        activity.playerView.playWithModel(model2);
    }

}
