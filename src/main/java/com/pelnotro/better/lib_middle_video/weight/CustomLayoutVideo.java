/*
 * Video player view built on the GSY StandardGSYVideoPlayer. It has its own layout, start icon and
 * progress thumb, plus speed and language buttons that appear only in fullscreen. The field
 * currentVideo points at the instance that should receive UI changes: this one, or the fullscreen
 * copy made by startWindowFullscreen. startPlay, onPrepared and the setShow methods act through
 * it. Clicks on the speed and language buttons open popups whose listeners write back into this
 * class and restart the control-hide timer on dismiss. hasError links onError, onPrepared and
 * start-button clicks.
 */
package com.pelnotro.better.lib_middle_video.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.liteav.demo.superplayer.enums.SpeedEnum;
import com.tencent.liteav.demo.superplayer.popup.ChangeLanguagePopuWindow;
import com.tencent.liteav.demo.superplayer.popup.ChangeSpeedPopuWindow;
import com.cybevia.android.lib_common.widget.button.GradientView;
import com.pelnotro.better.lib_middle_video.R;
import com.pelnotro.better.lib_middle_video.listener.LanguageSelectListener;

/**
 * 使用了自定义layout的播放器
 */


public class CustomLayoutVideo extends StandardGSYVideoPlayer {
    private ImageView playerButton,startImage;
    private ChangeSpeedPopuWindow speedPopup;
    private ChangeLanguagePopuWindow languagePopup;
    /**
     * hasError is set by onError, cleared by onPrepared and read when the start button is clicked
     * while playing; showLanguage starts false.
     */
    private boolean hasError,showLanguage;
    private LanguageSelectListener videoClickListener;
    public GradientView speedView;
    GradientView languageView;
    /**
     * Instance that UI changes go to: this after init, or the fullscreen copy once
     * startWindowFullscreen or startPlay finds one.
     */
    CustomLayoutVideo currentVideo;
    /**
     * The speed button is enabled by default, unlike the language button.
     */
    private boolean showSpeed = true;
    /**
     * Language chosen in the popup, updated by LanguageChangeListener; 1 labels the button 中文版 and
     * any other value 英文版. It also preselects the popup's entry.
     */
    int languageType = 1;
    public CustomLayoutVideo(Context context) {
        super(context);
    }

    public CustomLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    @Override
    public int getLayoutId() {
        return R.layout.custom_layout_video;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.video_back_full_icon;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.video_full_icon;
    }

