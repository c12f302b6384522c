// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: shows and hides the start
// button and the bottom bar by state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** Needs a layout with the standard ids; subclasses give theirs. */
    @Override
    public int getLayoutId() {
        // The library returns its own standard layout here, while this stub throws, so every
        // subclass must override getLayoutId().
        throw new IllegalStateException("StandardGSYVideoPlayer stand-in: override getLayoutId()");
    }

    /**
     * Empty here; the library's version changes the start button's image to match the current
     * state.
     */
    @Override
    protected void updateStartImage() {
    }

    @Override
    protected void onClickUiToggle() {
        if (mBottomContainer == null) return;
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            setViewShowState(mBottomContainer, INVISIBLE);
        } else {
            setViewShowState(mBottomContainer, VISIBLE);
            startDismissControlViewTimer();
        }
    }

    private void show(int start, int bottom) {
        setViewShowState(mStartButton, start);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToNormal() {
        show(VISIBLE, INVISIBLE);
        setViewShowState(mThumbImageView, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(INVISIBLE, VISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        show(INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE);
        setViewShowState(mThumbImageView, INVISIBLE);
        startDismissControlViewTimer();
    }

    protected void changeUiToPlayingClear() {
        show(INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(INVISIBLE, VISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        show(INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE);
    }

    protected void changeUiToPauseClear() {
        show(INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(VISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        show(VISIBLE, INVISIBLE);
    }
}
