/*
 * Plays one wiki video whose URL, cover image and title come from the launching Intent's extras.
 * initData reads the extras, finds the player, runs the inherited setup, hides the language
 * option, shows the speed option and starts playback. getGSYVideoPlayer and
 * getGSYVideoOptionBuilder expose the player field and a new option set built from those extras.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.better.module_literacy.R;

public class WikiVideoActivity extends BaseVideoActivity {
    /**
     * 视频地址
     */
    private String videoUrl;
    /**
     * 封面
     */
    private String coverUrl;
    /**
     * 视频名称
     */
    private String videoName;
    /**
     * 详情播放器
     */
    private CustomLayoutVideo videoPlayer;
    /**
     * 播放器配置
     */
    private GSYVideoOptionBuilder optionBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_video;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        // These keys match the extras WikiListActivity puts. A missing extra leaves its field
        // null.
        videoUrl = getIntent().getStringExtra("wikiVideoPath");
        coverUrl = getIntent().getStringExtra("wikiVideoCover");
        videoName = getIntent().getStringExtra("wikiVideoName");
        // The player has to be assigned before the calls below, which use it directly, and before
        // getGSYVideoPlayer can return it.
        videoPlayer = findViewById(R.id.wiki_video_view);
        initVideoBuilderMode();
        showFull();
        videoPlayer.setShowLanguage(false);
        videoPlayer.setShowSpeed(true);
        videoPlayer.getCurrentPlayer().startPlayLogic();
    }

    @Override
    public void clickForFullScreen() {
        // A full-screen toggle click closes this activity instead of changing the layout.
        finish();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning false keeps the player from rotating automatically with the device.
        return false;
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    /**
     * A new ImageView holds the cover as the thumbnail each time this method is called. The
     * options start playback once the video is prepared and cache it while playing. Auto rotation,
     * landscape lock, the Wi-Fi prompt, the full-screen animation and the full-screen lock are all
     * off, and the seek ratio is 1.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        ImageLoader.loadImage(coverUrl, imageView);
        optionBuilder = new GSYVideoOptionBuilder().setUrl(videoUrl).setThumbImageView(imageView).setVideoTitle(videoName)
                .setStartAfterPrepared(true).setCacheWithPlay(true)
                .setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(false)
                .setNeedShowWifiTip(false).setShowFullAnimation(false).setNeedLockFull(false)
                .setSeekRatio(1);

        return optionBuilder;
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }
}
