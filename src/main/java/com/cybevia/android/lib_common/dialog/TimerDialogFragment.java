/*
 * Dialog that blocks all keys and shows a countdown animation, may play a countdown sound, and
 * dismisses itself 4 seconds after its view is bound. onCreateDialog sizes the window and installs
 * BlockingKeyListener. onCreateView binds the view, which starts the sound, posts DismissRunnable
 * and starts the animation. The package-private dialog and player fields are shared with
 * DismissRunnable and ReleasePlayerListener. onDestroy runs the optional completion callback.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;

public class TimerDialogFragment extends BaseDialogFragment {
    private static final String TITLE_KEY = "title";
    private static final String SPACING_KEY = "spacing";
    private static final String REPEAT_COUNT_KEY = "repeatCount";
    private static final String SHOW_AUDIO_KEY = "showAudio";
    /**
     * Package-private so that DismissRunnable and ReleasePlayerListener can reach these fields.
     */
    Dialog dialog;
    MediaPlayer player;
    /**
     * Read from the arguments with a default of true; both factories leave it true.
     */
    private boolean showAudio = true;
    private TimerCallback callback;

    public static TimerDialogFragment createEmpty() {
        TimerDialogFragment fragment = new TimerDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showAudio = getArguments().getBoolean(SHOW_AUDIO_KEY, true);
        }
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_timer_dialog);
        Window dialogWindow = dialog.getWindow();
        setupImmersive(dialogWindow);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes(); //获取属性值
        // The window is sized to 70% of the screen width and 80% of the screen height.
        params.width = (int) (ScreenUtils.getScreenWidth((Context) mContext) * 0.7);
        params.height = (int) (ScreenUtils.getScreenHeight((Context) mContext) * 0.8);
        window.setAttributes(params);
        dialog.setOnKeyListener(new BlockingKeyListener(this));
        return dialog;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_timer_dialog, container, false);
        bindViews(mView);
        return mView;
    }

    @Override public void onDestroy() {
        if (tryLoadData() != null) {
            tryLoadData().onComplete();
        }
        super.onDestroy();
    }

    /**
     * Any exception from creating or starting the player is printed and ignored, so the countdown
     * carries on without sound.
     */
    private void playSound(int res) {
        try {
            player = MediaPlayer.create(mContext, res);
            player.start();
            //播放结束后释放实例
            player.setOnCompletionListener(new ReleasePlayerListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindViews(View view) {
        ImageView timerView = view.findViewById(R.id.timer_iv);
        // The image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable anim = (AnimationDrawable) timerView.getBackground();
        if (showAudio) {
            playSound(R.raw.oral_countdown);
        }
        // The dismiss is tied to this fixed delay, not to when the sound ends.
        timerView.postDelayed(new DismissRunnable(this), 4000);
        anim.start();
    }

    /**
     * Stores the title, repeat count and spacing under their keys, and turns audio on.
     */
    public static TimerDialogFragment createWithTitle(
            String title,
            int repeatCount,
            int spacing
    ) {
        TimerDialogFragment fragment = new TimerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_KEY, title);
        arguments.putInt(SPACING_KEY, spacing);
        arguments.putInt(REPEAT_COUNT_KEY, repeatCount);
        arguments.putBoolean(SHOW_AUDIO_KEY, true);
        fragment.setArguments(arguments);
        return fragment;
    }

    public TimerCallback tryLoadData() {
        return callback;
    }

    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    public interface TimerCallback {
        void onComplete();
    }
}
