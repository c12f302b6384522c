/*
 * Base activity that wires a GSY video player into the activity lifecycle. Subclasses supply the
 * player and its option builder, and initVideoBuilderMode builds the player with this activity as
 * its callback. The lifecycle overrides pause, resume and release whichever player is currently
 * shown, which may be the fullscreen copy. Orientation handling stays disabled until onPrepared,
 * when it follows getDetailOrientationRotateAuto.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.ViewRef;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * GSY 播放器详情页的基类：子类给出播放器和播放配置，这里负责全屏、横竖屏和生命周期
 */
public abstract class BaseVideoActivity<V extends BaseView, P extends ViewRef<V>> extends BaseActivity<V, P> implements VideoAllCallBack {

    /**
     * Created in initVideo; it stays null before that call or when there is no player, which is
     * why every use checks for null.
     */
    protected OrientationUtils orientationUtils;
    /**
     * 是否已经开始播放过
     */
    protected boolean isPlay;
    /**
     * 是否切到全屏播放（延时切换的任务执行时读取）
     */
    public boolean fullScreenEnabled = true;
    /**
     * 为 true 时返回键不起作用
     */
    public boolean isBackBlocked;

    /**
     * May return null on a page without a GSY player; every use in this class checks for that.
     */
    public abstract GSYBaseVideoPlayer getGSYVideoPlayer();

    /**
     * Read only in initVideoBuilderMode, and only when getGSYVideoPlayer is non-null.
     */
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击全屏按钮之后
     */
    public abstract void clickForFullScreen();

    /**
     * 是否跟随手机旋转
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * 初始化播放器；页面不用 GSY 播放器时（getGSYVideoPlayer 为 null）不做事
     */
    public void initVideo() {
        GSYBaseVideoPlayer player = getGSYVideoPlayer();
        if (player == null) {
            return;
        }
        orientationUtils = new OrientationUtils(this, player);
        // Stays disabled until the first onPrepared, so the screen does not rotate before a video
        // is ready.
        orientationUtils.setEnable(false);
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(new FullScreenClickListener(this));
        }
    }

    /**
     * 用 getGSYVideoOptionBuilder 的配置初始化播放器
     */
    public void initVideoBuilderMode() {
        initVideo();
        if (getGSYVideoPlayer() != null) {
            // Passing this as the VideoAllCallBack is what lets onPrepared set isPlay and enable
            // rotation.
            getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
        }
    }

    /**
     * 全屏播放
     */
    public void showFull() {
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().startWindowFullscreen(this, true, true);
        }
    }

    private GSYBaseVideoPlayer currentPlayer() {
        GSYBaseVideoPlayer player = getGSYVideoPlayer();
        // For a GSYVideoPlayer, getCurrentPlayer returns the fullscreen player while in
        // fullscreen, so pause, resume and release act on the visible one.
        if (player instanceof GSYVideoPlayer) {
            return ((GSYVideoPlayer) player).getCurrentPlayer();
        }
        return player;
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentPlayer() != null) {
            currentPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentPlayer() != null) {
            currentPlayer().onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if playback was prepared at least once; releaseListener then
        // detaches the orientation listener so it does not outlive the activity.
        if (isPlay && currentPlayer() != null) {
            currentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        isPlay = true;
    }

    /**
     * Empty defaults; subclasses may override any of these callbacks.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
