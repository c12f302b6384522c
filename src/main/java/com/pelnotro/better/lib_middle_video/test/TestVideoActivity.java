/*
 * Test screen, reachable through an ARouter route, that plays one video by file ID in a
 * SuperPlayerView and passes the player's events to a VideoPlayerCallback.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.lib_middle_video.R;

@Route(path = "/middle_video/TestVideoActivity")
public class TestVideoActivity extends BaseActivity {
    /**
     * Left package-visible so VideoPlayerCallback can swap the playing model; it is assigned in
     * initData before the callback is attached.
     */
    SuperPlayerView playerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_video;
    }

    /**
     * The empty override drops every orientation request made through this activity.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    protected void onBeforeInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        playerView = findViewById(R.id.video);

        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0;
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = "4564972819219071568";

        playerView.playWithModel(model);
        playerView.setPlayerViewCallback(new VideoPlayerCallback(this));
}

}
