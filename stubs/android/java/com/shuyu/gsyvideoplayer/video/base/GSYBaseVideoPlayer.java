// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (with what the library keeps
// in GSYVideoView/GSYVideoControlView): a view that inflates getLayoutId(), finds the standard controls by id
// (start, back, title, progress, current, total, layout_bottom, lock_screen, fullscreen, thumb,
// surface_container), plays through the
// clock kernel GSYVideoManager and shows its states. No picture is drawn.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mNetChanged;
    protected boolean mCache;
    protected boolean mStartAfterPrepared = true;
    protected float mSpeed = 1f;
    protected long mSeekOnStart = -1;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected AudioManager mAudioManager;
    /**
     * Only a full loss is acted on here, and it pauses; the library's player also pauses on a
     * transient loss.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focus -> {
        if (focus == AudioManager.AUDIOFOCUS_LOSS) onVideoPause();
    };
    protected VideoAllCallBack mVideoAllCallBack;
    protected View mStartButton;
    protected View mThumbImageView;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mBottomContainer;
    /** The fullscreen copy of this player, while one is shown. */
    protected GSYBaseVideoPlayer mFullPlayer;
    /** For a fullscreen copy: the inline player it was made from. */
    protected GSYBaseVideoPlayer mOwnerPlayer;
    private final Runnable dismissControl = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) setViewShowState(mBottomContainer, INVISIBLE);
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Returning 0 here leaves the fullscreen button with its layout's image; the library returns
     * its own shrink and enlarge drawables by default.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mLockScreen = findViewById(R.id.lock_screen);
        mFullscreenButton = findViewById(R.id.fullscreen);
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mBackButton != null) mBackButton.setOnClickListener(this);
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) mFullscreenButton.setImageResource(res);
        }
        setOnClickListener(this);
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    cancelDismissControlViewTimer();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (isCurrentMediaListener()) {
                        getGSYVideoManager().seekTo(getGSYVideoManager().getDuration() * seekBar.getProgress() / 100);
                    }
                    startDismissControlViewTimer();
                }
            });
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        ViewGroup thumb = findViewById(R.id.thumb);
        if (thumb != null && view != null) {
            thumb.removeAllViews();
            thumb.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null && manager.listener() != this) manager.listener().onCompletion();
        manager.setListener(this);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mUrl, mSeekOnStart, mSpeed);
        mSeekOnStart = -1;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mStartAfterPrepared) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
        if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    /** Another player took the kernel, or it was released. */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        deleteCacheFileWhenError();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    @Override
    public void onProgress(long position, long duration) {
        if (mProgressBar != null && duration > 0) mProgressBar.setProgress((int) (position * 100 / duration));
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(position));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(duration));
    }

    /**
     * Minutes can pass 59 here: 3,725,000 ms gives 3725 s, shown as 62:05. The library's time text
     * adds an hour field instead.
     */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
            getGSYVideoManager().setListener(null);
        }
        removeCallbacks(dismissControl);
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * soundTouch is ignored here; the library passes it on to the manager along with the speed.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (isCurrentMediaListener()) getGSYVideoManager().setSpeed(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public GSYBaseVideoPlayer getOwnerPlayer() {
        return mOwnerPlayer;
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    /** Shows a copy of this player (same class, fullFlag true) over the activity's content; playback moves to it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are not read here; the library hides the action bar and the
        // status bar as these flags ask.
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        full.mOwnerPlayer = this;
        mFullPlayer = full;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mSpeed = mSpeed;
        full.mStartAfterPrepared = mStartAfterPrepared;
        full.mNeedLockFull = mNeedLockFull;
        full.mSeekOnStart = mSeekOnStart;
        full.setUp(mOriginUrl, mCache, mTitle);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(full);
            full.setStateAndUi(mCurrentState);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Removes the fullscreen copy; playback comes back to this player. */
    public boolean clearFullscreen() {
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) return false;
        mFullPlayer = null;
        if (full.getParent() instanceof ViewGroup) ((ViewGroup) full.getParent()).removeView(full);
        mSpeed = full.mSpeed;
        if (getGSYVideoManager().listener() == full) {
            getGSYVideoManager().setListener(this);
            getGSYVideoManager().setLastListener(null);
            setStateAndUi(full.mCurrentState);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mOwnerPlayer != null) mOwnerPlayer.clearFullscreen();
            else startWindowFullscreen(mContext, true, true);
        } else if (v == mBackButton) {
            if (mOwnerPlayer != null) mOwnerPlayer.clearFullscreen();
        } else if (v == this || id == R.id.surface_container) {
            onClickUiToggle();
        }
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startButtonLogic();
        }
    }

    public void startButtonLogic() {
        prepareVideo();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: break;
        }
        updateStartImage();
    }

    /** Starts again where the kernel stood, after a failure. */
    protected void netWorkErrorLogic() {
        long position = getGSYVideoManager().getCurrentPosition();
        getGSYVideoManager().releaseMediaPlayer();
        mSeekOnStart = position;
        prepareVideo();
    }

    /** Nothing is cached by this kernel, so there is no file to delete. */
    protected void deleteCacheFileWhenError() {
    }

    /** This kernel registers no network listener, so there is none to release. */
    protected void releaseNetWorkState() {
    }

    public void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControl);
    }

    public void startDismissControlViewTimer() {
        removeCallbacks(dismissControl);
        postDelayed(dismissControl, 2500);
    }

    protected abstract void updateStartImage();

    protected abstract void onClickUiToggle();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();
}
