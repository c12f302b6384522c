// Stand-in for the Tencent LiteAV SuperPlayer kit's SuperPlayerView (with this app's additions: language and speed
// buttons, onPlayState, onChangeLanguage). No video is decoded: the view shows the title, the time and its buttons,
// and a clock on the main looper plays each source as DEFAULT_DURATION seconds at the chosen speed, telling the
// callback LOADING/PLAYING/PAUSE/END. A VOD fileId plays only with a pSign, as key-protected VOD needs; a tap pauses
// or resumes.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class SuperPlayerView extends FrameLayout {
    public static final float DEFAULT_DURATION = 60f;
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.5f, 0.8f};
    private static final long TICK = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final TextView timeView;
    private final TextView speedView;
    private final TextView languageView;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.INIT;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private float current;
    private float total;
    private int speedIndex;
    private int language = 1;
    private boolean pausedByLifecycle;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != SuperPlayerDef.PlayerState.PLAYING) return;
            current = Math.min(total, current + SPEEDS[speedIndex] * TICK / 1000f);
            showTime();
            if (current >= total) {
                setState(SuperPlayerDef.PlayerState.END);
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
        titleView = text(Gravity.TOP | Gravity.START);
        timeView = text(Gravity.BOTTOM | Gravity.START);
        LinearLayout buttons = new LinearLayout(context);
        speedView = text(0);
        languageView = text(0);
        buttons.addView(speedView);
        buttons.addView(languageView);
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        speedView.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            showSpeed();
        });
        languageView.setOnClickListener(v -> {
            language = language == 1 ? 2 : 1;
            showLanguage();
            if (callback != null) callback.onChangeLanguage(language);
        });
        setOnClickListener(v -> {
            if (state == SuperPlayerDef.PlayerState.PLAYING) {
                pausedByLifecycle = false;
                setState(SuperPlayerDef.PlayerState.PAUSE);
            } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
                setState(SuperPlayerDef.PlayerState.PLAYING);
            }
        });
        showSpeed();
        showLanguage();
        showTime();
    }

    private TextView text(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        if (gravity != 0) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void showSpeed() {
        speedView.setText(String.format(Locale.US, "%.2fX", SPEEDS[speedIndex]));
    }

    private void showLanguage() {
        languageView.setText(language == 1 ? "中文" : "英文");
    }

    private void showTime() {
        timeView.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d",
                (int) current / 60, (int) current % 60, (int) total / 60, (int) total % 60));
    }

    private void setState(SuperPlayerDef.PlayerState next) {
        state = next;
        handler.removeCallbacks(tick);
        if (next == SuperPlayerDef.PlayerState.PLAYING) handler.postDelayed(tick, TICK);
        if (callback != null) callback.onPlayState(next);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        handler.removeCallbacksAndMessages(null);
        current = 0;
        total = 0;
        titleView.setText(model.title);
        boolean vod = model.videoId != null && !TextUtils.isEmpty(model.videoId.fileId);
        if (vod ? TextUtils.isEmpty(model.videoId.pSign) : TextUtils.isEmpty(model.url)) {
            state = SuperPlayerDef.PlayerState.INIT;
            timeView.setText(vod ? "no playback signature" : "no source");
            return;
        }
        setState(SuperPlayerDef.PlayerState.LOADING);
        handler.postDelayed(() -> {
            total = DEFAULT_DURATION;
            showTime();
            setState(SuperPlayerDef.PlayerState.PLAYING);
        }, 300);
    }

    /** Plays the current model again from where the clock stands (0 after resetPlayer). */
    public void play() {
        if (model == null) return;
        if (total <= 0) {
            playWithModel(model);
        } else {
            if (current >= total) current = 0;
            setState(SuperPlayerDef.PlayerState.PLAYING);
        }
    }

    public void reStart() {
        current = 0;
        play();
    }

    public void seekTo(int seconds) {
        current = Math.max(0, Math.min(total, seconds));
        showTime();
    }

    public float getCurrentTime() {
        return current;
    }

    public float getTotalTime() {
        return total;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            pausedByLifecycle = true;
            setState(SuperPlayerDef.PlayerState.PAUSE);
        }
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE && pausedByLifecycle) {
            pausedByLifecycle = false;
            setState(SuperPlayerDef.PlayerState.PLAYING);
        }
    }

    public void resetPlayer() {
        handler.removeCallbacksAndMessages(null);
        state = SuperPlayerDef.PlayerState.INIT;
        current = 0;
        showTime();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (state == SuperPlayerDef.PlayerState.PLAYING) state = SuperPlayerDef.PlayerState.PAUSE;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    /**
     * Here FLOAT only changes the mode and tells the callback; the kit itself opens a floating
     * window for that mode.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode next) {
        SuperPlayerDef.PlayerMode before = mode;
        mode = next;
        if (callback == null || before == next) return;
        if (next == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onStartFullScreenPlay();
        else if (before == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onStopFullScreenPlay();
        if (next == SuperPlayerDef.PlayerMode.FLOAT) callback.onStartFloatWindowPlay();
    }

    public void setShowLanguage(boolean show) {
        languageView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowSpeed(boolean show) {
        speedView.setVisibility(show ? VISIBLE : GONE);
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        /**
         * Nothing in this stub calls this or onClickSmallReturnBtn; the kit calls them from the
         * float window's close button and the window mode's back button.
         */
        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlayState(SuperPlayerDef.PlayerState state);

        void onChangeLanguage(int language);
    }
}
