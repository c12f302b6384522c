// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder: collects options and sets
// them on a player in build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Setters store one option each and return the builder; nothing reaches a player before build().
 */
public class GSYVideoOptionBuilder {
    protected String mUrl;
    protected String mVideoTitle;
    protected View mThumbImageView;
    protected boolean mStartAfterPrepared = true;
    protected boolean mCacheWithPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mThumbPlay;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected float mSeekRatio = 1;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { mVideoTitle = title; return this; }

    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean value) { mStartAfterPrepared = value; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { mCacheWithPlay = value; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { mIsTouchWiget = value; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { mRotateViewAuto = value; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean value) { mLockLand = value; return this; }

    public GSYVideoOptionBuilder setThumbPlay(boolean value) { mThumbPlay = value; return this; }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean value) { mNeedShowWifiTip = value; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { mShowFullAnimation = value; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { mNeedLockFull = value; return this; }

    public GSYVideoOptionBuilder setSeekRatio(float ratio) { mSeekRatio = ratio; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }

    /**
     * Unlike the library's build(), which applies all collected options, this one skips the touch,
     * rotation, landscape lock, thumb play, Wi-Fi tip, fullscreen animation and seek ratio
     * settings.
     */
    public void build(GSYBaseVideoPlayer player) {
        player.setThumbImageView(mThumbImageView);
        player.setStartAfterPrepared(mStartAfterPrepared);
        player.setNeedLockFull(mNeedLockFull);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}
