/*
 * Shows a loading popup with a GIF and an optional message. It can be a per-context singleton or
 * come from constructors that choose a small or big GIF, fullscreen flags, back-key behaviour or a
 * dismiss callback. show records the start time and starts the GIF. dismissAfterMinTime stores a
 * result, then either dismisses at once or sends message 0 with a delay so the popup stays up at
 * least 800 ms; LoadDialogDismissCallback turns that message into dismiss. dismiss passes the
 * stored result to the callback, clears pending handler messages and closes the window.
 */
package com.cybevia.android.lib_common.dialog;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Loading Dialog 加载进度条
 */
public class LoadDialog extends Dialog implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LoadDialog";
    // LoadingDialog最小显示时间 ms
    public static final int MIN_SHOW_TIME = 800;
    // 默认超时时间
    public static final int DEFAULT_TIMEOUT = 3000;
    // 是否防止后退按键立即退出
    private boolean preventBack = false;
    // 全屏显示
    private boolean fullscreen = false;
    // 展示长的gif
    private boolean useBigGif = false;
    // 满最小显示时间后延时关闭 LoadDialog
    private Handler handler;
    // 展示消息
    private String message;
    //context
    private Context context;
    private TextView textView;
    // 返回键时一并关闭的Activity
    private Activity activity;
    private GifDrawable gifDrawable;
    private ImageView gifView;
    private ImageView bigGifView;
    //加载回调
    private OnDismissCallback dismissCallback;
    //单例loading
    private static LoadDialog instance;
    /**
     * The singleton is recreated whenever a different context is passed.
     */
    public static LoadDialog getInstance(Context context) {
        // Contexts are compared by identity. Passing a different Context replaces the cached
        // dialog without dismissing the old one.
        if (instance == null || instance.context != context) {
            instance = new LoadDialog(context);
        }
        return instance;
    }
    private static final int LAYOUT_RES = R.layout.loading_dialog_layout;

    private RelativeLayout rootLayout;
    private ValueAnimator animator;

    //开始显示时间
    private long showStartTime;
    private boolean result;

    /**
     * Inflates the layout and picks the small or big GIF. Runs from the private constructor, and
     * again from the constructors that set the GIF or fullscreen flags, once they are assigned.
     */
    private void initView() {
        /** 窗口布局 */
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LAYOUT_RES, null);
        /** GIF加载动画 */
        gifView = rootLayout.findViewById(R.id.load_dialog_gif);
        bigGifView = rootLayout.findViewById(R.id.load_dialog_big_gif);
        textView = rootLayout.findViewById(R.id.load_dialog_text);
        try {
            // If the GIF can't be read (or no GIF decoder can be loaded), gifDrawable stays null and show() skips starting it.
            gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.load_content);
            // useBigGif is still false on the first pass from the private constructor. The
            // constructors that set it call initView again afterwards, which inflates a fresh
            // layout.
            if (!useBigGif) {
                gifView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                bigGifView.setVisibility(View.GONE);
                gifView.setImageDrawable(gifDrawable);
            } else {
                gifView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                bigGifView.setVisibility(View.VISIBLE);
                bigGifView.setImageDrawable(gifDrawable);
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            e.printStackTrace();
        }
        // Each call replaces the content view, so the views and gifDrawable from the last pass are
        // the ones in use.
        setContentView(rootLayout);
        applyWindowFlags();
    }

    private void applyWindowFlags() {
        // setFlags changes only the masked bits, so flags set on an earlier pass stay set.
        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (null != dismissCallback) {
                // result is false unless dismissAfterMinTime set it, and it keeps its last value
                // across shows. The callback runs before pending messages are dropped and before
                // the window closes.
                dismissCallback.onDismiss(result);
            }
            // Removes a pending delayed message 0, so a scheduled dismiss does not fire after this
            // one.
            handler.removeCallbacksAndMessages(null);
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // If preventBack is set, or no activity was given, back does nothing and the dialog stays
        // open. Otherwise back cancels the dialog, which is cancelable, and finishes the activity.
        if (!preventBack && activity != null) {
            super.onBackPressed();
            activity.finish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        // This is the start of the minimum display window that dismissAfterMinTime measures.
        showStartTime = System.currentTimeMillis();
        if (null != gifDrawable) {
            gifDrawable.start();
        }
        // Only a non-empty message replaces the layout's text.
        if (!Check.isEmpty(message)) {
            textView.setText(message);
        }
        super.show();
    }

    private LoadDialog(Context context, int theme) {
        super(context, theme);
        // The Handler is bound to the Looper of the constructing thread. Its callback dismisses on
        // message 0.
        handler = new Handler(new LoadDialogDismissCallback(this));
        this.context = context;
        initView();
        this.setCancelable(true);
    }

    public LoadDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public LoadDialog(Context context, boolean useBigGif) {
        this(context, R.style.LoadingDialogStyle);
        // Runs initView a second time now that the flag is set.
        this.useBigGif = useBigGif;
        initView();
    }

    public LoadDialog(Context context, OnDismissCallback dismissCallback) {
        this(context, R.style.LoadingDialogStyle);
        this.dismissCallback = dismissCallback;
    }

    public LoadDialog(Context context, Activity activity, boolean preventBackPress) {
        this(context, R.style.LoadingDialogStyle);
        this.activity = activity;
        this.preventBack = preventBackPress;
    }
    public LoadDialog(Context context, Activity activity, boolean preventBackPress, String message, boolean useBigGif) {
        this(context, R.style.LoadingDialogStyle);
        this.activity = activity;
        this.preventBack = preventBackPress;
        this.message = message;
        this.useBigGif = useBigGif;
        initView();
    }
    /**
     * 全屏显示
     */
    public LoadDialog(Context context, boolean useBigGif, boolean mFullscreen) {
        this(context, R.style.LoadingDialogStyle);
        // Not focusable, so key events, back included, do not go to this window. These changes
        // come before initView runs again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        View decorView = getWindow().getDecorView();
        int iOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(iOptions);
        // The listener receives this dialog and later system UI visibility changes on the decor
        // view.
        decorView.setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(this));
        this.fullscreen = mFullscreen;
        this.useBigGif = useBigGif;
        initView();
    }

    /**
     * 显示满最小时长后关闭加载框
     * @param isSucceed 传给消失回调的结果
     */
    public void dismissAfterMinTime(boolean isSucceed) {
        // Stored so that dismiss can pass it to the callback, on both the immediate and the
        // delayed path.
        this.result = isSucceed;
        // 已经显示的时长
        long passTime = System.currentTimeMillis() - showStartTime;
        // Called 300 ms after show, passTime is 300, so message 0 is sent with a 500 ms delay. At
        // 900 ms it dismisses at once. At exactly 800 ms it takes the delayed path with a 0 ms
        // wait.
        if (passTime > MIN_SHOW_TIME) {
            // On the immediate path, a dialog that is not showing is left alone. The delayed path
            // calls dismiss regardless.
            if (isShowing()) {
                dismiss();
            }
        } else {
            handler.sendEmptyMessageDelayed(0, MIN_SHOW_TIME - passTime);
        }
    }

    public OnDismissCallback getDismissCallback() {
        return dismissCallback;
    }

    public void setDismissCallback(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * LoadDialog消失时的监听方法
     */
    public interface OnDismissCallback {
        /**
         * 在LoadDialog消失时调用执行方法
         *
         * @param result dismissAfterMinTime 传入的结果
         */
        void onDismiss(boolean result);
    }


    /**
     * 进度条动画显示
     */
    public void animateProgress(float from, float to, int duration) {
        // Runs linearly from `from` to `to` over duration ms, and each frame's value goes to
        // onAnimationUpdate.
        animator = ValueAnimator.ofObject(new FloatEvaluator(), (Object[]) new Float[]{Float.valueOf(from), Float.valueOf(to)});
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
