// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager, the one playback kernel shared by the
// player views (the inline one and its fullscreen copy). No video is decoded: the kernel is a clock on the main
// looper that counts each source as DEFAULT_DURATION ms long, moves at the chosen speed and tells its listener
// (the player view on screen) about preparing, progress and the end.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A singleton clock stands in for playback. prepare clears earlier state and, 100 ms later,
 * reports onPrepared, or onError(-1, 0) for an empty url, but only if a listener is set by then.
 * start does nothing until prepared. Each tick adds TICK times speed to the position, capped at
 * DEFAULT_DURATION, where playing stops and onAutoCompletion is sent instead of onProgress.
 */
public class GSYVideoManager {
    public static final long DEFAULT_DURATION = 60_000;
    static final long TICK = 250;
    private static GSYVideoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private IPlayerInitSuccessListener initSuccessListener;
    private List<?> optionModelList = new ArrayList<>();
    private GSYModel model;
    private long position;
    private boolean prepared;
    private boolean playing;
    private float speed = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            // At speed 2 one tick moves 500 ms, so the end comes after 120 ticks, about 30 s of
            // real time.
            position = Math.min(DEFAULT_DURATION, position + (long) (TICK * speed));
            if (position >= DEFAULT_DURATION) {
                playing = false;
                if (listener != null) listener.onAutoCompletion();
                return;
            }
            if (listener != null) listener.onProgress(position, DEFAULT_DURATION);
            handler.postDelayed(this, TICK);
        }
    };

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Loads url; the listener hears onPrepared shortly after, or onError for an empty source. */
    public void prepare(final String url, long seekOnStart, float speed) {
        releaseMediaPlayer();
        this.speed = speed;
        model = new GSYModel(url, speed);
        position = Math.max(0, Math.min(seekOnStart, DEFAULT_DURATION));
        handler.postDelayed(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(url)) {
                listener.onError(-1, 0);
                return;
            }
            prepared = true;
            if (initSuccessListener != null) initSuccessListener.onPlayerInitSuccess(null, model);
            listener.onPrepared();
        }, 100);
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, DEFAULT_DURATION));
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return prepared ? DEFAULT_DURATION : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void releaseMediaPlayer() {
        pause();
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        model = null;
        position = 0;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        initSuccessListener = listener;
    }

    public void setOptionModelList(List<?> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<?> getOptionModelList() {
        return optionModelList;
    }

    /** Leaves the fullscreen copy shown over the activity, if there is one; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).getOwnerPlayer() != null) {
                return ((GSYBaseVideoPlayer) child).getOwnerPlayer().clearFullscreen();
            }
        }
        return false;
    }
}