    @Override
    protected void init(Context context) {
        // super.init must run first so the views of the custom layout exist for the findViewById
        // calls below.
        super.init(context);
        languageView = findViewById(R.id.custom_video_language);
        playerButton = findViewById(R.id.player_btn);
        speedView = findViewById(R.id.custom_video_speed);
        languageView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        playerButton.setOnClickListener(this);
        startImage = findViewById(R.id.start);
        // Speed and language buttons start hidden and become visible only in fullscreen, through
        // setShowSpeed, setShowLanguage and onPrepared; back button and title stay hidden in the
        // inline player.
        playerButton.setVisibility(GONE);
        languageView.setVisibility(INVISIBLE);
        speedView.setVisibility(INVISIBLE);
        mBackButton.setVisibility(INVISIBLE);
        mTitleTextView.setVisibility(INVISIBLE);
        // The progress thumb is a density-adjusted copy of the dot drawable, see
        // createScaledDrawable.
        BitmapDrawable mThumbDrawable = createScaledDrawable(context,R.drawable.video_progress_dot);
        mProgressBar.setThumb(mThumbDrawable);
        ViewGroup.LayoutParams layoutParams = startImage.getLayoutParams();
        // The inline start icon is square at dp_190; startWindowFullscreen enlarges the copy's
        // icon to dp_332.
        layoutParams.width = layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_190);
        startImage.setLayoutParams(layoutParams);
        // Until fullscreen starts, UI changes target this instance.
        currentVideo = this;
    }

    /**
     * Needs at least two strings: msg[0] is the URL and msg[1] is passed as setUp's third
     * argument; fewer throws ArrayIndexOutOfBoundsException. Playback starts on the fullscreen
     * player when one exists, so a call on the inline view still drives the visible one.
     */
    public void startPlay(String ...msg){
        currentVideo = getFullWindowPlayer() != null ? (CustomLayoutVideo) getFullWindowPlayer() : this;
        String videoUrl = msg[0];
        String cover = msg[1];
        currentVideo.getCurrentPlayer().setUp(videoUrl,true,cover);
        currentVideo.getCurrentPlayer().startPlayLogic();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Keeps the bottom controls visible in the normal state after the base class has applied
        // its own visibility.
        this.setViewShowState(this.mBottomContainer, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // Only the playing state shows the pause icon; error, completion and every other state
        // show the start icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startImage.setImageResource(R.drawable.video_pause_btn_img);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            startImage.setImageResource(R.drawable.video_start_btn_img);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startImage.setImageResource(R.drawable.video_start_btn_img);
        } else {
            startImage.setImageResource(R.drawable.video_start_btn_img);
        }
    }

    @Override
    public void startButtonLogic() {
        super.startButtonLogic();

    }

    @Override
    protected void onClickUiToggle() {
        // In a locked fullscreen a tap only reveals the lock button and toggles nothing else.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Each handled state flips the bottom container: if it is visible the controls are
        // cleared, if hidden they are shown. With no bottom container, or in a state not listed
        // here, a tap does nothing.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // After completion a tap can only show the controls, never hide them.
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() != View.VISIBLE) {
                    changeUiToCompleteShow();
                }
            }
        }else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class creates the fullscreen player; the cast assumes it is also a
        // CustomLayoutVideo, and any other type throws ClassCastException.
        final GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        currentVideo = ((CustomLayoutVideo) gsyBaseVideoPlayer);
        // On the copy, currentVideo is the copy itself, so these calls set its own buttons, shown
        // only if the copy reports fullscreen.
        currentVideo.setShowLanguage(showLanguage);
        currentVideo.setShowSpeed(showSpeed);
        currentVideo.mTitleTextView.setVisibility(VISIBLE);
        // Fullscreen shows the title that init hid and hides the enlarge button.
        currentVideo.getFullscreenButton().setVisibility(GONE);
        ViewGroup.LayoutParams layoutParams = currentVideo.startImage.getLayoutParams();
        layoutParams.width = layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_332);
        currentVideo.startImage.setLayoutParams(layoutParams);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base player handles its own buttons before the custom
        // ids are checked.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.start) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                // A start click while still playing after an error goes through netWorkErrorLogic.
                if (hasError) {
                    netWorkErrorLogic();
                }
            }
        }
        else if (id == R.id.custom_video_speed) { //倍速调节
            float speed = mSpeed;//当前倍速
            // The current speed is mapped to a SpeedEnum id so the popup opens with that entry
            // selected.
            int enumId = SpeedEnum.getEnum(speed).getSpeedId();
            speedPopup = new ChangeSpeedPopuWindow.Builder(mContext)
                    .setOnChangeClick(new SpeedChangeListener(this))
                    .setMode(enumId)
                    .build();
            // The popup is anchored to the speed button; SpeedChangeListener restarts the hide
            // timer on dismiss, pairing with the cancel below.
            speedPopup.show(speedView);
            cancelDismissControlViewTimer();//弹起窗口时取消隐藏 当前控制界面计时器
        } else if (id == R.id.custom_video_language) { //语言切换
            // The popup preselects languageType, which starts at 1.
            languagePopup =new ChangeLanguagePopuWindow.Builder(mContext)
                    .setOnChangeClick(new LanguageChangeListener(this))
                    .setType(languageType)
                    .build();
            languagePopup.show(languageView);
            cancelDismissControlViewTimer();//弹起窗口时取消隐藏 当前控制界面计时器
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // A successful preparation clears the error flag that start clicks check.
        hasError = false;
        if (showSpeed){
            // The button is revealed only in fullscreen; inline it keeps its current visibility.
            if (isIfCurrentIsFullscreen()){
                currentVideo.speedView.setVisibility(VISIBLE);
            }
            // Each preparation resets the label and playback speed to 1.0, so a speed picked for
            // an earlier video does not carry over; a null enum skips both.
            SpeedEnum speedEnum = SpeedEnum.getEnum(1.0f);
            if (speedEnum != null) {
                currentVideo.speedView.setText(speedEnum.getSpeedStr());
                try {//部分机型不支持加速
                    if (getCurrentPlayer() != null){
                        getCurrentPlayer().setSpeedPlaying(1.0f, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            // With speed disabled the button is hidden even in fullscreen.
            currentVideo.speedView.setVisibility(GONE);
        }

    }

    public void setShowSpeed(boolean showSpeed) {
        this.showSpeed = showSpeed;
        // Visibility follows this instance's fullscreen flag but is applied to currentVideo's
        // button: VISIBLE only when enabled and fullscreen, otherwise GONE.
        if (showSpeed && isIfCurrentIsFullscreen()){
            currentVideo.speedView.setVisibility(VISIBLE);
        }else {
            currentVideo.speedView.setVisibility(GONE);
        }
    }

    @Override
    public void onAutoCompletion() {
        // Does not call super and repeats the completion steps itself; only the inline player
        // drops itself as the manager's last listener.
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        // Releases audio focus and the keep-screen-on flag so the device can sleep once playback
        // ends.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        releaseNetWorkState();
        // The callback fires only if this view is still the manager's current listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        // The state is written directly rather than through setStateAndUi, so for completion only
        // the start icon is refreshed.
        this.mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        this.updateStartImage();
    }

    @Override
    public void onError(int what, int extra) {
        // Set before any branch, so every error, even an ignored code, makes a later start click
        // in the playing state call netWorkErrorLogic.
        hasError = true;
        // With no connection the player pauses instead of entering the error state and reports
        // noNetwork.
        if (!NetworkUtils.isConnected(mContext)) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, "noNetwork", this);
            }
            return;
        }
        // If mNetChanged is set, it is cleared first, then netWorkErrorLogic runs and netChange is
        // reported.
        if (mNetChanged){
            mNetChanged = false;
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, "netChange", this);
            }
            return;
        }
        // what values 38 and -38 change no state and report nothing; any other code enters the
        // error state, deletes the cache file and reports error.
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            deleteCacheFileWhenError();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, "error", this);
            }
        }
    }

    //显示有英文 还是 中文
    public void setShowLanguage(boolean showLanguage) {
        // Same rule as setShowSpeed, applied to the language button.
        this.showLanguage = showLanguage;
        if (showLanguage && isIfCurrentIsFullscreen()){
            currentVideo.languageView.setVisibility(VISIBLE);
        }else {
            currentVideo.languageView.setVisibility(GONE);
        }
    }

    public LanguageSelectListener getVideoClickListener() {
        return videoClickListener;
    }

    public void setVideoClickListener(LanguageSelectListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    /**
     * Decodes the resource and copies it at its own width and height, so the size is unchanged. If
     * the copy carries no density, it gets the display density so the drawable scales to the
     * screen instead of drawing at raw pixel size.
     */
    public BitmapDrawable createScaledDrawable(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        //创建大小
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(context.getResources(), bitmap2);
        if (bitmapDrawable2.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            bitmapDrawable2.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return bitmapDrawable2;
    }
}
