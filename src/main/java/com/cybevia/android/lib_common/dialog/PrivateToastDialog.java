/*
 * Small dialog like a toast that shows optional text and an optional image, and closes itself
 * after a given number of seconds when a timer value is set. The factories put the text, image
 * resource and seconds into the arguments. onCreate reads them, and onCreateView binds the views
 * and calls refreshViews, which applies them and starts the countdown. The countdown's finish
 * dismisses the dialog kept from onCreateDialog. onDestroy notifies the optional dismiss callback
 * and cancels the timer.
 */
package com.cybevia.android.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;

/**
 * 显示图片和文字的提示弹窗，可按秒数自动关闭
 */
public class PrivateToastDialog extends BaseDialogFragment {
    private static final String DIALOG_TIMER_KEY = "dialogTimer";
    private static final String DIALOG_IMG_KEY = "dialogImg";
    private static final String DIALOG_TEXT_KEY = "dialogText";
    private TextView textView;
    private ImageView imageView;
    CountdownTimer countdownTimer;
    Dialog dialog;
    /**
     * The value 2 stays only when there are no arguments; otherwise onCreate sets it, with -1
     * meaning no auto-close.
     */
    private long timerSeconds = 2;
    private int imageRes;
    private String text;
    private DismissCallback dismissCallback;

    public static PrivateToastDialog createEmpty() {
        PrivateToastDialog dialog = new PrivateToastDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    private void refreshViews() {
        LogUtils.logWithTag(TAG, "执行了dialog");
        // Hides the text view when StringUtils reports the text as empty, so an image-only toast
        // leaves no blank line.
        if (!StringUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
        // -1 marks no image, which is also the default when the key is missing.
        if (imageRes != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Only -1 turns the countdown off. Example: 3 gives a total of 3000 ms in 1000 ms steps,
        // then dismisses.
        if (timerSeconds != -1) {
            startCountdown();
        }
    }

    private void startCountdown() {
        countdownTimer = new CountdownTimer();
        countdownTimer.setTotalTime(timerSeconds * 1000);
        countdownTimer.setInterval(1000);
        countdownTimer.setCallback(new CountdownTimer.Callback() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        });
        countdownTimer.start();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString(DIALOG_TEXT_KEY);
            imageRes = getArguments().getInt(DIALOG_IMG_KEY, -1);
            // All three reads fall back to -1, so createEmpty gives no text, no image and no
            // auto-close.
            timerSeconds = getArguments().getLong(DIALOG_TIMER_KEY, -1);
        }
    }

    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_toast_private);
        Window dialogWindow = dialog.getWindow();
        setupImmersive(dialogWindow);
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取属性值
        // The window is sized to 30% of the screen width and 40% of the screen height.
        params.width = (int) (ScreenUtils.getScreenWidth((Context) mContext) * 0.3);
        params.height = (int) (ScreenUtils.getScreenHeight((Context) mContext) * 0.4);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog to the windows behind it, so the
        // toast does not block the screen.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.setAttributes(params);
        return dialog;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_toast_private, container, false);
        bindViews(mView);
        return mView;
    }

    /**
     * Notifies the callback before super.onDestroy, then cancels the countdown and drops the
     * reference.
     */
    @Override public void onDestroy() {
        if (tryLoadData() != null) {
            tryLoadData().onDismiss();
        }
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Stores -1 seconds, so this toast stays until it is dismissed some other way.
     */
    public static PrivateToastDialog createWithText(
            String text,
            int res
    ) {
        PrivateToastDialog dialog = new PrivateToastDialog();
        Bundle arguments = new Bundle();
        arguments.putString(DIALOG_TEXT_KEY, text);
        arguments.putInt(DIALOG_IMG_KEY, res);
        arguments.putLong(DIALOG_TIMER_KEY, -1);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * time is in seconds; startCountdown multiplies it by 1000.
     */
    public static PrivateToastDialog createWithTimer(
            String text,
            int res,
            long time
    ) {
        PrivateToastDialog dialog = new PrivateToastDialog();
        Bundle arguments = new Bundle();
        arguments.putString(DIALOG_TEXT_KEY, text);
        arguments.putInt(DIALOG_IMG_KEY, res);
        arguments.putLong(DIALOG_TIMER_KEY, time);
        dialog.setArguments(arguments);
        return dialog;
    }

    private void bindViews(View view) {
        textView = view.findViewById(R.id.dialog_toast_text);
        imageView = view.findViewById(R.id.dialog_toast_img);
        refreshViews();
    }

    /**
     * Returns the callback given to setDismissCallback, or null.
     */
    public DismissCallback tryLoadData() {
        return dismissCallback;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
